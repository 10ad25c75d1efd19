package com.example.wpswifianalyzer.util

import android.net.wifi.ScanResult

object Util {

    /**
     * The primary frequency, plus the secondary 20 MHz channel's frequency for a 40 MHz network.
     */
    fun getFrequencies(scanResult: ScanResult?): IntArray {
        if (scanResult == null) return IntArray(0)
        return if (scanResult.channelWidth == ScanResult.CHANNEL_WIDTH_40MHZ) {
            intArrayOf(scanResult.frequency, 2 * scanResult.centerFreq0 - scanResult.frequency)
        } else {
            intArrayOf(scanResult.frequency)
        }
    }

    /**
     * Channel number for a frequency in MHz, or -1 outside the 2.4, 5 and 6 GHz bands.
     */
    fun getChannel(frequency: Int): Int = when (frequency) {
        2484 -> 14
        in 2412..2472 -> (frequency - 2407) / 5
        in 5000..5895 -> (frequency - 5000) / 5
        in 5955..7115 -> (frequency - 5950) / 5
        else -> -1
    }
}
