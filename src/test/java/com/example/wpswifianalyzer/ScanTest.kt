/*
 * Robolectric checks of scanning in MainActivity and its five tabs. Results are set on the shadow
 * WifiManager and delivered with the SCAN_RESULTS_AVAILABLE_ACTION broadcast, then each tab's
 * RecyclerView rows are read back as text. granted() sets up location permission and GPS before
 * the activity starts, results() feeds the four fixed networks in nets, and scanned() chains both.
 * Other tests leave permission or location off to reach the dialogs that lead to system settings.
 * One test reads EventManager's listeners by reflection.
 */
package com.example.wpswifianalyzer

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.events.EventManager
import com.example.wpswifianalyzer.events.Events
import com.example.wpswifianalyzer.fragments.AvailableWifiFrag
import com.example.wpswifianalyzer.fragments.HistoryFrag
import com.example.wpswifianalyzer.fragments.WifiChannelsFrag
import com.example.wpswifianalyzer.fragments.WifiMACFrag
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class ScanTest : AppRun() {
    /**
     * A getter, so each use fetches the WifiManager again rather than holding one.
     */
    private val wifi get() = app.getSystemService(WifiManager::class.java)

    /**
     * Every network shares the capabilities string; a positive center40 makes it a 40 MHz channel
     * centred there, while 0 keeps the default width.
     */
    private fun net(ssid: String, level: Int, frequency: Int, bssid: String, center40: Int = 0) = ScanResult().apply {
        SSID = ssid; BSSID = bssid; capabilities = "[WPA2-PSK]"; this.level = level; this.frequency = frequency
        if (center40 > 0) { channelWidth = ScanResult.CHANNEL_WIDTH_40MHZ; centerFreq0 = center40 }
    }

    /**
     * Listed out of signal order across 2.4, 5 and 6 GHz, with two Home access points. Expected
     * channels: 2412 MHz is channel 1, and its 2422 MHz centre puts the other half at 2432,
     * channel 5, hence 1+5; 2484 is 14; 5180 is 36; 5955 is channel 1 of the 6 GHz band.
     */
    private val nets = listOf(
        net("Low", -86, 5955, "00:00:00:00:00:04"),
        net("Home", -40, 2412, "00:00:00:00:00:01", center40 = 2422),
        net("Medium", -85, 5180, "00:00:00:00:00:03"),
        net("Home", -65, 2484, "00:00:00:00:00:02"),
    )

    /** Location granted and on: MainActivity from the start, before any scan result. */
    private fun granted(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return main()
    }

    /** Android's Wi-Fi service delivers results. Robolectric's startScan broadcasts whatever results are set. */
    private fun results() {
        shadowOf(wifi).setScanResults(nets)
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()
    }

    private fun scanned() = granted().also { results() }

    /** The app's scan timers run on real threads and outlive a test: later scans find nothing. */
    @After
    fun noMoreResults() = shadowOf(wifi).setScanResults(emptyList())

    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.rv_available_wifi).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun scanSwitchesWifiOnAndListsStrongestFirst() {
        // Starting with Wi-Fi off checks that the scan turns it on and tells the user with a
        // toast.
        wifi.isWifiEnabled = false
        val main = granted()
        assertEquals(app.getString(R.string.enable_wifi), toast())
        assertTrue(wifi.isWifiEnabled)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_scanning).visibility)
        results()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_scanning).visibility)
        // Strongest first, though nets lists them in another order.
        assertEquals(listOf(-40, -65, -85, -86), main.scanResults.map { it.level })
    }

    @Test
    fun availableRowsShowSignalBucketAndCapabilities() {
        val main = granted()
        assertEquals(View.VISIBLE, page<AvailableWifiFrag>(main, 0).findViewById<View>(R.id.img_nodata).visibility)
        results()
        val page = page<AvailableWifiFrag>(main, 0)
        assertEquals(View.GONE, page.findViewById<View>(R.id.img_nodata).visibility)
        val rows = rows(page).map { texts(it) }
        assertEquals(listOf("Home", "Home", "Medium", "Low"), rows.map { it[0] })
        // Worked buckets: -40 and -65 are high, -85 medium and -86 low, so the low threshold falls
        // between -85 and -86.
        val levels = listOf(R.string.signal_level_high, R.string.signal_level_high, R.string.signal_level_medium, R.string.singal_levli_low)
        rows.zip(levels).forEach { (row, level) -> assertTrue(row.containsAll(listOf(app.getString(level), "[WPA2-PSK]"))) }
        val low = rows(page)[3].findViewById<TextView>(R.id.tvTextLevel)
        assertEquals(ContextCompat.getColor(app, R.color.color_low), low.currentTextColor)
    }

    @Test
    fun channelsTabShowsEachNetworksChannels() {
        val page = page<WifiChannelsFrag>(scanned(), 2)
        val prefix = app.getString(R.string.wifi_chanelss)
        // Rows keep the strongest-first order, so the bonded Home channel comes first and the 6
        // GHz Low network last.
        assertEquals(listOf("1+5", "14", "36", "1").map { prefix + it }, rows(page).map { texts(it)[1] })
    }

    @Test
    fun macTabShowsBssids() {
        val page = page<WifiMACFrag>(scanned(), 3)
        // The BSSIDs were numbered in signal order, so strongest-first yields 01 to 04.
        assertEquals((1..4).map { "00:00:00:00:00:0$it" }, rows(page).map { texts(it)[1] })
    }

    @Test
    fun historyTabShowsAccessPointsOfConnectedSsid() {
        // Connected to Home, so history keeps only its two access points and drops Medium and Low.
        shadowOf(wifi).setConnectionInfo(WifiInfo.Builder().setSsid("Home".toByteArray()).build())
        val rows = rows(page<HistoryFrag>(scanned(), 4)).map { texts(it) }
        // Takes the BSSID as the first text starting with 00:, without relying on its position in
        // the row.
        assertEquals(listOf("00:00:00:00:00:01", "00:00:00:00:00:02"), rows.map { row -> row.first { it.startsWith("00:") } })
        assertTrue(rows.all { it[0] == "Home" && it.contains("[WPA2-PSK]") })
    }

    @Test
    fun resumingAgainKeepsOneScanReceiver() {
        granted()
        controller.pause().resume()
        // A second resume must not add a receiver; two would handle each scan twice.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) })
    }

    /** Android restores the tabs with the activity: attached before their views exist, while the tabs they replace leave. */
    @Test
    fun restoredTabsTakeScanEventsBeforeTheirViewsAndOldTabsLeave() {
        val main = scanned()
        (0..4).forEach { main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(it)!!.select(); idle(1000) }
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        val restored = Robolectric.buildActivity(MainActivity::class.java).create(state)
        // Sent right after create, before any restored tab has a view, so listeners must cope with
        // a missing view.
        EventManager.sharedInstance().sendEvent(Events.EventID.SCAN_RESULT_CHANGED)
        // Every remaining listener must belong to the restored activity, so the destroyed
        // activity's tabs have unregistered; a listener that is not a Fragment fails the cast.
        assertTrue(listeners().all { (it as Fragment).activity === restored.get() })
        restored.destroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun listeners() = EventManager::class.java.getDeclaredField("listeners").run {
        isAccessible = true
        (get(EventManager.sharedInstance()) as Map<*, List<Any>>).values.flatten()
    }

    @Test
    fun rowTapAsksThenShowsDetailsEverySecondThroughInterstitial() {
        val main = scanned()
        val row = rows(page<AvailableWifiFrag>(main, 0))[0]
        row.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("info"))

        row.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        val info = main.supportFragmentManager.findFragmentByTag("info")!!
        // 2412 MHz maps to channel 1, as (2412 - 2407) / 5.
        assertTrue(texts(info.requireView()).containsAll(listOf("SSID: Home", "BSSID: 00:00:00:00:00:01", "Frequency: 2412 MHz", "Channel: 1", "Level: -40 dBm")))
        info.requireView().findViewById<View>(R.id.btn_info_ok).performClick()
        idle()

        // Second confirmed tap: a loading dialog comes first, and the details appear only once the
        // looper runs and the dialog closes.
        row.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNull(main.supportFragmentManager.findFragmentByTag("info"))
        idle()
        assertFalse(loading.isShowing)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("info"))
    }

    @Test
    fun locationOffAsksToOpenLocationSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = main()
        // GPS is off, so the first dialog leads to location settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(main)!!.action)
    }

    @Test
    fun deniedPermissionToastsAndOffersAppSettings() {
        // No permission granted: the first dialog's positive button asks for it with request code
        // 101.
        val main = main()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(101, asked.requestCode)
        // Robolectric does not answer permission requests itself, so the denial is delivered by
        // hand.
        main.onRequestPermissionsResult(101, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.perission_denied), toast())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = started(main)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
