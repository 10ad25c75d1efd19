/*
 * Holds one shared interstitial for the splash screen. loadInterstitialAd requests it and reports
 * through three callbacks, and showSplashInterstitialAdNew shows whatever ad is stored. The ad
 * stays in mInterstitialAd until it is dismissed or fails to show; then it is cleared and
 * onDismissed runs, so callers continue the same way in both cases.
 */
package com.example.wpswifianalyzer.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.wpswifianalyzer.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitial {

    /**
     * Null before a load finishes and after the ad ends; a show request does nothing then.
     */
    var mInterstitialAd: InterstitialAd? = null
    companion object {
        const val TAG = "SplashInterstitial"

        @Volatile
        private var instance: SplashInterstitial? = null

        /**
         * Double-checked creation: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: SplashInterstitial().also { instance = it }
            }
  }

    fun loadInterstitialAd(context: Context,onDismissed: (() -> Unit),
                           onFailedToLoad: ((String) -> Unit), onAdLoaded: ((InterstitialAd) -> Unit)) {
        Log.e(TAG, "loadInterstitialAd: Splash Interstitial is loading......",)
        InterstitialAd.load(
                context,
                context.getString(R.string.splash_interstitial),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e(TAG, "splash interstitial onAdFailedToLoad: -> + ${loadAdError.message}, error code -> ${loadAdError.responseInfo}")
                        onFailedToLoad.invoke(loadAdError.message)
                    }
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // Stored here so that showSplashInterstitialAdNew can show it later, after
                        // onAdLoaded has handed the same ad to the caller.
                        mInterstitialAd = interstitialAd
                        onAdLoaded.invoke(interstitialAd)

                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                mInterstitialAd = null
                                onDismissed.invoke()
                            }

                            // A failed show is handled like a dismissal, so the caller moves on
                            // instead of waiting for an ad that never appears.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                mInterstitialAd = null
                                onDismissed.invoke()
                            }
                        }
                        Log.e(TAG, "Splash interstitial AdLoaded")
                    }
                }
        )
    }

    /**
     * With no stored ad the call does nothing and no callback fires.
     */
    fun showSplashInterstitialAdNew(activity: Activity) {
        this.mInterstitialAd?.show(activity)

    }
}
