/*
 * Shows a list of tender assignments. setupViews asks the shared view model for tenders and puts
 * three sections into one RecyclerView through a ConcatAdapter: a filter panel row, the tender
 * rows and a no-data layout. The view model's loading flag shows or hides the filter panel. Its
 * tenderList resource sets what is visible, the header message and the rows kept in tenders. Each
 * successful load and each district, agency or tender-status spinner change reruns the search
 * through refreshList on a background job, while the year spinner asks the view model again for
 * the picked financial year. Tapping a row opens that tender's detail screen.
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
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import app.filter.tendersearchCoroutine
import app.filter.TenderAssignmentFragmentBase
import app.databinding.FragmentTenderAssignmentBinding
import app.util.toSafeString
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.TenderAssignmentData
import app.session.SessionManager.getFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus

class TenderAssignmentFragment : TenderAssignmentFragmentBase() {

    private lateinit var binding: FragmentTenderAssignmentBinding
    /**
     * Scoped to the host activity, so its loading flag and tender list outlive this fragment's
     * view and are shared with anything else in that activity that asks for the same view model
     * type.
     */
    private val viewModel: TenderAssignmentViewModel by activityViewModels()
    /**
     * Rows from the last successful load; cleared and refilled on each SUCCESS before the search
     * runs.
     */
    val tenders = arrayListOf<TenderAssignmentData>()

    /**
     * Emptied on every successful load, so a selection never carries over into a newly loaded
     * list.
     */
    val selectedTenders = arrayListOf<TenderAssignmentData>()

    /**
     * categoryFilter, statusFilter and yearFilter are set by the spinner listeners below, and each
     * is reset to the empty string when position 0 is picked.
     */
    var keyword = ""
    var categoryFilter = ""
    var statusFilter = ""
    var departmentFilter = ""
    var yearFilter = ""
    var dateFilter = ""
    var ownerFilter = ""
    var regionFilter = ""
    /** The picked financial year, which the rows do not carry: the list is asked for by it. */
    var fYear = ""
    /** The search run last; an earlier one still under way is dropped, so that its late result can't replace the later one's. */
    private var search: Job? = null

    /**
     * Built lazily on first use in setupViews. Its state is one item while the filter panel is
     * shown and an empty list while it is hidden, so the panel appears as a single row above the
     * tenders.
     */
    private val filterAdapter: StateAdapter<String> by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                content = Content(
                    R.layout.layout_filter_tender_assignment,
                    binder = TenderAssignmentItemBinder(this)
                )
            )
        )
    }
    /**
     * Being lazy, it reads itemClickListener only on first use, by which time that listener,
     * declared further down, has already been set.
     */
    val tenderAdapter: StateAdapter<TenderAssignmentData> by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                content = Content(R.layout.item_tender_list, itemClickListener)
            )
        )
    }
    /**
     * Third and last section of the combined list.
     */
    val emptyAdapter: StateAdapter<Any> by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                content = Content(R.layout.layout_no_data)
            )
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTenderAssignmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        // While the filter panel is open it is closed, as on the other works lists.
        if (viewModel.loading.value == true) {
            viewModel.toggleFilter()
        }
        super.onStart()
    }

    override fun setupViews() {
        // Called with no argument because no financial year has been picked yet.
        viewModel.assignTender()

        // The order of the sections here is the order on screen: filter panel, then tenders, then
        // the no-data layout.
        binding.recyclerView.adapter = ConcatAdapter(
            filterAdapter.concatAdapter,
            tenderAdapter.concatAdapter,
            emptyAdapter.concatAdapter
        )
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {

        // The header is visible only after an ERROR, so this button retries the request with the
        // financial year picked last.
        binding.includeHeader.button.setOnClickListener {
            viewModel.assignTender(fYear)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        // While loading is true the panel row is shown and the list is scrolled to the top so the
        // panel is in view. The single placeholder item only makes the adapter draw one row.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                filterAdapter.setState(
                    Resource.success(
                        listOf("test")
                    )
                )
                filterAdapter.concatAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(0)
            } else {
                filterAdapter.setState(
                    Resource.success(
                        emptyList()
                    )
                )
                filterAdapter.concatAdapter.notifyDataSetChanged()
            }
        }
        viewModel.tenderList.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            // Only SUCCESS shows the list and only ERROR shows the header, so while LOADING both
            // are hidden.
            binding.recyclerView.visibility =
                if (resource.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
            binding.includeHeader.root.visibility =
                if (resource.status == ResourceStatus.ERROR) View.VISIBLE else View.GONE
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Example: a success carrying 12 rows replaces whatever tenders held with
                    // those 12, and a null list leaves tenders empty.
                    tenders.clear()
                    selectedTenders.clear()
                    resource.data?.tenderAssignmentList?.let { tenders.addAll(it) }
                    // Runs the search over the new rows with the current filter values.
                    refreshList(this@TenderAssignmentFragment)
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // Falls back to the default error text when the resource carries no message.
                    binding.includeHeader.setSubtitle(
                        resource.message ?: getString(R.string.default_error_message)
                    )
                }

                ResourceStatus.LOADING -> {
                    showMessage(getString(R.string.please_wait), false)
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Runs on the fragment's lifecycleScope, so the filter work is cancelled with the
         * fragment's lifecycle; a search still under way is cancelled first.
         */
        fun refreshList(fragment: TenderAssignmentFragment) {
            fragment.search?.cancel()
            fragment.search = fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = { tendersearchCoroutine(fragment) }
            )
        }
    }
/// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Filter Adapter
    val typeFilterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // The spinner position indexes the master list directly, so the spinner entries must
            // follow the list order. When no filter data is stored, nothing is asked for.
            getFilterData(requireContext())?.masterYear?.get(position)?.let {
                // Example: picking position 3 stores that entry's financialYearId as text and
                // reloads through the view model, while position 0 sends the empty string.
                fYear = if (position != 0) it.financialYearId.toSafeString() else ""
                viewModel.assignTender(fYear)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val categoryFilterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // Uses the same position-to-entry rule as the year spinner. The picked district's
            // English name becomes categoryFilter, and the search reruns over the loaded rows
            // instead of reloading them.
            getFilterData(requireContext())?.masterDistrict?.get(position)?.let {
                categoryFilter = if (position == 0) {
                    ""
                } else {
                    it.districtEng.toSafeString()
                }
                refreshList(this@TenderAssignmentFragment)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val statusFilterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // The agency level one name at that position becomes statusFilter, and position 0
            // clears it.
            getFilterData(requireContext())?.masterAgencyLevelOneList?.get(position)?.let {
                statusFilter = if (position == 0) {
                    ""
                } else {
                    it.AgencyMasterName.toSafeString()
                }
                refreshList(this@TenderAssignmentFragment)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val departmentFilterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            getFilterData(requireContext())?.masterTenderStatusList?.get(position)
                ?.let {
                    // the filter matches the row's tender status against yearFilter
                    yearFilter = if (position == 0) {
                        ""
                    } else {
                        it.tenderStatus.toSafeString()
                    }
                    refreshList(this@TenderAssignmentFragment)
                }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
/// <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Filter Adapter
    /// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Tender list Adapter
    private val itemClickListener = object : ItemActionHandler<TenderAssignmentData> {
        // requireContext throws if the fragment is detached when the tap arrives.
        override fun onItemClick(model: TenderAssignmentData) {
            val context = requireContext()
            // The detail screen receives proposalWorkID as a string under the key tender_id.
            val intent = Intent(
                context,
                TenderDetailActivity::class.java
            ).putExtra("tender_id", model.proposalWorkID.toSafeString())
            context.startActivity(intent)
        }
    }
/// <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< Tender list Adapter
}
