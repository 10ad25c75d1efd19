/*
 * Dialog that shows one scan result's SSID, BSSID, capabilities, frequency, channel and level,
 * each formatted through a string resource. setData has to be called before the view is created,
 * because the scan result is kept only in a field.
 */
package com.example.wpswifianalyzer.dialogs

import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.util.Util

/**
 * Shows the details of the network given to setData.
 */
class NetworkInfoDialog : DialogFragment() {

    private var scanResult: ScanResult? = null

    fun setData(scanResult: ScanResult) {
        this.scanResult = scanResult
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_network_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied to a local so the smart cast to non-null holds for the rest of the method, even
        // though the field is mutable.
        val result = scanResult
        if (result == null) {
            // Recreated by the system without its data: nothing to show.
            dismissAllowingStateLoss()
            return
        }
        fun fill(id: Int, value: String?) {
            // A TextView id that is absent from the layout is skipped instead of throwing.
            view.findViewById<TextView>(id)?.text = value
        }
        fill(R.id.tv_info_ssid, getString(R.string.info_ssid, result.SSID))
        fill(R.id.tv_info_bssid, getString(R.string.info_bssid, result.BSSID))
        fill(R.id.tv_info_security, getString(R.string.info_security, result.capabilities))
        fill(R.id.tv_info_frequency, getString(R.string.info_frequency_value, result.frequency))
        // The channel is computed by Util.getChannel from the same frequency shown on the line
        // above.
        fill(R.id.tv_info_channel, getString(R.string.info_channel, Util.getChannel(result.frequency)))
        fill(R.id.tv_info_level, getString(R.string.info_level_value, result.level))
        view.findViewById<View>(R.id.btn_info_ok)?.setOnClickListener { dismiss() }
    }
}
