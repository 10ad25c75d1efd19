/*
 * Singleton of mutable, process-wide values: a preference name string, string keys for stored
 * settings, and two boolean flags.
 */
package com.example.wpswifianalyzer.util

object PrefKeys {

    var isAppClassLoaded = false

    var prefName = "pref_wifi_analyzer"

    /**
     * Keys are vars, so reassigning one at runtime changes which stored entry later reads and
     * writes use.
     */
    var prefUpperCase = "prefUpperCase"
    var prefLowerCase = "prefLowerCase"
    var prefDigits = "prefDigitsCase"
    var prefSymbols = "prefSymbols"
    var prefAutoCopy = "prefAutoCopy"
    var prefPassLength = "prefPassLength"
    var prefGeneratedPassword = "prefGeneratedPassword"
    var prefFirstTime = "prefFirstTime"
    var prefLanguage = "prefLanguage"



    var isUserSubscribed = "prefIsUserSubscribe"

    var isOnDemandInterstitial = true

}
