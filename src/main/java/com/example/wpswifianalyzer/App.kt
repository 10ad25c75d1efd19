package com.example.wpswifianalyzer

import android.app.Application
import android.content.res.Configuration
import com.example.wpswifianalyzer.util.LocaleUtils
import com.example.wpswifianalyzer.util.PrefKeys
import com.google.android.gms.ads.MobileAds
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    /**
     * Koin starts before applyLocale, so the graph exists before anything reads the language
     * setting.
     */
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
        startKoin {
            androidContext(this@App)
            modules(listOf(AppModule.koinModule))
        }
        applyLocale()
    }

    /**
     * Every configuration change goes back through LocaleUtils, so the language from applyLocale
     * carries over to the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.updateConfig(this, newConfig)
    }

    fun applyLocale() {
        val prefs = getSharedPreferences(PrefKeys.prefName, MODE_PRIVATE)
        // With no saved language, the device's current language is used.
        val def = Locale.getDefault().language
        val lang = prefs.getString(PrefKeys.prefLanguage, def)

        val locale = Locale(lang)
        LocaleUtils.setLocale(locale)
        LocaleUtils.updateConfig(this, baseContext.resources.configuration)
    }

}
