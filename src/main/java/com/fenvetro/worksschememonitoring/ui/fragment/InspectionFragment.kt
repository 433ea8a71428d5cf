/*
 * Shows a list of works for inspection under a filter header row, inside a BaseDialogFragment.
 * setupViews stacks three StateAdapters in one ConcatAdapter, and loadData fetches the works from
 * the activity-scoped InspectionViewModel on an IO coroutine into workList and allWorkList.
 * refreshList then hands the whole fragment to inspection_filterCoroutine. The unit, agency and
 * stage listeners store a label in the selected fields before refreshing, so the filter reads both
 * the lists and those fields. The view model's loading flag decides whether the filter row shows,
 * and tapping a work opens SubmitInspectionActivity.
 */
package com.fenvetro.worksschememonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import ui.dialog.BaseDialogFragment
import app.databinding.FragmentInspectionBinding
import app.datepicker.ItemActionHandler
import app.filter.inspection_filterCoroutine
import app.model.WorkMonitoringModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.SessionManager
import ui.state.Content
import ui.state.StateAdapter
import app.util.toSafeString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InspectionFragment : BaseDialogFragment() {

    private val viewModel: InspectionViewModel by activityViewModels()
    private lateinit var binding: FragmentInspectionBinding

    /**
     * Header section holding at most one row. setupObservers switches it between one item and none
     * as the loading flag changes.
     */
    private val filterAdapter by lazy {
        StateAdapter(StateAdapter.Builder<String>(this, Content(
            layout = R.layout.layout_filter_work_monitoring,
            binder = InspectionItemBinder(this),
        )))
    }

    /**
     * Lazy, so the adapter is built only when setupViews first reads it. By then
     * workClickListener, declared further down, has been initialised; an eager initialiser here
     * would capture it while still null.
     */
    val workListAdapter by lazy {
        StateAdapter(StateAdapter.Builder<WorkMonitoringModel>(this, Content(
            layout = R.layout.layout_work_list_item,
            listener = workClickListener,
        )))
    }

    val emptyAdapter by lazy {
        StateAdapter(StateAdapter.Builder<String>(this, Content(layout = R.layout.layout_no_data)))
    }

    private val workClickListener = object : ItemActionHandler<Any> {
        override fun onItemClick(model: Any) {
            // The handler is typed on Any, so this cast throws if the adapter ever passes
            // something other than a WorkMonitoringModel.
            val workModel = model as WorkMonitoringModel
            // A work with a null proposalWorkID is ignored and no screen opens.
            workModel.proposalWorkID?.let {
                val workId = it
                val context = requireContext()
                context.startActivity(Intent(context, SubmitInspectionActivity::class.java).putExtra("args_work_id", workId))
            }
        }
    }


    /**
     * An empty string means no choice for that field. The unit, agency and stage listeners set it
     * when position 0 is picked.
     */
    var selectedStatus: String = ""
    var selectedType: String = ""
    var selectedWorkAmount: String = ""
    var selectedDepartment: String = ""
    var selectedYear: String = ""
    var selectedUnit: String = ""
    var selectedCategory: String = ""
    var selectedArea: String = ""
    var selectedStage: String = ""
    var selectedAgency: String = ""

    /**
     * loadData fills both lists with the same fetched items; they are public so the filter
     * coroutine can reach them through the fragment.
     */
    val workList: ArrayList<WorkMonitoringModel> = arrayListOf()
    val allWorkList: ArrayList<WorkMonitoringModel> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInspectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Coming back to this screen turns a true loading flag to false, so the observer hides the
        // filter row again; a false or null flag is left as it is.
        if (viewModel.isLoadingMutable.value == true) viewModel.isLoadingMutable.value = viewModel.isLoadingMutable.value?.not()
        super.onResume()
    }

    /**
     * The section order is fixed: filter row on top, then the works, then the no-data placeholder.
     */
    override fun setupViews() {
        binding.recyclerView.setAdapter(
            ConcatAdapter(
                filterAdapter.concatAdapter,
                workListAdapter.concatAdapter,
                emptyAdapter.concatAdapter,
            )
        )
    }

    override fun setupListeners() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupObservers() {
        // A true flag shows the filter row with one placeholder item and scrolls to the top so the
        // row is visible. A false flag empties the row. A null flag changes nothing.
        viewModel.isLoadingMutable.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                filterAdapter.setState(Resource.success(listOf("test")))
                filterAdapter.concatAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(0)
            } else {
                filterAdapter.setState(Resource.success(emptyList()))
                filterAdapter.concatAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {
        // The view model is made here, on the main thread: the block below reads it from an IO
        // thread while setupObservers() reads it here, and each would otherwise make its own.
        viewModel
        lifecycleScope.launch(Dispatchers.IO) {
            // Both lists are cleared first, so a reload replaces the items instead of appending
            // them.
            workList.clear()
            allWorkList.clear()
            val list = withContext(Dispatchers.IO) { viewModel.getWorkList() }
            // When getWorkList returns null, both lists stay empty and refreshList still runs,
            // filtering an empty list.
            list?.let {
                workList.addAll(it)
                allWorkList.addAll(it)
            }
            refreshList()
        }
    }

    // Filters the current work list by the filter row's fields and publishes the result to the list
    // adapter (inspection_filterCoroutine switches to Main for that).
    fun refreshList() {
        lifecycleScope.launch(Dispatchers.IO) { inspection_filterCoroutine(this@InspectionFragment) }
    }

    /**
     * Filter Listeners
     */
    val departmentListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the session's year list directly, so the spinner's entries must
            // line up with that list. A position past its end throws. Null session filter data
            // leaves item null and skips the refresh.
            val item = SessionManager.getFilterData(requireContext())?.masterYear?.let { list -> list[position] }
            item?.let {
                if (position != 0) it.financialYearId.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val statusListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Unlike the other listeners, this one stores nothing and calls no refresh, so the
            // list stays as it was.
            val item = SessionManager.getFilterData(requireContext())?.masterSector?.let { list -> list[position] }
            item?.let {
                if (position != 0) it.departmentId.toSafeString()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Takes no action on any pick, for spinners that need a listener but take no part in
     * filtering.
     */
    val placeholderListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val unitListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Same position lookup as the year listener, here against the session's district list.
            val item = SessionManager.getFilterData(requireContext())?.masterDistrict?.let { list -> list[position] }
            item?.let {
                // Position 0 clears the unit filter to an empty string. Any other position stores
                // the district's name, which the filter matches against the work's district.
                selectedUnit = if (position == 0) "" else it.districtEng.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val categoryListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Looks up the picked agency in the session's first-level agency list by the same
            // position.
            val item = SessionManager.getFilterData(requireContext())?.masterAgencyLevelOneList?.let { list -> list[position] }
            item?.let {
                // Position 0 clears the agency filter; any other position stores the agency's
                // name, which the filter matches against the work's agency.
                selectedAgency = if (position == 0) "" else it.AgencyMasterName.toSafeString()
                if (position != 0) it.AgencyMasterId.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val stageListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val item = SessionManager.getFilterData(requireContext())?.masterWorkStatus?.let { list -> list[position] }
            item?.let {
                if (position != 0) it.getWorkStatusId().toSafeString()
                // Position 0 clears the stage filter. Any other position stores the status label
                // from getWorkStatus(); for example, picking position 2 stores the label of the
                // list's third status.
                selectedStage = if (position == 0) "" else it.getWorkStatus().toSafeString()

                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
