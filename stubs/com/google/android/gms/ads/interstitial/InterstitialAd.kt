// Plain stand-in for Google Mobile Ads' interstitials (see Ads.kt).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Nothing is displayed here and the callback hears shown, then dismissed, at once; the real
     * SDK reports dismissal only when the user closes the ad.
     */
    fun show(activity: Activity) {
        MobileAds.post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            MobileAds.post {
                if (MobileAds.failLoads) callback.onAdFailedToLoad(LoadAdError(3, "no fill"))
                else callback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
