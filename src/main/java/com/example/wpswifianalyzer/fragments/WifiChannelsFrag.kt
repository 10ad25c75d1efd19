/*
 * Feeds MainActivity's current scan results to a WifiAdapter shown in a RecyclerView. The fragment
 * subscribes to the shared EventManager in onAttach and unsubscribes in onDetach. Each scan change
 * event refills its own list from the activity and passes it to the adapter. Unlike the other list
 * screens, it has no empty-state image. Row clicks travel from the adapter back here and on to the
 * OnItemClicked given to newInstance.
 */
package com.example.wpswifianalyzer.fragments

import android.content.Context
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.adapters.WifiAdapter
import com.example.wpswifianalyzer.databinding.FragmentWifiChannelsBinding
import com.example.wpswifianalyzer.events.EventManager
import com.example.wpswifianalyzer.events.Events
import com.example.wpswifianalyzer.events.IEventListener
import com.example.wpswifianalyzer.util.OnItemClicked

class WifiChannelsFrag : Fragment(), IEventListener, OnItemClicked {
    /**
     * Inflated lazily once, then reused for every onCreateView.
     */
    private val binding by lazy { FragmentWifiChannelsBinding.inflate(layoutInflater) }

    /**
     * The cast in onAttach ties this fragment to MainActivity as its host.
     */
    private var mainActivity: MainActivity? = null
    private var onItemClicked: OnItemClicked? = null
    /**
     * Null until onViewCreated, so refreshes before then only update scanResultList.
     */
    private var wlanAdapter: WifiAdapter? = null
    // Made with the fragment, so a scan event that comes before onViewCreated finds a list.
    private var scanResultList: ArrayList<ScanResult>? = ArrayList()

    companion object {
        fun newInstance(onItemClicked: OnItemClicked): WifiChannelsFrag {
            val frag = WifiChannelsFrag()
            frag.onItemClicked = onItemClicked
            return frag
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
        // Events can reach the fragment from attach onward, before any view exists.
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
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view begins from a fresh empty list.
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
        val resultList = mainActivity?.scanResults
        // Cleared and refilled in place; a null scanResults from the activity leaves the adapter
        // with an empty list.
        scanResultList!!.clear()
        resultList?.forEach { scanResultList!!.add(it) }
        // Uses mode 0, the same value AvailableWifiFrag passes for the current scan.
        wlanAdapter?.setData(scanResultList!!, 0)

    }

    override fun handleEvent(eventID: Events.EventID?) {
        when (eventID) {
            // Only scan changes refresh the list; USER_QUIT arrives but does nothing here.
            Events.EventID.SCAN_RESULT_CHANGED -> scanResultChanged()
            else -> {}
        }
    }

    override fun onWifiItemClicked(item: ScanResult) {
        // Forwards the tapped result unchanged to the listener set by newInstance, if any.
        onItemClicked?.onWifiItemClicked(item)
    }

}
