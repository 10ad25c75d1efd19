/*
 * Shows Wi-Fi scan results in a RecyclerView, one row per result, and maps each result's signal
 * strength to one of three sets of icon, colour and label. setData supplies the list and a mode
 * flag together, then redraws all rows. Each ViewHolder is an inner class, so it reads that flag
 * and the listener from the adapter when it binds and when it is clicked. Tapping a row first
 * opens a WarningDialog, and the result reaches the OnItemClicked listener only after the user
 * confirms.
 */
package com.example.wpswifianalyzer.adapters

import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.wpswifianalyzer.R
import com.example.wpswifianalyzer.databinding.ItemWifiMainBinding
import com.example.wpswifianalyzer.dialogs.WarningDialog
import com.example.wpswifianalyzer.util.OnItemClicked

/**
 * Lists scan results as rows; the view type passed to setData decides whether a row's second line
 * shows capabilities or the BSSID.
 */
class AvailableWifiAdapter: RecyclerView.Adapter<AvailableWifiAdapter.ViewHolder>() {

    /**
     * Stays null until setData is first called, so getItemCount reports 0 and no row binds before
     * then.
     */
    private var scanResultList: ArrayList<ScanResult>? = null
    private var viewType: Int = 0
    private var listener: OnItemClicked? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWifiMainBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(scanResultList?.get(position))
    }



    override fun getItemCount(): Int {
        return scanResultList?.size ?: 0
    }

    /**
     * Replaces the list and the mode at once, then notifyDataSetChanged rebinds every visible row,
     * so rows already on screen also pick up the new mode.
     */
    fun setData(newData: ArrayList<ScanResult>, viewType: Int) {
        this.scanResultList = newData
        this.viewType = viewType
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClicked) {
        this.listener = listener
    }

    inner class ViewHolder(private val binding: ItemWifiMainBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScanResult?) {
            binding.rowItemSSID.text = item?.SSID
            val rssi = item?.level

            when {
                // The thresholds are in dBm and are tested from the top, so the first match wins:
                // -60 is high, -70 fails the first test and is medium, and -90 falls through to
                // low.
                rssi!!>= -65 -> {
                    binding.imgLevelItem.setBackgroundResource(R.drawable.ic_circle_high)
                    binding.imgLevelItem.setImageResource(R.drawable.ic_wifi_high)
                    binding.tvTextLevel.text = binding.tvTextLevel.context.getString(R.string.signal_level_high)
                    binding.tvTextLevel.setTextColor(ContextCompat.getColor(binding.tvTextLevel.context, R.color.color_high))
                }
                rssi >= -85 -> {
                    binding.imgLevelItem.setBackgroundResource(R.drawable.ic_circle_medium)
                    binding.imgLevelItem.setImageResource(R.drawable.ic_wifi_medium)
                    binding.tvTextLevel.text = binding.tvTextLevel.context.getString(R.string.signal_level_medium)
                    binding.tvTextLevel.setTextColor(ContextCompat.getColor(binding.tvTextLevel.context, R.color.color_medium))
                }
                else -> {
                    binding.imgLevelItem.setBackgroundResource(R.drawable.ic_circle_low)
                    binding.imgLevelItem.setImageResource(R.drawable.ic_wifi_low)
                    binding.tvTextLevel.text = binding.tvTextLevel.context.getString(R.string.singal_levli_low)
                    binding.tvTextLevel.setTextColor(ContextCompat.getColor(binding.tvTextLevel.context, R.color.color_low))
                }
            }

           // Mode 0 puts capabilities on the second line; any other value shows the BSSID there
           // and moves capabilities into the encryption view.
           if (viewType == 0) {
               binding.tvOperator.text = item.capabilities
           } else {
               binding.tvOperator.text = item.BSSID
               binding.tvEncryption.visibility = View.VISIBLE
               binding.tvEncryption.text = item.capabilities
               binding.imgPlaceHolder.visibility = View.INVISIBLE
           }

            // The listener is read when the dialog confirms, not at bind time, so a listener set
            // after binding still receives the click.
            itemView.setOnClickListener {
                WarningDialog(binding.tvOperator.context) { confirmed ->
                    if (confirmed) {
                        listener?.onWifiItemClicked(item)
                    }

                }.show()
            }
        }
    }
}
