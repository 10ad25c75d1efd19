/*
 * Shows the hosting MainActivity's Wi-Fi scan results in a RecyclerView and passes item clicks
 * from WifiAdapter on to the listener given to newInstance. It registers with EventManager in
 * onAttach and unregisters in onDetach. Each SCAN_RESULT_CHANGED event copies
 * mainActivity.scanResults into the fragment's own list and hands that list to the adapter. The
 * adapter exists only after onViewCreated, so an event that arrives earlier refreshes the list but
 * has no adapter to show it.
 */
package com.example.wpswifianalyzer.fragments

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.adapters.WifiAdapter
import com.example.wpswifianalyzer.databinding.FragmentWifiMacBinding
import com.example.wpswifianalyzer.events.EventManager
import com.example.wpswifianalyzer.events.Events
import com.example.wpswifianalyzer.events.IEventListener
import com.example.wpswifianalyzer.util.OnItemClicked

class WifiMACFrag : Fragment(), IEventListener, OnItemClicked {
    /**
     * Inflated on first access in onCreateView and then held, so a re-created view gets the same
     * root.
     */
    private val binding by lazy { FragmentWifiMacBinding.inflate(layoutInflater) }

    private var mainActivity: MainActivity? = null
    // Made with the fragment, so a scan event that comes before onViewCreated finds a list.
    private var scanResultList: ArrayList<ScanResult>? = ArrayList()
    private var wlanAdapter: WifiAdapter? = null

    private var onItemClicked: OnItemClicked? = null

    companion object {
        /**
         * Only this path sets onItemClicked; a fragment built through the no-arg constructor
         * leaves it null, and clicks are then ignored.
         */
        fun newInstance(onItemClicked: OnItemClicked) =
            WifiMACFrag().apply {
                this.onItemClicked = onItemClicked
            }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if any other activity hosts the fragment.
        mainActivity = context as MainActivity
        EventManager.sharedInstance().addListener(this, Events.EventID.SCAN_RESULT_CHANGED)
        EventManager.sharedInstance().addListener(this, Events.EventID.USER_QUIT)
    }

    override fun onDetach() {
        super.onDetach()
        EventManager.sharedInstance().removeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the list made at construction, so the new adapter starts from an empty list.
        scanResultList = ArrayList()
        wlanAdapter = WifiAdapter()
        binding.rvAvailableWifi.layoutManager = LinearLayoutManager(context)
        binding.rvAvailableWifi.adapter = wlanAdapter
        wlanAdapter?.setListener(this)
        updateWLANList()
    }

    private fun scanResultChanged() {
        updateWLANList()
    }

    private fun updateWLANList() {
        val list = mainActivity?.scanResults
        Log.e("TAG", "updateWLANList: size " + list?.size)
        // Clears and refills rather than reassigning, so the adapter keeps the same list object. A
        // null activity list leaves it empty.
        scanResultList!!.clear()
        if (list != null) {
            for (wlan in list) scanResultList!!.add(wlan)
        }
        wlanAdapter?.setData(scanResultList!! , 1)
    }

    /**
     * Only SCAN_RESULT_CHANGED triggers a refresh; every other ID is ignored.
     */
    override fun handleEvent(eventID: Events.EventID?) {
        when(eventID) {
            Events.EventID.SCAN_RESULT_CHANGED -> scanResultChanged()
            else ->{}
        }
    }

    override fun onWifiItemClicked(item: ScanResult) {
        onItemClicked?.onWifiItemClicked(item)
    }


}
