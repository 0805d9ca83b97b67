// Plain stand-in for Google Mobile Ads: the ad service can't be had here. Initialisation calls
// back, a banner shows a plain placeholder and reports loaded, interstitials load and, when shown,
// report shown then dismissed. Only a test's own call makes loads fail.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    /** Set only by a test: loads then fail. */
    @JvmStatic
    var failLoads = false

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }

    internal fun post(work: () -> Unit) {
        Handler(Looper.getMainLooper()).post(work)
    }
}

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError($code, $message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(e: AdError) {}
}

/** The banner: a plain placeholder reading "Ad". */
class AdView(context: Context) : TextView(context) {
    var adSize: AdSize? = null
    var adUnitId = ""
    var adListener: AdListener? = null

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
    }

    fun loadAd(request: AdRequest) {
        MobileAds.post {
            if (MobileAds.failLoads) {
                adListener?.onAdFailedToLoad(LoadAdError(3, "no fill"))
            } else {
                text = "Ad"
                adListener?.onAdLoaded()
            }
        }
    }
}
