/*
 * Gives the JSON shape of the remote config value: six named entries, each holding one Int. Gson
 * maps them to snake_case keys through @SerializedName. A default instance sets every entry to 1
 * except dashboard_native, which is 0.
 */
package com.example.wpswifianalyzer.remote

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("splash_native")
    val splash_native: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("dashboard_native")
    val dashboard_native: RemoteDefaultVal = RemoteDefaultVal(0),

    @SerializedName("home_native_large")
    val home_native_large: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("splash_interstitial")
    val splash_interstitial: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("ondemand_interstitial")
    val onDemand_interstitial: RemoteDefaultVal = RemoteDefaultVal(1),

    @SerializedName("app_open_ad")
    val appOpenAd: RemoteDefaultVal = RemoteDefaultVal(1),

    )
