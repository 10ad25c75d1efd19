/*
 * Exercises MainActivity's option menu: the language picker, share, feedback, privacy policy and
 * rate entries, plus the double back press to exit. Each test reaches MainActivity through the
 * app's real start and opens entries by running the popup menu's item action. The locale held by
 * LocaleUtils is process-wide, so the after hook restores US English for later tests.
 */
package com.example.wpswifianalyzer

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.util.LocaleUtils
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.getLanguagesList
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Locale

class MenuTest : AppRun() {
    @After
    fun english() = LocaleUtils.setLocale(Locale.US)

    /**
     * Opens the popup from the menu button, runs the item's action as a tap would, then lets
     * queued work finish.
     */
    private fun choose(main: MainActivity, item: Int) {
        main.findViewById<View>(R.id.optionMenu).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        idle()
    }

    @Test
    fun languageChoiceIsSavedAndRecreatesInThatLocale() {
        val main = main()
        choose(main, R.id.option_language)
        val list = ShadowAlertDialog.getLatestAlertDialog().listView
        // The row is found by language code, so the test does not rely on the list order.
        shadowOf(list).performItemClick(getLanguagesList().indexOfFirst { it.languageCode == "fr" })
        idle()
        assertEquals("fr", pref.getString(PrefKeys.prefLanguage, null))
        val recreated = controller.get()
        // A different instance shows that choosing a language recreated the activity, not only
        // saved the choice.
        assertNotSame(main, recreated)
        assertEquals("fr", recreated.resources.configuration.locales[0].language)
        // The French tab title shows that resources were reloaded, not only the configuration.
        assertEquals("Générateur de clés", recreated.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        // A later MainActivity must also come up in French, so the locale outlives the recreated
        // instance.
        val next: MainActivity = follow(Intent(app, MainActivity::class.java))
        assertEquals("fr", next.resources.configuration.locales[0].language)
    }

    @Test
    fun savedLanguageIsAppliedAtTheNextStart() {
        pref.edit().putString(PrefKeys.prefLanguage, "fr").commit()
        // Koin is stopped so that rerunning App.onCreate can start it again, as a new process
        // would, and read the saved language.
        stopKoin()
        app.onCreate()
        assertEquals("fr", splash().resources.configuration.locales[0].language)
    }

    @Test
    fun shareFeedbackAndPrivacyFireTheirIntents() {
        val main = main()
        choose(main, R.id.option_share)
        val chooser = started(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text must carry the store link built from the package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + BuildConfig.APPLICATION_ID))
        choose(main, R.id.option_feedback)
        val mail = started(main)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        choose(main, R.id.option_privacy_policy)
        assertEquals(app.getString(R.string.privacy_policy_link), started(main)!!.dataString)
    }

    @Test
    fun rateAboveThreeOpensStoreElseFeedbackMail() {
        val main = main()
        choose(main, R.id.option_rate_us)
        val rate = main.supportFragmentManager.fragments.first { it is DialogFragment && it.isAdded } as DialogFragment
        val bar = rate.requireView().findViewById<RatingBar>(R.id.ratingBar)
        // Setting the rating triggers the dialog's reaction directly. Above three opens the store
        // through the market: URI; three or less opens the feedback mail.
        bar.rating = 4f
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, started(main)!!.dataString)
        bar.rating = 3f
        assertEquals(Intent.ACTION_SENDTO, started(main)!!.action)
        // Later must remove the dialog once the looper has run.
        rate.requireView().findViewById<View>(R.id.tvLater).performClick()
        idle()
        assertFalse(rate.isAdded)
    }

    @Test
    fun backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        val main = main()
        main.onBackPressed()
        assertEquals(app.getString(R.string.tab_to_exit), toast())
        // Waiting 2000 ms ends the window, so the next press starts a new one instead of exiting.
        idle(2000)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // 1999 ms is still inside the new two-second window, so this press finishes the activity.
        idle(1999)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
