/*
 * Shows a splash screen where a continue button appears after a delay, and on first launch the
 * user must tick a terms checkbox before continuing. The remote config observer is attached only
 * when a network is available. When it is attached, the config decides whether a splash
 * interstitial and a native ad load, and BillingStatus decides whether they load at all. One
 * main-looper handler runs showContinue, which swaps the progress bar for the continue layout.
 * splashTimeout starts at 12000 ms and drops to 1000 ms when offline or when BillingStatus skips
 * the native ad. Continue saves the first-launch flag, starts the next screen and finishes this
 * one.
 */
package com.example.wpswifianalyzer.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.ads.SplashInterstitial
import com.example.wpswifianalyzer.databinding.ActivitySplashBinding
import com.example.wpswifianalyzer.remote.RemoteVM
import com.example.wpswifianalyzer.util.BillingStatus
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.editPref
import com.example.wpswifianalyzer.util.getSharedPref
import com.example.wpswifianalyzer.util.isNetworkAvailable
import com.example.wpswifianalyzer.util.isVisible
import com.example.wpswifianalyzer.util.showToast
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    /**
     * Delay in milliseconds before showContinue runs; only its value at the moment of posting
     * matters, so changing it alone does not move a callback already queued.
     */
    var splashTimeout = 12000

    private val remoteVM: RemoteVM by viewModel()
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private val pref: SharedPreferences by lazy { getSharedPref(this) }

    var mAdMobInterstitialAd: InterstitialAd? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Removing this runnable before reposting it keeps a single pending copy on the handler.
     */
    private val showContinue = Runnable {
        binding.progressBar.isVisible(false)
        binding.layoutContinue.isVisible(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing key counts as first launch, so a fresh install shows the privacy layout with
        // the checkbox unchecked.
        val first = pref.getBoolean(PrefKeys.prefFirstTime, true)

        binding.checkboxTermCondition.isChecked = !first

        if (first) {
            binding.layoutPrivacyPolicy.isVisible(true)
        } else {
            binding.layoutPrivacyPolicy.isVisible(false)
        }



        if (isNetworkAvailable(this)){
            // The activity is the lifecycle owner, so updates stop when it is destroyed.
            remoteVM.remoteConfig.observe(this) { config ->

                if (config.splash_interstitial.value == 1) {

                    // Ads load only when BillingStatus returns false.
                    if (!BillingStatus(this)) {
                        SplashInterstitial.getInstance().loadInterstitialAd(this, {


                        }, {


                        }, {
                            mAdMobInterstitialAd = it

                        })
                    }
                }

                if (config.splash_native.value == 1) {

                    if (!BillingStatus(this)) {
                        refreshAd(binding.adFrame,
                            R.layout.custom_nativead_splash,
                            { loaded ->
                                if (loaded) {
                                    binding.shimmerContainerSplash.stopShimmer()
                                    binding.shimmerContainerSplash.isVisible(false)
                                } else binding.container.isVisible(false)
                            },
                            getString(R.string.splash_native)
                        )
                    }else{

                        // Example: a config arriving 3 s after the 12000 ms post removes that post
                        // and reposts at 1000 ms, so continue shows about 4 s after start instead
                        // of 12 s.
                        splashTimeout = 1000
                        handler.removeCallbacks(showContinue)
                        handler.postDelayed(showContinue, splashTimeout.toLong())
                        binding.adFrame.isVisible(false)
                        binding.container.isVisible(false)
                    }
                }

            }

        }else{
            // No connection: skip ads and shorten the splash
            splashTimeout = 1000
            binding.adFrame.isVisible(false)
            binding.container.isVisible(false)

        }


        // The observer is attached before this request, so a config it produces reaches the
        // branches above.
        remoteVM.getRemoteConfigSplash(this)



        // The delay is read when this is posted; the config observer posts it again when it
        // shortens splashTimeout.
        handler.postDelayed(showContinue, splashTimeout.toLong())


        // Without the checkbox ticked only a toast is shown and the flag is not saved, so the
        // privacy layout appears again on the next launch.
        binding.btnContinue.setOnClickListener {
            if (binding.checkboxTermCondition.isChecked) {
                if (first) pref.editPref { putBoolean(PrefKeys.prefFirstTime, false) }

                // When BillingStatus is false, continue opens PremiumActivity with the
                // intentSplash extra; otherwise it opens MainActivity and shows the splash
                // interstitial over it.
                if (!BillingStatus(this)){
                    val premiumIntent = Intent(this, PremiumActivity::class.java)
                    premiumIntent.putExtra("intentSplash", true)
                    startActivity(premiumIntent)
                    finish()

                }else{
                    startActivity(Intent(this, MainActivity::class.java))

                    SplashInterstitial.getInstance().showSplashInterstitialAdNew(this)

                    finish()
                }


            } else {
                showToast(this, getString(R.string.accept_our_privacy_policy))
            }
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            val url = getString(R.string.privacy_policy_link)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // If no app can handle the link, starting the activity throws; the exception is only
            // logged and the splash stays open.
            try {
                startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }




    }

}
