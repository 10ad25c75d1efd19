/*
 * Shows MainActivity's historyResults in a RecyclerView that uses the same layout and adapter
 * class as the available-networks list, with a no-data image when the history is empty. From
 * attach to detach it listens on the shared EventManager and refreshes on each scan change event
 * by copying the activity's history into its own list. A null history keeps the rows already
 * shown, unlike the scan list. Row clicks go to the OnItemClicked given to newInstance.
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
import com.example.wpswifianalyzer.adapters.AvailableWifiAdapter
import com.example.wpswifianalyzer.databinding.FragmentAvailableWifiBinding
import com.example.wpswifianalyzer.events.EventManager
import com.example.wpswifianalyzer.events.Events
import com.example.wpswifianalyzer.events.IEventListener
import com.example.wpswifianalyzer.util.OnItemClicked

class HistoryFrag : Fragment(), IEventListener, OnItemClicked {
    /**
     * Reuses the available-Wi-Fi layout binding; it is inflated once and kept, so onCreateView
     * keeps returning the same root.
     */
    private val binding by lazy { FragmentAvailableWifiBinding.inflate(layoutInflater) }

    /**
     * Assigned in onAttach by casting the context, so any host other than MainActivity throws.
     */
    private var mainActivity: MainActivity? = null
    private var onItemClicked: OnItemClicked? = null
    private var wlanAdapter: AvailableWifiAdapter? = null
    /**
     * Non-null and kept across views, so a refresh with no history still has the last copy to
     * show.
     */
    private var historyList: ArrayList<ScanResult> = ArrayList()

    companion object {
        fun newInstance(onItemClicked: OnItemClicked): HistoryFrag {
            val frag = HistoryFrag()
            frag.onItemClicked = onItemClicked
            return frag
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
        // Registered on attach and removed on detach, so an event may come before onViewCreated
        // while the adapter is still null.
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
        // The adapter is rebuilt for each view; historyList is not, so a new view is first filled
        // from whatever history the activity now holds.
        wlanAdapter = AvailableWifiAdapter()

        binding.rvAvailableWifi.layoutManager = LinearLayoutManager(context)
        binding.rvAvailableWifi.adapter = wlanAdapter
        wlanAdapter?.setListener(this)
        updateWLANList()
    }

    private fun scanResultChanged() {
        updateWLANList()
    }


    /**
     * Adds nothing to the base call; the list is refreshed only by onViewCreated and scan events.
     */
    override fun onResume() {
        super.onResume()

    }

    private fun updateWLANList() {
        val resultList = mainActivity?.historyResults
        // Keep the previous history when no list is available
        resultList?.let {
            historyList.clear()
            resultList.forEach { historyList.add(it) }
            // The 1 here differs from the 0 that the scan-list fragments pass to their adapters.
            wlanAdapter?.setData(historyList, 1)
        }
        // Runs even when the history is null. Example: a previous 3 entries stay listed and the
        // image stays hidden.
        if (historyList.isEmpty()) {
            binding.imgNodata.visibility = View.VISIBLE
        } else {
            binding.imgNodata.visibility = View.GONE
        }
    }

    override fun handleEvent(eventID: Events.EventID?) {
        // USER_QUIT is registered but handled by the empty branch.
        when (eventID) {
            Events.EventID.SCAN_RESULT_CHANGED -> scanResultChanged()
            else -> {}
        }
    }

    override fun onWifiItemClicked(item: ScanResult) {
        // Forwards the tap unchanged; nothing happens if no listener was set through newInstance.
        onItemClicked?.onWifiItemClicked(item)
    }

}
