/*
 * Gives the app's activities a permission check, a prompt that leads to the location settings, and
 * native ad loading. All three public refresh methods go through loadNativeAd, and the only
 * difference is whether the media view gets bound. loadNativeAd builds the ad layout and lets
 * populateNativeAdView fill its asset views. It then swaps that layout into the caller's frame and
 * reports the outcome through onResult.
 */
package com.example.wpswifianalyzer.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.util.LocaleUtils
import com.example.wpswifianalyzer.util.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

open class BaseActivity : AppCompatActivity() {

    var mLastClickTime: Long = 0

    init {
        // Set before any resources are read, so each activity (also after recreate) runs in the
        // locale chosen through LocaleUtils.
        LocaleUtils.updateConfig(this)
    }

    /**
     * True only when checkSelfPermission returns PERMISSION_GRANTED. A denied permission gives
     * false.
     */
    fun checkPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    fun buildAlertMessageNoGps() {
        // Not cancelable, so the back key or a tap outside does not close it. The user has to
        // press yes or no.
        AlertDialog.Builder(this)
            .setMessage(R.string.gps_disabled_message)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ ->
                try {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    // If starting the settings screen throws, for example
                    // ActivityNotFoundException, the error is only printed and nothing else
                    // happens.
                    e.printStackTrace()
                }
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Splash native ad. */
    fun refreshAd(frame: FrameLayout, layoutId: Int, onResult: (Boolean) -> Unit, adUnitId: String) {
        loadNativeAd(frame, layoutId, onResult, adUnitId, false)
    }

    /**
     * Takes the same path as refreshAd, with no media view bound.
     */
    fun refreshAdDashboard(frame: FrameLayout, layoutId: Int, onResult: (Boolean) -> Unit, adUnitId: String) {
        loadNativeAd(frame, layoutId, onResult, adUnitId, false)
    }

    fun refreshAdDashboardWithMedia(frame: FrameLayout, layoutId: Int, onResult: (Boolean) -> Unit, adUnitId: String) {
        // This is the only entry point that puts the ad's media content into R.id.ad_media.
        loadNativeAd(frame, layoutId, onResult, adUnitId, true)
    }

    /**
     * Loads one native ad into frame, inflated from layoutId; onResult tells whether it was shown.
     */
    private fun loadNativeAd(
        frame: FrameLayout,
        layoutId: Int,
        onResult: (Boolean) -> Unit,
        adUnitId: String,
        withMedia: Boolean,
    ) {
        AdLoader.Builder(this, adUnitId)
            .forNativeAd { ad ->
                if (isDestroyed || isFinishing) {
                    // An ad that arrives after the activity is finishing or destroyed is destroyed
                    // here. In that case onResult is never called, so the caller gets no answer at
                    // all.
                    ad.destroy()
                    return@forNativeAd
                }
                // Inflated without a parent. The layout root must be a NativeAdView, or this cast
                // throws ClassCastException.
                val adView = layoutInflater.inflate(layoutId, null) as NativeAdView
                populateNativeAdView(ad, adView, withMedia)
                // Removes any earlier ad view, so repeated refreshes leave only one ad in the
                // frame.
                frame.removeAllViews()
                frame.addView(adView)
                onResult(true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(e: LoadAdError) {
                    // On failure the frame keeps whatever it showed before.
                    onResult(false)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Each asset view is optional: if findViewById returns null, that slot on adView stays unset.
     * setNativeAd is called last, after all the asset views are registered.
     */
    private fun populateNativeAdView(ad: NativeAd, adView: NativeAdView, withMedia: Boolean) {
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply {
            text = ad.headline
        }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply {
            text = ad.body
            isVisible(ad.body != null)
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.apply {
            text = ad.callToAction
            isVisible(ad.callToAction != null)
        }
        // Read once, so the null check and the drawable come from the same value.
        val adIcon = ad.icon
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.apply {
            setImageDrawable(adIcon?.drawable)
            isVisible(adIcon != null)
        }
        if (withMedia) {
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)?.apply {
                // Without media content, the MediaView is registered but stays empty.
                ad.mediaContent?.let { setMediaContent(it) }
            }
        }
        adView.setNativeAd(ad)
    }
}
