package com.example.wpswifianalyzer.util

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import java.util.Locale

/**
 * Holds the chosen locale. Nothing is changed until setLocale has been called.
 */
object LocaleUtils {

    private var locale: Locale? = null

    fun setLocale(locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
    }

    /**
     * Must run before the wrapper's resources are first read, i.e. in an activity's constructor.
     */
    fun updateConfig(wrapper: ContextThemeWrapper) {
        val l = locale ?: return
        val config = Configuration()
        // A delta over the base configuration: fontScale 0 leaves the user's font scale alone.
        config.fontScale = 0f
        config.setLocale(l)
        wrapper.applyOverrideConfiguration(config)
    }

    @Suppress("DEPRECATION")
    fun updateConfig(app: Application, configuration: Configuration) {
        val l = locale ?: return
        val config = Configuration(configuration)
        config.setLocale(l)
        val res = app.resources
        res.updateConfiguration(config, res.displayMetrics)
    }
}
