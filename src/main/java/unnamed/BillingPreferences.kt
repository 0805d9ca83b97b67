package unnamed

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.ralbedex.vpn.hotspot.unlimited.R

/** The purchase and subscription status billing last saw, kept across runs. */
class BillingPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE)

    fun getPurchaseStatus() = prefs.getString("purchase_status", "")!!

    fun setPurchaseStatus(status: String) = prefs.edit().putString("purchase_status", status).apply()

    fun getSubscriptionStatus() = prefs.getString("subscription_status", "")!!

    fun setSubscriptionStatus(status: String) = prefs.edit().putString("subscription_status", status).apply()
}

/** An ISO 8601 period of the product ("P3D", "P1W", "P1M", "P1Y") in words; "" when there is none. */
fun formatPeriod(product: SkuDetails, context: Context, period: String): String {
    val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return ""
    val count = match.groupValues[1].toInt()
    val plural = when (match.groupValues[2]) {
        "D" -> R.plurals.period_day
        "W" -> R.plurals.period_week
        "M" -> R.plurals.period_month
        else -> R.plurals.period_year
    }
    return context.resources.getQuantityString(plural, count, count)
}
