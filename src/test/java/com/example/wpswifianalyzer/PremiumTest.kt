package com.example.wpswifianalyzer

import android.content.Intent
import android.view.View
import com.android.billingclient.api.StoreStandIn
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.activities.PremiumActivity
import com.example.wpswifianalyzer.activities.SplashActivity
import com.example.wpswifianalyzer.util.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PremiumTest : AppRun() {
    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun visible(activity: PremiumActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun pricesAndCardSelection() {
        val premium: PremiumActivity = pastSplash()
        idle()
        // The catalogue holds $1.99 and $4.99; the screen is expected to append the period to each
        // price.
        assertEquals("$1.99/Week", text(premium, R.id.tv_weekly_offer))
        assertEquals("$4.99/Month", text(premium, R.id.tv_monthly_offer))
        premium.findViewById<View>(R.id.cv_weekly).performClick()
        assertTrue(visible(premium, R.id.img_weekly) && !visible(premium, R.id.img_monthly))
        assertEquals("Subscribe Now", text(premium, R.id.textview_freeStyle))
        premium.findViewById<View>(R.id.cv_monthly).performClick()
        assertTrue(visible(premium, R.id.img_monthly) && !visible(premium, R.id.img_weekly))
        assertEquals("Start My Free Trial", text(premium, R.id.textview_freeStyle))
    }

    @Test
    fun purchaseOfSelectedEndsUnpaid() {
        val premium: PremiumActivity = pastSplash()
        idle()
        premium.findViewById<View>(R.id.cv_weekly).performClick()
        // The same button launches the flow for whichever card is selected, here weekly, which
        // StoreStandIn.lastFlow records.
        premium.findViewById<View>(R.id.textview_freeStyle).performClick()
        idle()
        assertEquals("weekly_sub", StoreStandIn.lastFlow())
        // The stub ends every flow USER_CANCELED with no purchases, so the subscribed flag stays
        // false and no screen follows.
        assertFalse(pref.getBoolean(PrefKeys.isUserSubscribed, false))
        assertNull(started(premium))
    }

    @Test
    fun backDoesNothingAndCloseOpensMain() {
        val premium: PremiumActivity = pastSplash()
        // Back is expected to be swallowed; only the close icon leaves, to MainActivity.
        premium.onBackPressed()
        assertFalse(premium.isFinishing)
        premium.findViewById<View>(R.id.imgViewClose).performClick()
        assertEquals(MainActivity::class.java.name, started(premium)!!.component!!.className)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun ownedSubscriptionRestartsAtSplashThenMain() {
        // Marked before the screen opens, so its owned-purchase query already finds monthly_sub.
        StoreStandIn.markOwned("monthly_sub")
        val premium: PremiumActivity = pastSplash()
        idle()
        assertTrue(pref.getBoolean(PrefKeys.isUserSubscribed, false))
        val restart = started(premium)!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val splash: SplashActivity = follow(restart)
        // 12000 ms covers the longest continue delay SplashTest checks, the 12 s first-launch
        // wait.
        idle(12000)
        splash.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals(MainActivity::class.java.name, started(splash)!!.component!!.className)
    }
}
