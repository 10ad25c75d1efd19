/*
 * Configures the FirebaseRemoteConfig singleton with a 10-second minimum fetch interval and one
 * default entry, then returns it. Both setter calls are asynchronous, and init returns without
 * waiting for them to finish.
 */
package com.example.wpswifianalyzer.remote

import android.content.Context
import com.example.wpswifianalyzer.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteClient {

    private lateinit var remoteConfig : FirebaseRemoteConfig

    fun init(context: Context): FirebaseRemoteConfig{
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // The default stored under the R.string.remote_topic key is RemoteConfig() serialized to
        // JSON, e.g. {"splash_native":{"value":1},"dashboard_native":{"value":0},...}.
        remoteConfig.setDefaultsAsync(mapOf(context.getString(R.string.remote_topic) to Gson().toJson(RemoteConfig()) ))
        return remoteConfig
    }
}
