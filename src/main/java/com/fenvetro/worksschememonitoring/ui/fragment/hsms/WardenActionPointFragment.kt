/*
 * Lists action points in an expandable list grouped by hostel inspection id, with All, Pending and
 * Complete buttons that filter the points already held in actionPoints. loadData registers
 * LiveData observers for the list, save, delete and update results, each an observer object given
 * the fragment and an index. filterByStatus rebuilds the ActionPointAdapter from actionPoints and
 * statusList each time, and highlightStatusButton marks the active filter. StatusPopupCoroutine
 * fills a history popup's adapters from models.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import ui.state.Content
import ui.state.StateAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import app.attendance.ActionPointDialogListener
import app.attendance.HiltWardenActionPointFragment
import app.attendance.WardenActionPointObserver
import app.attendance.WardenActionPointObserver2
import app.attendance.WardenStatusClickListener
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.FragmentWardenactionpointsBinding
import app.datepicker.ItemActionHandler
import app.model.ActionPointStatusHistory
import app.model.ActionStatusData
import app.model.WardenActionPointData
import app.ui.ActionPointAdapter

class WardenActionPointFragment : HiltWardenActionPointFragment() {
    companion object {
        const val DEFAULT_FILTER_INDEX = 0
    }

    val viewModel: ActionPointViewModel by viewModels()
    lateinit var binding: FragmentWardenactionpointsBinding
    /**
     * These start empty. filterByStatus reads actionPoints and statusList, and
     * StatusPopupCoroutine reads models, so a call made before they are assigned shows an empty
     * list or popup.
     */
    internal var actionPoints: List<WardenActionPointData> = emptyList()
    internal var statusList: List<ActionStatusData> = emptyList()
    internal var models: List<ActionPointStatusHistory> = emptyList()
    lateinit var adapter: ActionPointAdapter
    /**
     * Built lazily on first use, after construction, so modelSelectListener, declared below, is
     * already set when it is captured.
     */
    private val historyAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(this, content = Content<ActionPointStatusHistory>(R.layout.actionpoint_history, modelSelectListener))
        )
    }
    private val noDataAdapter by lazy {
        StateAdapter(StateAdapter.Builder(this, content = Content<Int>(R.layout.layout_no_data)))
    }
    internal val modelSelectListener = object : ItemActionHandler<ActionPointStatusHistory> {
        override fun onItemClick(model: ActionPointStatusHistory) {

        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWardenactionpointsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the highlight is set here; the list is not filtered until filterByStatus is called.
        highlightStatusButton(binding.btnPendingStatus) // Default to "Pending"
    }

    override fun setupViews() {
        viewModel.resetSaveResult()
        viewModel.loadStatusList()
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        // The filters work on the action points already loaded.
        binding.btnAllStatus.setOnClickListener(WardenStatusClickListener(this, 0))

        // Pending filters directly, then highlights the clicked view cast to Button; the other two
        // buttons delegate to WardenStatusClickListener with indexes 0 and 1.
        binding.btnPendingStatus.setOnClickListener {
            filterByStatus("Pending")
            highlightStatusButton(it as Button)
        }

        binding.btnCompleteStatus.setOnClickListener(WardenStatusClickListener(this, 1))
    }

    override fun loadData() {
        // The status list comes first; with it the action points are fetched, and an update
        // fetches them again.
        viewModel.actionPointList.observe(viewLifecycleOwner, WardenActionPointObserver(this, 0))
        // Observers are tied to viewLifecycleOwner, so each set is removed along with the view it
        // was registered for.
        viewModel.saveResult.observe(viewLifecycleOwner, WardenActionPointObserver2(this, 0))
        viewModel.deleteResult.observe(viewLifecycleOwner, WardenActionPointObserver(this, 1))
        viewModel.updateResult.observe(viewLifecycleOwner, WardenActionPointObserver2(this, 1))
    }

    /** Fills the history popup's lists: the history rows, or the no-data row when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun StatusPopupCoroutine(history: Lazy<StateAdapter<*>>, noData: Lazy<StateAdapter<Int>>) {
        (history.value as StateAdapter<ActionPointStatusHistory>).setState(Resource.success(models))
        // Exactly one list gets rows: with no history, noData holds the single placeholder 0 and
        // history is empty; with any history, noData is emptied.
        noData.value.setState(Resource.success(if (models.isEmpty()) listOf(0) else emptyList()))
    }

    fun filterByStatus(status: String) {
        // "All" is matched exactly and skips filtering; any other status is compared with
        // statusText ignoring case, so "pending" and "Pending" match the same points.
        val filteredList = if (status == "All") {
            actionPoints
        } else {
            actionPoints.filter { it.statusText.equals(status, ignoreCase = true) }
        }

        // Group keys are the inspection ids as strings, in first-seen order. Points with ids 5, 7,
        // 5 give groups ["5", "7"], and childMap maps "5" to the first and third points and "7" to
        // the second, each kept in list order.
        val hostInspItems = filteredList.map { it.hostelInspId.toString() }.distinct()

        val childMap = hostInspItems.associateWith { inspId ->
            filteredList.filter { it.hostelInspId.toString() == inspId }
        }

        // A new adapter is made on every filter call rather than updating the old one, so adapter
        // always refers to the one currently shown.
        adapter = ActionPointAdapter(
            requireContext(),
            hostInspItems,
            childMap,
            statusList,
            ActionPointDialogListener(this@WardenActionPointFragment)
        )
        binding.expandableListView.setAdapter(adapter)
        adapter.statusList = statusList
        adapter.notifyDataSetChanged()
        // Every group the adapter reports is expanded, so all children are visible right after a
        // filter change.
        for (i in 0 until adapter.groups.size) {
            binding.expandableListView.expandGroup(i)
        }
    }

    fun highlightStatusButton(selectedButton: Button) {
        val buttons = listOf(binding.btnAllStatus, binding.btnPendingStatus, binding.btnCompleteStatus)

        buttons.forEach {
            // The selected button gets white text on black, every other one black text on a
            // transparent background, so exactly one of the three appears selected when it is
            // passed in.
            it.setBackgroundColor(if (it == selectedButton) Color.BLACK else Color.TRANSPARENT)
            it.setTextColor(if (it == selectedButton) Color.WHITE else Color.BLACK)
        }
    }


}
