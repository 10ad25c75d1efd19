/*
 * Checks SplashActivity's start-up: the Koin graph is live, first launch asks for privacy consent
 * once, the continue button's delay depends on network and subscription state, and remote config
 * holds defaults. Timing tests note the uptime before splash(), move the clock with idleUntil to
 * an absolute time, then idle single steps.
 */
package com.example.wpswifianalyzer

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.activities.PremiumActivity
import com.example.wpswifianalyzer.activities.SplashActivity
import com.example.wpswifianalyzer.remote.RemoteConfig
import com.example.wpswifianalyzer.remote.RemoteVM
import com.example.wpswifianalyzer.util.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class SplashTest : AppRun() {
    private fun visibility(activity: SplashActivity, id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun startShowsSplashWithAppGraph() {
        assertTrue(splash() is SplashActivity)
        // getOrNull gives null rather than throwing, so a missing RemoteVM definition fails the
        // assertion.
        assertTrue(GlobalContext.get().getOrNull<RemoteVM>() != null)
    }

    @Test
    fun firstLaunchAsksConsentOnce() {
        val start = SystemClock.uptimeMillis()
        val splash = splash()
        val box = splash.findViewById<CheckBox>(R.id.checkbox_term_condition)
        assertEquals(View.VISIBLE, visibility(splash, R.id.layout_privacy_policy))
        assertFalse(box.isChecked)
        // Worked timing: at 11999 ms after start continue is still hidden; one more millisecond
        // reaches 12000 and shows it.
        idleUntil(start + 11999)
        assertEquals(View.GONE, visibility(splash, R.id.layout_continue))
        idle(1)
        assertEquals(View.VISIBLE, visibility(splash, R.id.layout_continue))

        splash.findViewById<View>(R.id.btn_continue).performClick()
        // Without the box checked, continue only toasts and starts nothing.
        assertEquals(app.getString(R.string.accept_our_privacy_policy), toast())
        assertNull(started(splash))

        box.performClick()
        splash.findViewById<View>(R.id.btn_continue).performClick()
        val next = started(splash)!!
        assertEquals(PremiumActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("intentSplash", false))
        // Consent clears prefFirstTime, so the next splash() skips the privacy layout.
        assertFalse(pref.getBoolean(PrefKeys.prefFirstTime, true))
        assertEquals(View.GONE, visibility(splash(), R.id.layout_privacy_policy))
    }

    @Test
    fun offlineContinueShowsAfterOneSecond() {
        // A null active network means offline, which cuts the first-launch wait from 12 s to 1 s.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val start = SystemClock.uptimeMillis()
        val splash = splash()
        idleUntil(start + 1000)
        assertEquals(View.VISIBLE, visibility(splash, R.id.layout_continue))
    }

    @Test
    fun subscribedUserOnlineWaitsOneSecondThenGoesStraightToMain() {
        pref.edit().putBoolean(PrefKeys.isUserSubscribed, true).commit()
        val start = SystemClock.uptimeMillis()
        val splash = splash()
        idleUntil(start + 1000)
        assertEquals(View.VISIBLE, visibility(splash, R.id.layout_continue))
        // A subscriber skips the premium screen and lands on MainActivity.
        assertTrue(pastSplash<android.app.Activity>() is MainActivity)
    }

    @Test
    fun privacyPolicyTextOpensTheLink() {
        val splash = splash()
        splash.findViewById<View>(R.id.tv_privacy_policy).performClick()
        val browser = started(splash)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_link)), browser.data)
    }

    @Test
    fun remoteConfigHoldsDefaultsForSplashAndMain() {
        splash()
        val vm = GlobalContext.get().get<RemoteVM>()
        vm.getRemoteConfigSplash(app)
        idle()
        // Both the held value and getRemoteConfig are expected to equal a default-constructed
        // RemoteConfig.
        assertEquals(RemoteConfig(), vm.remoteConfig.value)
        assertEquals(RemoteConfig(), vm.getRemoteConfig(app))
    }
}
