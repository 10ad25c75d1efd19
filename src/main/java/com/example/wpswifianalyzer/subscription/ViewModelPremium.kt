/*
 * Exposes the repository's subscription list unchanged. It starts a purchase for a chosen entry
 * through the repository, using the SkuDetails kept in that model, with the given activity hosting
 * the billing flow.
 */
package com.example.wpswifianalyzer.subscription

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class ViewModelPremium(
    application: Application,
    private val repositoryPremium: RepositoryPremium,
) : AndroidViewModel(application) {

    val subSkuDetailsModelListLiveData: LiveData<List<SubSkuDetailsModel>> =
        repositoryPremium.subSkuDetailsModelListLiveData

    /**
     * Null until billing has answered with that SKU.
     */
    fun getBySkuId(sku: String): SubSkuDetailsModel? =
        subSkuDetailsModelListLiveData.value?.find { it.sku == sku }

    fun makePurchase(activity: Activity, model: SubSkuDetailsModel) {
        repositoryPremium.launchPurchase(activity, model.skuDetails)
    }
}
