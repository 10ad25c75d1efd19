/*
 * Holds the FirebaseRemoteConfig it is built with and returns that same instance on request.
 */
package com.example.wpswifianalyzer.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteRepo(private val remoteData : FirebaseRemoteConfig) {

    fun getFirebaseRemoteConfig() = remoteData
}
