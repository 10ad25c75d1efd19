/*
 * Callback for a tap on a Wi-Fi scan result.
 */
package com.example.wpswifianalyzer.util

import android.net.wifi.ScanResult

interface OnItemClicked {
    fun onWifiItemClicked(item: ScanResult)
}
