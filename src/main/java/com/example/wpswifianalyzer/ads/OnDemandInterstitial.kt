/*
 * Loads and shows an interstitial ad on request, behind a loading dialog the user cannot cancel.
 * show first checks the network and a preference flag, then opens the dialog and starts a load.
 * Either load callback closes the dialog and reports to onStatus. Each call makes a fresh request
 * and keeps no ad between calls.
 */
package com.example.wpswifianalyzer.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.isNetworkAvailable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class OnDemandInterstitial {

    fun show(context: Context, activity: Activity, onStatus: ((status: Boolean) -> Unit)) {
        // With no network, or with the on-demand flag off, the call ends here, so no dialog opens
        // and no request is made.
        if (!isNetworkAvailable(context) || !PrefKeys.isOnDemandInterstitial) {
            onStatus(false)
            return
        }

        // A destroyed activity cannot host the dialog or the ad, so the call stops with the same
        // status.
        if (activity.isDestroyed){
            onStatus(false)
            return
        }
        val loadingDialog = Dialog(activity)
        // If the dialog fails to show, the error is only logged and loading goes on; the callbacks
        // still call dismiss on the same dialog object.
        try {
            loadingDialog.setContentView(R.layout.dialog_loading)
            loadingDialog.setCancelable(false)
            loadingDialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }


        val adRequest = AdRequest.Builder().build()

        // The ad unit id comes from string resources, and the dialog stays up until one of the two
        // callbacks below dismisses it.
        InterstitialAd.load(context,context.getString(R.string.ondemand_interstitial),adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadingDialog.dismiss()
                    onStatus(false)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    loadingDialog.dismiss()
                    onStatus(false)
                    // The ad is shown on the activity passed in, after the dialog has been
                    // dismissed.
                    interstitialAd.show(activity)
                }
            })
    }




}
