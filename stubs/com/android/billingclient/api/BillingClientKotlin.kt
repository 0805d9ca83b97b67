// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx).
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = suspendCoroutine { cont ->
    queryPurchasesAsync(params) { result, purchases -> cont.resume(PurchasesResult(result, purchases)) }
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = suspendCoroutine { cont ->
    querySkuDetailsAsync(params) { result, details -> cont.resume(SkuDetailsResult(result, details)) }
}
