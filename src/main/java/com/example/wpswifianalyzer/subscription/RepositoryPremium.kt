/*
 * Connects to Play Billing on construction. After a successful setup it asks for the details of
 * the two subscription SKUs, then queries the user's subscriptions and posts one
 * SubSkuDetailsModel per SKU. The steps run setup, then SKU details, then purchases, because the
 * purchase query maps over the stored details. Every successful purchase update reruns only the
 * purchase query, reusing the stored details.
 */
package com.example.wpswifianalyzer.subscription

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Connects to Play Billing on construction and publishes the subscriptions, each marked with
 * whether it can still be bought.
 */
class RepositoryPremium(context: Context) : PurchasesUpdatedListener {

    private val subSkuIds = listOf("weekly_sub", "monthly_sub")
    /**
     * Empty until the SKU details arrive; a purchase query before then posts an empty list.
     */
    private var skuDetailsList: List<SkuDetails> = emptyList()

    private val subSkuDetailsModelList = MutableLiveData<List<SubSkuDetailsModel>>()
    val subSkuDetailsModelListLiveData: LiveData<List<SubSkuDetailsModel>>
        get() = subSkuDetailsModelList

    /**
     * Purchase updates from the billing flow come back to this repository through
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On any other response code no SKU details are requested.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(subSkuIds)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                skuDetailsList = details
                queryPurchases()
            }
        }
    }

    /**
     * Republishes the list, with canPurchase false for every SKU a purchased subscription holds.
     */
    private fun queryPurchases() {
        // The response code is ignored here, and a null list counts as nothing owned. Pending
        // purchases are not counted, so their SKUs stay purchasable. E.g. one PURCHASED purchase
        // holding monthly_sub gives weekly_sub canPurchase true and monthly_sub false.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            val owned = purchases.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .flatMap { it.skus }
            subSkuDetailsModelList.postValue(skuDetailsList.map {
                SubSkuDetailsModel(it.sku, it.price, it.sku !in owned, it)
            })
        }
    }

    fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed flow leaves the posted list as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            queryPurchases()
        }
    }
}
