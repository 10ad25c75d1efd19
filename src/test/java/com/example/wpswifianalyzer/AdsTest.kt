/*
 * Checks ad behaviour through the app's real start path. Native ad slots stay hidden when no ad
 * loads. The second tab switch shows a loading dialog that closes once the looper runs. A saved
 * subscription hides the slots and shows no dialog on switching.
 */
package com.example.wpswifianalyzer

import android.view.View
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.fragments.KeyGeneratorFrag
import com.example.wpswifianalyzer.fragments.WifiChannelsFrag
import com.example.wpswifianalyzer.util.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AdsTest : AppRun() {
    /**
     * True only when every listed view is GONE.
     */
    private fun gone(main: MainActivity, vararg ids: Int) = ids.all { main.findViewById<View>(it).visibility == View.GONE }

    @Test
    fun nativeSlotsHideWhenLoadingFails() {
        assertEquals(View.GONE, splash().findViewById<View>(R.id.container).visibility)
        assertTrue(gone(main(), R.id.containerLarge, R.id.shimmerContainerLarge, R.id.container))
    }

    @Test
    fun everySecondTabSwitchShowsTheLoadingDialog() {
        val main = main()
        page<KeyGeneratorFrag>(main, 1)
        val shown = ShadowDialog.getShownDialogs().size
        // Tab 0 to 1 was the first switch; this move to tab 2 is the second, which must add
        // exactly one dialog.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        val loading = ShadowDialog.getLatestDialog()
        idle()
        assertFalse(loading.isShowing)
    }

    @Test
    fun subscribedUserGetsNoAds() {
        // commit writes synchronously, so the flag is saved before the app starts.
        pref.edit().putBoolean(PrefKeys.isUserSubscribed, true).commit()
        val main = main()
        assertTrue(gone(main, R.id.containerLarge, R.id.container))
        // This flag was reset to false before the test and must still be false with a
        // subscription.
        assertFalse(PrefKeys.isAppClassLoaded)
        val shown = ShadowDialog.getShownDialogs().size
        page<KeyGeneratorFrag>(main, 1)
        page<WifiChannelsFrag>(main, 2)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}
