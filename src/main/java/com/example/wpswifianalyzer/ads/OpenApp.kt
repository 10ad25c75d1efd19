/*
 * Keeps one app-open ad loaded and shows it when the whole app returns to the foreground. Created
 * with the Application, it registers for activity callbacks, which record the current activity,
 * and for process lifecycle events, then starts the first load. On a process start it shows the
 * cached ad unless the current activity is the splash screen or BillingStatus is true for the
 * application. When the ad is dismissed or fails to show, the cached ad is cleared and fetchAd
 * loads the next one. A non-null appOpenAd is the only test for an ad being ready.
 */
package com.example.wpswifianalyzer.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.activities.SplashActivity
import com.example.wpswifianalyzer.util.BillingStatus
import com.example.wpswifianalyzer.util.PrefKeys
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.koin.core.component.KoinComponent

class OpenApp(private val application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver, KoinComponent {
    /**
     * Set on every activity start and resume, so it holds the activity that last came to the
     * front, and showAdIfAvailable shows the ad on it.
     */
    private var currentActivity: Activity? = null
    private var myApplication: Application? = null
    private val LOG_TAG = "AppOpenManager"
    private var appOpenAd: AppOpenAd? = null
    /**
     * isShowingAd becomes true only once the ad is actually on screen, and it blocks a second show
     * until the ad is dismissed.
     */
    private var isShowingAd = false

    private var adVisible = false
    var fullScreenContentCallback: FullScreenContentCallback? = null
    fun fetchAd() {
        Log.e("fetchAd %s"," " + isAdAvailable())
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("TAG", "onAdFailedToLoad: ")
                }
            }
        // Loads only when myApplication is set; loadCallback stores the result, and isAdAvailable
        // then sees it.
        myApplication?.applicationContext?.let {
            AppOpenAd.load(
                it, application.getString(R.string.app_open_ad), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
            )
        }
    }

    /** Shows the ad if one isn't already showing. */
    private fun showAdIfAvailable() {
        // With no ad ready, or one already on screen, control goes to the else branch, which asks
        // for a new load.
        if (!isShowingAd && isAdAvailable()) {

            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // appOpenAd must be cleared before fetchAd, because fetchAd returns early
                    // while an ad is cached.
                    appOpenAd = null
                    isShowingAd = false
                    adVisible = false
                    fetchAd()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }

                // The ad that failed is dropped, as on dismiss, so fetchAd loads another.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    adVisible = false
                    fetchAd()
                }
            }
            // The callback is attached before show so that the dismiss and failure events above
            // reach this ad.
            adVisible = true
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd!!.show(currentActivity!!)
        } else {
            Log.e("TAG", "Can not show ad.: ")
            fetchAd()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity != null) {
            // Nothing is shown while the splash screen is the current activity.
            if (currentActivity is SplashActivity){

            }
                else {
                    if (!myApplication?.let { BillingStatus(it) }!!) {
                        showAdIfAvailable()
                    }
                }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {

    }

    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    /**
     * init runs after the property initializers above it, so myApplication already holds the
     * application when fetchAd runs. Placed above them, the null initializer of myApplication
     * would run afterwards, and fetchAd would skip the load.
     */
    init {
        PrefKeys.isAppClassLoaded = true
        myApplication = application
        myApplication!!.registerActivityLifecycleCallbacks(this)
        // ON_START from ProcessLifecycleOwner fires when the app as a whole comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fetchAd()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
