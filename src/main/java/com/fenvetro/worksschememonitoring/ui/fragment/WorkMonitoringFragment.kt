/*
 * Shows a list of works with a filter row above it, and opens a work's detail screen when a row is
 * tapped. A RecyclerView chains three StateAdapters: the filter row, the work rows and a no-data
 * row. Spinner picks of year, sector, scheme and agency are kept in the selected fields and sent
 * to the view model's getWorkList through requestWorks. District and status picks only rerun
 * refresh on the list already held. Results come back as LiveData: updateResultsView fills items
 * and filteredItems and then calls refresh, and handoverResultsView fills the scheme spinner after
 * a sector is picked.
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
import ui.state.Content
import ui.state.StateAdapter
import ui.dialog.BaseDialogFragment
import app.databinding.FragmentWorkMonitoringBinding
import app.databinding.WorkFormBinding2
import app.datepicker.ItemActionHandler
import app.model.SchemeDataResponse
import app.model.WorkListResponse
import app.model.WorkMonitoringModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.session.SessionManager
import app.util.toSafeString
import kotlinx.coroutines.launch
import app.filter.work_monitoring_filterCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import java.util.ArrayList

class WorkMonitoringFragment : BaseDialogFragment() {
    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentWorkMonitoringBinding
    /**
     * While this is null, a scheme list that arrives in handoverResultsView is put on no spinner.
     */
    var filterBinding: WorkFormBinding2? = null
    /**
     * Scoped to the host activity, so this view model and its LiveData are shared with that
     * activity's other fragments and outlive this fragment's view.
     */
    val viewModel: WorkMonitoringViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment framework attaches the returned root.
        binding = FragmentWorkMonitoringBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Only a true value is flipped, to false, so the loading observer empties the filter
        // adapter and the filter row goes away. False and null are left as they are.
        if (viewModel.loading.value == true)
            viewModel.loading.value = viewModel.loading.value?.not()
        super.onResume()
    }

    override fun onPause() {
        // Every pause requests the list again, by the current picks.
        requestWorks()
        super.onPause()
    }

    companion object {
        /**
         * Adapter position the list scrolls to when the filter row is shown; the ConcatAdapter
         * puts the filter row there.
         */
        private const val DEFAULT_POSITION = 0
        fun WorkMonitoringFragment.refresh() {
            // Filters the work list by the filter row's picks and fields and publishes it (it
            // published the last filtered list, so a spinner's pick changed nothing)
            lifecycleScope.launch { work_monitoring_filterCoroutine(this@refresh) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        // This order sets the rows: the filter row first, then the works, then the no-data row,
        // each taken from its lazy StateAdapter.
        val adapter = ConcatAdapter(
            filterAdapter.concatAdapter,
            workListAdapter.concatAdapter,
            emptyAdapter.concatAdapter
        )
        binding.recyclerView.adapter = adapter
    }

    override fun setupListeners() {
        // The list is requested when the screen opens, unfiltered.
        resetFilters()
    }

    override fun setupObservers() {
        // The header is visible only after the work list failed to load, and its button asks again
        // with every filter empty.
        binding.header.button.setOnClickListener {
            resetFilters()
        }
    }

    /**
     * An empty string means no filter. Year, work type, category and agency go to the server
     * through requestWorks; selectedTypeName and selectedStatusName are set by listeners that call
     * refresh instead.
     */
    var selectedAgencyName = ""
    var selectedCategoryName = ""
    var selectedTypeName = ""
    var selectedItemName = ""
    /**
     * Holds the last full list from the server; filteredItems is reset to a copy of it on each
     * successful load, before refresh runs.
     */
    val items = ArrayList<WorkMonitoringModel>()
    val filteredItems = ArrayList<WorkMonitoringModel>()
    var selectedYearName = ""
    var selectedWorkTypeName = ""
    var selectedStatusName = ""
    var selectedWorkName = ""
    var selectedDepartmentNumber = ""
    var selectedTsNumber = ""
    var selectedFsNumber = ""
    var selectedFsAmount = ""
    var selectedWorkAmount = ""
    /**
     * Registers three observers on the view model's LiveData, all tied to the view lifecycle so
     * they stop when the view is destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        // The value decides whether the filter row exists: true gives the filter adapter a
        // one-item success state and scrolls to the top, and false gives it an empty one.
        viewModel.loading.observe(viewLifecycleOwner) { hasData ->
            if (hasData != null) {
                filterAdapter.setState(
                    if (hasData) Resource.success(listOf("test"))
                    else Resource.success(emptyList())
                )
                // The filter adapter's state is replaced as a whole, so the whole adapter is
                // redrawn.
                filterAdapter.concatAdapter.notifyDataSetChanged()

                if (hasData) {
                    binding.recyclerView.scrollToPosition(DEFAULT_POSITION)
                }
            }
        }

        // The list is visible only on SUCCESS and the error header only on ERROR; during LOADING
        // both are hidden.
        viewModel.updateResultsView.observe(viewLifecycleOwner) { result ->
            result?.let { resource ->
                binding.recyclerView.visibility =
                    if (resource.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                binding.header.root.visibility =
                    if (resource.status == ResourceStatus.ERROR) View.VISIBLE else View.GONE

                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        val response = resource.data as WorkListResponse?
                        response?.workMonitoringList?.let {
                            // Only a non-null list replaces the held works. With a null list the
                            // previous items and filteredItems are kept, and refresh still runs on
                            // them.
                            items.clear()
                            items.addAll(it)
                            filteredItems.clear()
                            filteredItems.addAll(items)
                        }
                        refresh()
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
                        // Falls back to the app's default error text when the response carries no
                        // message.
                        binding.header.setSubtitle(
                            resource.message
                                ?: getString(R.string.default_error_message)
                        )
                    }

                    ResourceStatus.LOADING -> showMessage(getString(R.string.please_wait), false)
                }
            }
        }

        // Carries the schemes of the sector asked for through getSchemeBySector;
        // stateSelectedListener also reads its current value to map a spinner position to a
        // scheme.
        viewModel.handoverResultsView.observe(viewLifecycleOwner) { result ->
            result?.let { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        // Replaces the scheme spinner's items; when the response has no data,
                        // setItem is given null.
                        filterBinding?.spinnerFirst?.setItem((resource.data as SchemeDataResponse?)?.schemesList)
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
                    }

                    ResourceStatus.LOADING -> showMessage(getString(R.string.please_wait), true)
                }
            }
        }
    }

    val onWorkClickListener: ItemActionHandler<Any> = object : ItemActionHandler<Any> {
        override fun onItemClick(item: Any) {
            // Every item passed to this handler is cast to WorkMonitoringModel.
            val motor = item as WorkMonitoringModel
            val context = requireContext()
            val workId = motor.proposalWorkID.toSafeString()
            val workName = motor.workName.toSafeString()
            // The work's id and name are passed to the detail screen as these two extras.
            val intent = Intent(context, WorkDetailActivity::class.java)
                .putExtra("args_work_id", workId)
                .putExtra("args_work_name", workName)
            context.startActivity(intent)
        }
    }
    /**
     * Reads the year list. Example: position 0 sets selectedYearName to "" for all years, and
     * position 2 sets it to that row's financialYearId; either way the list is requested again.
     */
    val agencySelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A null filter set or a null year list leaves the selection and the list unchanged.
            SessionManager.getFilterData(requireContext())?.masterYear?.get(position)?.let { data ->
                selectedYearName = if (position != 0) data.financialYearId.toSafeString() else ""
                requestWorks()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val categorySelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 clears the agency filter; any other position sends that row's
            // AgencyMasterId to the server.
            SessionManager.getFilterData(requireContext())?.masterAgencyLevelOneList?.get(position)
                ?.let { item ->
                    selectedAgencyName = if (position != 0) item.AgencyMasterId.toSafeString() else ""
                    if (position != 0) {
                        item.AgencyMasterName.toSafeString()
                    }
                    requestWorks()
                }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    val typeSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The district's English name is applied locally by refresh, with no new request;
            // position 0 clears it.
            SessionManager.getFilterData(requireContext())?.masterDistrict?.get(position)?.let { item ->
                selectedTypeName =
                    if (position == 0) "" else item.districtEng.toSafeString()
                refresh()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    val stateSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Positions are mapped through the last scheme response held in handoverResultsView;
        // before any such response, a pick does nothing.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            (viewModel.handoverResultsView.value as Resource<*>?)?.let { resource ->
                (resource.data as SchemeDataResponse?)?.schemesList?.get(position)?.let { item ->
                    // The sector's schemes as the server gives them, with no "All" row: position 0 is a scheme too.
                    selectedCategoryName = item.SchemeID.toSafeString()
                    requestWorks()
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The work-status pick is applied locally by refresh, with no new request.
            SessionManager.getFilterData(requireContext())?.masterWorkStatus?.get(position)?.let { item ->
                if (position != 0) {
                    item.getWorkStatus().toSafeString()
                }
                // The status's name, which the rows carry (its id matched none), and "" for position 0.
                selectedStatusName = if (position == 0) "" else item.getWorkStatus().toSafeString()
                refresh()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    val statusSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Example: picking position 3 stores that sector's departmentId, clears the scheme,
            // asks for that sector's schemes and requests works. Position 0 clears the sector
            // filter but still asks for schemes by row 0's departmentId.
            SessionManager.getFilterData(requireContext())?.masterSector?.get(position)?.let {
                selectedWorkTypeName = if (position != 0) it.departmentId.toSafeString() else ""
                selectedCategoryName = ""   // the scheme picked was one of the earlier sector's
                viewModel.getSchemeBySector(it.departmentId.toSafeString())
                requestWorks()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /** The work list asked for by the picked financial year, sector and scheme, which the rows do not carry, and agency: the server filters by them. */
    fun requestWorks() = viewModel.getWorkList(selectedYearName, selectedWorkTypeName, selectedCategoryName, "", "", "", "", "", "", "", selectedAgencyName, "")

    /**
     * Sends every filter empty but leaves the selected fields as they are, so a later requestWorks
     * sends the earlier picks again.
     */
    fun resetFilters() {
        viewModel.getWorkList("", "", "", "", "", "", "", "", "", "", "", "")
    }

    /**
     * Filled by the loading observer with one placeholder item or none; the filter layout is bound
     * by WorkMonitoringItemBinder.
     */
    val filterAdapter: StateAdapter<String> by lazy {
        StateAdapter(
            StateAdapter.Builder<String>(
                this,
                Content(
                    layout = R.layout.layout_filter_work_monitoring,
                    binder = WorkMonitoringItemBinder(this)
                )
            )
        )
    }

    /**
     * Each work row's tap goes to onWorkClickListener, which opens the detail screen.
     */
    val workListAdapter: StateAdapter<WorkMonitoringModel> by lazy {
        StateAdapter(
            StateAdapter.Builder<WorkMonitoringModel>(
                this,
                Content(
                    layout = R.layout.layout_work_list_item,
                    listener = onWorkClickListener
                )
            )
        )
    }

    /**
     * Draws the no-data layout, with no binder or listener.
     */
    val emptyAdapter: StateAdapter<String> by lazy {
        StateAdapter(
            StateAdapter.Builder<String>(
                this,
                Content(
                    layout = R.layout.layout_no_data
                )
            )
        )
    }
}
