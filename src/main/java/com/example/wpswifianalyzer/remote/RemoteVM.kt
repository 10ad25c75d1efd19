package com.example.wpswifianalyzer.remote

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.wpswifianalyzer.R
import com.google.gson.Gson

class RemoteVM(application: Application, private val remoteRepo: RemoteRepo) : AndroidViewModel(application) {

    val remoteConfig = MutableLiveData<RemoteConfig>()

    /**
     * Posts the active config once fetch and activate complete, whatever their outcome.
     */
    fun getRemoteConfigSplash(context: Context) {
        remoteRepo.getFirebaseRemoteConfig().fetchAndActivate().addOnCompleteListener {
            remoteConfig.postValue(getRemoteConfig(context))
        }
    }

    /**
     * The active JSON under remote_topic; defaults when it is missing or unreadable.
     */
    fun getRemoteConfig(context: Context): RemoteConfig {
        val json = remoteRepo.getFirebaseRemoteConfig().getString(context.getString(R.string.remote_topic))
        val config = try {
            Gson().fromJson(json, RemoteConfig::class.java)
        } catch (e: Exception) {
            null
        }
        return config ?: RemoteConfig()
    }
}
