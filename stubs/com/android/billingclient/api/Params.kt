// Stand-in for Google Play Billing's request parameters (see BillingClient.kt).
package com.android.billingclient.api

class SkuDetailsParams(val skus: List<String>, val type: String) {
    class Builder {
        private var skus = listOf<String>()
        private var type = ""

        fun setSkusList(skus: List<String>) = apply { this.skus = skus }

        fun setType(type: String) = apply { this.type = type }

        /**
         * This stub builds even with no SKUs or type set, where Play Billing's builder throws
         * IllegalArgumentException.
         */
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""

        fun setProductType(type: String) = apply { this.type = type }

        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""

        fun setPurchaseToken(token: String) = apply { this.token = token }

        /**
         * This stub builds even with no token set, where Play Billing's builder throws
         * IllegalArgumentException.
         */
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails?) {
    class Builder {
        private var details: SkuDetails? = null

        fun setSkuDetails(details: SkuDetails) = apply { this.details = details }

        fun build() = BillingFlowParams(details)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class InAppMessageParams(val categories: Set<Int>) {
    class Builder {
        private val categories = mutableSetOf<Int>()

        fun addInAppMessageCategoryToShow(category: Int) = apply { categories += category }

        fun build() = InAppMessageParams(categories)
    }

    object InAppMessageCategoryId {
        const val TRANSACTIONAL = 2
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
