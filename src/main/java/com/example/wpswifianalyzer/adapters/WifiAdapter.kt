/*
 * Lists scan results with the SSID and a description line whose content depends on the mode passed
 * to setData. Mode 0 shows channel numbers that Util derives from the result's frequencies, and
 * any other mode shows the BSSID. setData replaces the list and redraws all rows. Tapping a row
 * opens a WarningDialog and passes the result to the OnItemClicked listener only after the user
 * confirms.
 */
package com.example.wpswifianalyzer.adapters

import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.databinding.ItemWifiBinding
import com.example.wpswifianalyzer.dialogs.WarningDialog
import com.example.wpswifianalyzer.util.OnItemClicked
import com.example.wpswifianalyzer.util.Util

class WifiAdapter: RecyclerView.Adapter<WifiAdapter.ViewHolder>() {

    /**
     * Null until setData runs, so getItemCount returns 0 before then.
     */
    private var scanResultList: ArrayList<ScanResult>? = null
    private var viewType: Int = 0

    private var listener: OnItemClicked? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWifiBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(scanResultList?.get(position))
    }

    override fun getItemCount(): Int {
        return scanResultList?.size ?: 0
    }

    fun setListener(listener: OnItemClicked) {
        this.listener = listener
    }

    fun setData(newData: ArrayList<ScanResult>, type: Int) {
        this.scanResultList = newData
        this.viewType = type
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemWifiBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScanResult?) {
            binding.rowItemSSID.text = item?.SSID

            if (viewType == 0) {
                val frequencies: IntArray = Util.getFrequencies(item)

                // One frequency gives one channel, and two are joined with a plus sign, so
                // channels 36 and 40 give "36+40"; any other count, zero included, leaves only the
                // label text.
                val channels: String = if (frequencies.size == 1) {
                    Util.getChannel(frequencies[0]).toString()
                } else if (frequencies.size == 2) {
                    Util.getChannel(frequencies[0]).toString() + "+" +Util.getChannel(frequencies[1]).toString()
                } else ""
                binding.tvDescription.text = binding.tvDescription.context.getString(R.string.wifi_chanelss) + channels
            }
            else {
                binding.tvDescription.text = item?.BSSID
            }
            itemView.setOnClickListener {
                WarningDialog(binding.tvDescription.context) { confirmed ->
                    if (confirmed) {
                        // Only a non-null result is forwarded, so with a null item a confirmed tap
                        // does nothing.
                        item?.let { listener?.onWifiItemClicked(it) }
                    }
                }.show()
            }
        }
    }
}
