/*
 * Hosts a five-page tab pager and runs a repeating Wi-Fi scan loop that fills two lists, which the
 * pages read through scanResults and historyResults. onCreate builds the toolbar, pager and tabs,
 * then picks a native ad layout from network state, BillingStatus and remote config. onResume
 * checks fine location permission and calls scanWifiData, which registers a scan-results receiver
 * and schedules the first scan. Each scan-results broadcast rebuilds both lists sorted by signal
 * strength, sends SCAN_RESULT_CHANGED through EventManager and schedules the next scan 30 seconds
 * later. The field count is shared by item clicks and tab selections to decide when an
 * interstitial is attempted.
 */
package com.example.wpswifianalyzer.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.ads.OnDemandInterstitial
import com.example.wpswifianalyzer.ads.OpenApp
import com.example.wpswifianalyzer.databinding.ActivityMainBinding
import com.example.wpswifianalyzer.dialogs.NetworkInfoDialog
import com.example.wpswifianalyzer.dialogs.RateUsDialog
import com.example.wpswifianalyzer.events.EventManager
import com.example.wpswifianalyzer.events.Events
import com.example.wpswifianalyzer.fragments.AvailableWifiFrag
import com.example.wpswifianalyzer.fragments.HistoryFrag
import com.example.wpswifianalyzer.fragments.KeyGeneratorFrag
import com.example.wpswifianalyzer.fragments.WifiChannelsFrag
import com.example.wpswifianalyzer.fragments.WifiMACFrag
import com.example.wpswifianalyzer.remote.RemoteVM
import com.example.wpswifianalyzer.util.LocaleUtils
import com.example.wpswifianalyzer.util.OnItemClicked
import com.example.wpswifianalyzer.util.PermissionDialog
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.BillingStatus
import com.example.wpswifianalyzer.util.getLanguagesList
import com.example.wpswifianalyzer.util.getSharedPref
import com.example.wpswifianalyzer.util.isNetworkAvailable
import com.example.wpswifianalyzer.util.isVisible
import com.example.wpswifianalyzer.util.sendEmail
import com.example.wpswifianalyzer.util.shareApp
import com.example.wpswifianalyzer.util.showToast
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale
import java.util.TimerTask

class MainActivity : BaseActivity() {

    /**
     * Tag for the log lines written by requestScan.
     */
    private val TAG = "MainActivity"
    /**
     * Every result of the latest scan, strongest first; cleared and refilled on each broadcast,
     * and handed out as the same instance by scanResults.
     */
    private val scanResultList = java.util.ArrayList<ScanResult>()
    /**
     * Holds only the results whose quoted SSID equals the current connection's SSID, rebuilt with
     * scanResultList on each broadcast.
     */
    private val historyList = java.util.ArrayList<ScanResult>()

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private val pref: SharedPreferences by lazy { getSharedPref(this) }
    /**
     * Assigned only in scanWifiData when the GPS provider is on; requestScan, setWLANEnabled and
     * onReceivedScanResults all dereference it with !!, so they depend on scanWifiData having run
     * first.
     */
    private var wm: WifiManager? = null
    /**
     * Receiver from the latest scanWifiData call; unregistered before a new one replaces it and
     * again in onDestroy.
     */
    private var brScanResults: BroadcastReceiver? = null

    /**
     * Created at most once per activity instance in onCreate, and only when remote config enables
     * it and PrefKeys.isAppClassLoaded is false.
     */
    private var appOpenAd: OpenApp? = null
    private val remoteVM: RemoteVM by viewModel()
    /**
     * Event counter shared by the item handlers on pages 0, 2, 3 and 4 and by the tab listener.
     * Starting at 1, the first event sees 1 and just opens its dialog (count becomes 2). The
     * second sees 2, resets to 0, takes the ad path and ends at 1. So every second event, across
     * all pages and tabs, is an ad turn.
     */
    var count = 1

    /**
     * Supplies the five pages; positions 0 to 3 are matched explicitly and position 4 falls
     * through to HistoryFrag. The order must match the tab titles in setUpTabLayout.
     */
    inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 5
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    // On an ad turn without billing, the info dialog is opened from the callback
                    // given to OnDemandInterstitial.show. When BillingStatus is true, or on any
                    // other turn, it opens at once.
                    return AvailableWifiFrag.newInstance(object : OnItemClicked {
                        override fun onWifiItemClicked(item: ScanResult) {
                            if (count == 2) {
                                count = 0
                                if (!BillingStatus(this@MainActivity)) {
                                    val interstitial = OnDemandInterstitial()
                                    interstitial.show(this@MainActivity,this@MainActivity) {
                                        showInfoDialog(item)
                                    }
                                } else {
                                    showInfoDialog(item)
                                }
                            } else {
                                showInfoDialog(item)
                            }
                            count += 1
                        }
                    })
                }

                1 -> {
                    // This page gets no click handler, so it never advances count.
                    return KeyGeneratorFrag.newInstance()
                }

                2 -> {
                    return WifiChannelsFrag.newInstance(object : OnItemClicked {
                        override fun onWifiItemClicked(item: ScanResult) {
                            if (count == 2) {
                                count = 0
                                if (!BillingStatus(this@MainActivity)) {
                                    val interstitial = OnDemandInterstitial()
                                    interstitial.show(this@MainActivity,this@MainActivity) {
                                        showInfoDialog(item)
                                    }
                                } else {
                                    showInfoDialog(item)
                                }
                            } else {
                                showInfoDialog(item)
                            }
                            count += 1
                        }
                    })
                }

                3 -> {
                    return WifiMACFrag.newInstance(object : OnItemClicked {
                        override fun onWifiItemClicked(item: ScanResult) {
                            if (count == 2) {
                                count = 0
                                val interstitial = OnDemandInterstitial()
                                interstitial.show(this@MainActivity,this@MainActivity) {
                                    showInfoDialog(item)
                                }
                            } else {
                                showInfoDialog(item)
                            }
                            count += 1
                        }
                    })
                }
            }
            // Reached for position 4, the only index left by getItemCount.
            return HistoryFrag.newInstance(object : OnItemClicked {
                override fun onWifiItemClicked(item: ScanResult) {
                    if (count == 2) {
                        count = 0
                        if (!BillingStatus(this@MainActivity)) {
                            val interstitial = OnDemandInterstitial()
                            interstitial.show(this@MainActivity,this@MainActivity) {
                                showInfoDialog(item)
                            }
                        } else {
                            showInfoDialog(item)
                        }
                    } else {
                        showInfoDialog(item)
                    }
                    count += 1
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.apply {
            ivPremium.visibility = View.VISIBLE
            ivPremium.setOnClickListener {
                startActivity(Intent(this@MainActivity, PremiumActivity::class.java))
            }
            optionMenu.setOnClickListener {
                showMenu(it)
            }
        }
        binding.viewPage.apply {
            adapter = ViewPagerAdapter(this@MainActivity)
        }
        setUpTabLayout()


        // The stored subscription flag overrides the visibility set above: subscribers do not see
        // the premium icon.
        if (pref.getBoolean(PrefKeys.isUserSubscribed, false)) {
            binding.toolbar.ivPremium.visibility = View.GONE
        } else {
            binding.toolbar.ivPremium.visibility = View.VISIBLE
        }

        // Native ads are considered only when a network is available and BillingStatus is false.
        // Otherwise both ad containers are hidden.
        if (isNetworkAvailable(this@MainActivity)) {
            if (!BillingStatus(this@MainActivity)) {
                // Each remote flag counts as on only when its value is 1.
                if (remoteVM.getRemoteConfig(this).onDemand_interstitial.value == 1) {
                    // Only ever set to true in this file, never reset here.
                    PrefKeys.isOnDemandInterstitial = true
                }

                if (remoteVM.getRemoteConfig(this).appOpenAd.value == 1) {


                    if (appOpenAd == null && !PrefKeys.isAppClassLoaded) {
                        appOpenAd = OpenApp(applicationContext as Application)
                    }
                }
                // The large native layout takes precedence over the small dashboard one, so at
                // most one container is shown.
                if (remoteVM.getRemoteConfig(this).home_native_large.value == 1) {
                    binding.apply {
                        container.visibility = View.GONE
                        containerLarge.visibility = View.VISIBLE

                        // The shimmer is hidden whether the load succeeds or fails. The whole
                        // large container is hidden only on failure.
                        refreshAdDashboardWithMedia(adFrameLarge,
                            R.layout.native_large,
                            { loaded ->
                                if (loaded) {
                                    shimmerContainerLarge.isVisible(false)

                                } else
                                {
                                    shimmerContainerLarge.isVisible(false)
                                    containerLarge.isVisible(false)
                                }
                            },
                            this@MainActivity.getString(R.string.home_native))

                    }
                } else if (remoteVM.getRemoteConfig(this).dashboard_native.value == 1) {
                    binding.apply {
                        container.visibility = View.VISIBLE
                        containerLarge.visibility = View.GONE
                        // Same rule as the large ad: on failure the small container is hidden
                        // along with its shimmer.
                        refreshAdDashboard(
                            adFrame,
                            R.layout.nativead_small,
                            { loaded ->
                                if (loaded) {
                                    shimmerContainer.isVisible(false)

                                } else
                                {
                                    shimmerContainer.isVisible(false)
                                    container.isVisible(false)
                                }
                            },
                            this@MainActivity.getString(R.string.dashboard_native)
                        )
                    }
                } else {
                    binding.apply {
                        container.visibility = View.GONE
                        containerLarge.visibility = View.GONE
                    }
                }
            } else {
                binding.apply {
                    container.visibility = View.GONE
                    containerLarge.visibility = View.GONE
                }
            }
        } else {
            binding.apply {
                container.visibility = View.GONE
                containerLarge.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every return to the foreground, so scanWifiData can run many times in one activity
     * life.
     */
    override fun onResume() {
        super.onResume()
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            scanWifiData()
        } else {
            PermissionDialog(this@MainActivity).show()
        }
    }

    /**
     * Requires the GPS provider to be enabled. If it is off, no receiver or scan is set up, and
     * buildAlertMessageNoGps is called instead.
     */
    fun scanWifiData() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gpsEnabled) {
            wm = applicationContext.getSystemService(Context.WIFI_SERVICE)
                    as WifiManager

            // The scanning placeholder appears only before any results have been stored.
            if (scanResultList.isEmpty()) {
                binding.layoutScanning.visibility = View.VISIBLE
            }
            // Each scan-results broadcast rebuilds both lists and schedules the next scan. The
            // receiver of an earlier resume goes first, so one alone is registered.
            brScanResults?.let { unregisterReceiver(it) }
            brScanResults = object : BroadcastReceiver() {
                override fun onReceive(
                    c: Context,
                    intent: Intent
                ) {
                    onReceivedScanResults()
                }
            }
            registerReceiver(
                brScanResults,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
            // First scan after 1 s. If a timer is already pending, requestScan returns without
            // adding another.
            requestScan(true)
        } else {
            buildAlertMessageNoGps()
        }
    }

    /**
     * Only request code 101 is handled. If the result is empty or the first grant is denied, a
     * toast is shown plus a non-cancelable dialog whose only button opens this app's details
     * screen in system settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanWifiData()
            } else {
                showToast(this@MainActivity, getString(R.string.perission_denied))
                val permissionView = layoutInflater.inflate(R.layout.info_permission, null)
                AlertDialog.Builder(this).apply {
                    setView(permissionView)
                    setCancelable(false)
                    setTitle(R.string.app_name)
                    setIcon(R.drawable.ic_app_icon)
                    setPositiveButton(getString(R.string.settings),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                        })
                }.create().show()
            }
        }
    }

    /**
     * Binds tab headers to pager positions 0 to 4 through TabLayoutMediator, then adds a selection
     * listener.
     */
    fun setUpTabLayout() {
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPage,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    when (position) {
                        0 -> {
                            tab.text = getString(R.string.avaliable_wifi)
                            tab.setIcon(R.drawable.ic_avaliable_wifi)
                        }

                        1 -> {
                            tab.text = getString(R.string.key_generator)
                            tab.setIcon(R.drawable.ic_key_generator)
                        }

                        2 -> {
                            tab.text = getString(R.string.wifi_channels)
                            tab.setIcon(R.drawable.ic_wifi_chanels)
                        }

                        3 -> {
                            tab.text = getString(R.string.wifi_mac)
                            tab.setIcon(R.drawable.ic_wifi_mac)
                        }

                        4 -> {
                            tab.text = getString(R.string.wifi_history)
                            tab.setIcon(R.drawable.ic_wifi_history)
                        }
                    }
                }
            }).attach()

        // Tab selection advances the same count as item clicks, so switching tabs can use up an ad
        // turn. On that turn the ad callback does nothing. Selecting position 1 hides the scanning
        // placeholder, and the other positions have no extra action.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (count == 2) {
                    count = 0
                    if (!BillingStatus(this@MainActivity)) {
                        val interstitial = OnDemandInterstitial()
                        interstitial.show(this@MainActivity,this@MainActivity) {

                        }
                    }
                }
                count += 1
                when (tab?.position) {
                    0 -> {

                    }

                    1 -> {
                        binding.layoutScanning.visibility = View.GONE
                    }

                    2 -> {

                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Opens a non-cancelable NetworkInfoDialog for the tapped result under the tag "info".
     */
    fun showInfoDialog(scanResult: ScanResult) {
        val dialogFrag = NetworkInfoDialog().apply {
            setData(scanResult)
            isCancelable = false
        }
        dialogFrag.show(supportFragmentManager, "info")
    }

    /**
     * True from scheduling until the timer fires. This keeps a resume, or a broadcast arriving
     * during the wait, from stacking extra timers.
     */
    private var scanTimerIsRunning = false
    /**
     * Turns Wi-Fi on if it is off, then schedules one startScan on a new java.util.Timer. The
     * delay is 1000 ms for the first call and 30000 ms when chained from a result. For example, a
     * resume at t=0 scans at 1 s; that scan's broadcast schedules the next one 30 s later.
     */
    private fun requestScan(isFirst: Boolean) {
        Log.e(TAG, "requestScan: ...")
        if (scanTimerIsRunning) {
            return
        }
        Log.e(TAG, "requestScan: *...")
        setWLANEnabled(true)
        scanTimerIsRunning = true
        val delay = if (isFirst) 1000L else 30000L
        val timer = java.util.Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                Log.e(TAG, "run: ")
                // Cleared before startScan, so the broadcast that follows can schedule the next
                // round.
                scanTimerIsRunning = false
                wm!!.startScan()
            }
        }, delay)
    }

    /**
     * Only called with true in this file, so in practice it enables Wi-Fi and shows a toast when
     * Wi-Fi is off.
     */
    private fun setWLANEnabled(enable: Boolean) {
        if (enable && !wm!!.isWifiEnabled) {
            showToast(this@MainActivity, getString(R.string.enable_wifi))
            wm!!.isWifiEnabled = true
        } else if (!enable && wm!!.isWifiEnabled) {
            wm!!.isWifiEnabled = false
        }
    }


    /**
     * Called for each SCAN_RESULTS_AVAILABLE_ACTION broadcast. It rebuilds both lists, notifies
     * listeners and chains the next scan.
     */
    private fun onReceivedScanResults() {
        val scanResults: List<ScanResult>? = wm!!.scanResults
        if (scanResults != null) {
            // The placeholder is hidden once a non-null result list arrives.
            if (binding.layoutScanning.visibility == View.VISIBLE) {
                binding.layoutScanning.visibility = View.GONE
            }
        }
        scanResultList.clear()
        historyList.clear()

        for (scanResult in scanResults!!) {
            scanResultList.add(scanResult)
            // The SSID from connection info is compared with quotes around it. For example, a
            // result with SSID Home is compared as "\"Home\"".
            val nwName = "\"" + scanResult.SSID + "\""
            if (wm?.connectionInfo?.ssid == nwName) {
                historyList.add(scanResult)
            }
        }

        // Sorts by level in dBm, highest first: an entry at -40 comes before one at -70.
        if (historyList.size > 1) historyList.sortByDescending { it.level }
        if (scanResultList.size > 1) scanResultList.sortByDescending { it.level }
        // Listeners can reload from scanResults and historyResults after this event.
        EventManager.sharedInstance().sendEvent(Events.EventID.SCAN_RESULT_CHANGED)
        invalidateOptionsMenu()
        // Chains the next scan 30 s later, unless a timer is already pending.
        requestScan(false)
    }

    /**
     * Returns the live list, so its contents change on each broadcast.
     */
    val scanResults: ArrayList<ScanResult> get() {
        return scanResultList
    }

    /**
     * Also returns the live list, refilled on each broadcast.
     */
    val historyResults: java.util.ArrayList<ScanResult> get() {
        return historyList
    }

    /**
     * Any exception from unregistering, such as one for a receiver that is no longer registered,
     * is printed and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val receiver = brScanResults
            if (receiver != null) unregisterReceiver(receiver)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Uses reflection to find PopupMenu's mPopup field and call setForceShowIcon(true) on it, so
     * menu icons are drawn. The loop stops at the first success. On failure the stack trace is
     * printed and the menu still opens, without forced icons.
     */
    @SuppressLint("ResourceType", "DiscouragedPrivateApi")
    private fun showMenu(v: View) {
        val popupMenu = PopupMenu(this, v)
        @SuppressLint("RestrictedApi") val fields = popupMenu.javaClass.declaredFields
        for (field in fields) {
            if ("mPopup" == field.name) {
                try {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper = Class.forName(
                        menuPopupHelper.javaClass.name
                    )
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon", Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Handled items return true; any other id returns false.
        popupMenu.menuInflater.inflate(R.menu.main_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.option_language -> {
                        showLanguageSelectionDialog()
                        return true
                    }
                    R.id.option_share -> {
                        shareApp(this@MainActivity)
                        return true
                    }
                    R.id.option_rate_us -> {
                        with(RateUsDialog()) {
                            show(supportFragmentManager, "TAG")
                        }
                        return true
                    }
                    R.id.option_feedback -> {
                        sendEmail(this@MainActivity)
                        return true
                    }
                    R.id.option_privacy_policy -> {
                        val url = getString(R.string.privacy_policy_link)
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        // If no app can open the URL, the exception is printed and the click still
                        // counts as handled.
                        try {
                            startActivity(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }

                }
                return false
            }

        })
        popupMenu.show()
    }

    /**
     * Exits only when a second back press comes within 2000 ms of the last recorded one. For
     * example, presses at 10000 and 11500 ms differ by 1500, so the second one exits. A second
     * press at 12500 ms differs by 2500, so it resets the time and shows the toast again.
     */
    override fun onBackPressed() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            super.onBackPressed()
            return
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
        }
        showToast(this@MainActivity, getString(R.string.tab_to_exit))
    }
    /**
     * Pre-checks the stored language code, or the device language if none is stored, and falls
     * back to index 0 when no list entry matches. Choosing an entry saves its code, applies the
     * locale through LocaleUtils and recreates the activity.
     */
    fun showLanguageSelectionDialog() {
        val defaultLang: String = Locale.getDefault().language
        val selectedLanguage =
            pref.getString(PrefKeys.prefLanguage, defaultLang)
        val lstLang = getLanguagesList()
        val arrayItems = arrayOfNulls<CharSequence>(lstLang.size)
        var checkedItem = 0
        var i = 0
        val l = arrayItems.size
        while (i < l) {
            arrayItems[i] = lstLang[i].engName
            if (selectedLanguage == lstLang[i].languageCode) checkedItem = i
            i++
        }
        val mBuilder = AlertDialog.Builder(this)
        mBuilder.setTitle(getString(R.string.select_language))

        mBuilder.setSingleChoiceItems(arrayItems, checkedItem) { dialog, which ->
            val langChosen = lstLang[which].languageCode
            pref.edit().putString(PrefKeys.prefLanguage, langChosen).apply()
            val loc = Locale(langChosen) // for example value of lang is "ar"
            LocaleUtils.setLocale(loc)
            // Recreating runs onCreate again, so views reload with resources for the new locale.
            recreate()
            dialog.dismiss()
        }
        val mDialog = mBuilder.create()
        mDialog.show()
    }
}
