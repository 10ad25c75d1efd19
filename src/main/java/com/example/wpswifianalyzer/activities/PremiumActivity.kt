/*
 * Offers a choice between a weekly and a monthly subscription and starts the purchase of the
 * chosen plan through ViewModelPremium. Tapping a card sets monthlySelectedCard, which the
 * subscribe button reads to pick the SKU id. Prices arrive through the observed SKU details
 * LiveData. When a listed plan reports it cannot be purchased, the activity stores the user as
 * subscribed and relaunches SplashActivity. When opened with the intentSplash extra, it shows the
 * splash interstitial, and closing the screen goes on to MainActivity.
 */
package com.example.wpswifianalyzer.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.ads.SplashInterstitial
import com.example.wpswifianalyzer.databinding.ActivityPremiumBinding
import com.example.wpswifianalyzer.subscription.ViewModelPremium
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.editPref
import com.example.wpswifianalyzer.util.getSharedPref
import com.example.wpswifianalyzer.util.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class PremiumActivity : BaseActivity() {
    private val binding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    private val pref by lazy { getSharedPref() }
    private val weeklySkuId = "weekly_sub"
    private val monthlySkuId = "monthly_sub"
    private val premiumViewModel: ViewModelPremium by viewModel()
    /**
     * Starts true because the monthly card is the default choice; both card listeners and the
     * subscribe button read or change it.
     */
    private var monthlySelectedCard = true
    /**
     * Set only when the activity is launched from the splash flow, so that closing it continues to
     * MainActivity instead of just returning to the previous screen.
     */
    private var isOpenMainActivity = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (intent.getBooleanExtra("intentSplash", false)) {
            isOpenMainActivity = true
            SplashInterstitial.getInstance().showSplashInterstitialAdNew(this)
        }
        // Appends the trial wording to the localized renewal text; the price for this card is
        // filled in later by the SKU observer.
        val monthlyText = getString(R.string.automatically_renew_every_month) + "\n1-Day Free Trail, then"
        binding.tvMonthlyText.text = monthlyText
        binding.cvWeekly.setOnClickListener {
            monthlySelectedCard = false
            binding.imgWeekly.visibility = View.VISIBLE
            binding.imgMonthly.visibility = View.GONE
            binding.textviewFreeStyle.text = "Subscribe Now"
        }
        binding.cvMonthly.setOnClickListener {
            monthlySelectedCard = true
            binding.imgMonthly.visibility = View.VISIBLE
            binding.imgWeekly.visibility = View.GONE
            binding.textviewFreeStyle.text = "Start My Free Trial"
        }
        binding.imgViewClose.setOnClickListener {
            if (isOpenMainActivity) {
                Intent(this@PremiumActivity, MainActivity::class.java).apply { startActivity(this) }
            }
            finish()
        }
        binding.textviewFreeStyle.setOnClickListener {
            if (monthlySelectedCard) {
                val subSkuDetailsModel = premiumViewModel.getBySkuId(monthlySkuId)
                // If the details for this id have not loaded yet, getBySkuId returns null and the
                // tap does nothing.
                if (subSkuDetailsModel != null) premiumViewModel.makePurchase(this, subSkuDetailsModel)
            } else {
                val subSkuDetailsModel = premiumViewModel.getBySkuId(weeklySkuId)
                if (subSkuDetailsModel != null) premiumViewModel.makePurchase(this, subSkuDetailsModel)
            }
        }

        binding.tvTerms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)))
            // startActivity throws when no app can open the link; the catch keeps the screen
            // running.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs on every emitted list, so the price labels refresh whenever the SKU details change.
        premiumViewModel.subSkuDetailsModelListLiveData.observe(this) { skuDetailsList ->
            skuDetailsList.forEach { skuDetailsModel ->
                if (skuDetailsModel.sku == weeklySkuId) {
                    binding.tvWeeklyOffer.text = skuDetailsModel.price + "/Week"
                    // A canPurchase value of false is taken to mean the plan is already owned. The
                    // flag is written before SplashActivity is started.
                    if (!skuDetailsModel.canPurchase) {
                        pref.editPref { putBoolean(PrefKeys.isUserSubscribed, true) }
                        Intent(this, SplashActivity::class.java).apply {
                            // CLEAR_TOP removes any activities above an existing SplashActivity in
                            // the task, and NEW_TASK lets the launch start or reuse a task.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(this)
                        }
                        this.showToast("Restarting Application....")
                    }
                }
                if (skuDetailsModel.sku == monthlySkuId) {
                    binding.tvMonthlyOffer.text = skuDetailsModel.price + "/Month"
                    // Handles the monthly plan the same way as the weekly branch above.
                    if (!skuDetailsModel.canPurchase) {
                        pref.editPref { putBoolean(PrefKeys.isUserSubscribed, true) }
                        Intent(this, SplashActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(this)
                        }
                        this.showToast("Restarting Application....")
                    }
                }
            }
        }

    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}
