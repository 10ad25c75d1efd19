package com.example.wpswifianalyzer.subscription

import com.android.billingclient.api.SkuDetails

/**
 * canPurchase is false when the user already owns this subscription.
 */
data class SubSkuDetailsModel(
    val sku: String,
    val price: String,
    val canPurchase: Boolean,
    val skuDetails: SkuDetails,
)
