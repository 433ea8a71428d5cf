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
import app.databinding.RecyclerBinding2
import app.datepicker.ItemActionHandler
import app.model.Agency
import app.model.Department
import app.model.District
import app.model.FinancialYear2
import app.model.WorkMonitoringModel
import app.model.WorkStatus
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
    private lateinit var binding: RecyclerBinding2

    private val filterAdapter by lazy {
        StateAdapter(StateAdapter.Builder<String>(this, Content(
            layout = R.layout.layout_filter_work_monitoring,
            binder = InspectionComposeBindingAdapter(this),
        )))
    }

    private val workListAdapter by lazy {
        StateAdapter(StateAdapter.Builder<WorkMonitoringModel>(this, Content(
            layout = R.layout.layout_work_list_item,
            listener = workClickListener,
        )))
    }

    private val emptyAdapter by lazy {
        StateAdapter(StateAdapter.Builder<String>(this, Content(layout = R.layout.layout_no_data)))
    }

    private val workClickListener = object : ItemActionHandler {
        override fun onItemClick(model: Any?) {
            // This cast throws ClassCastException for any item that isn't a WorkMonitoringModel.
            val workModel = model as WorkMonitoringModel
            // A work with no workId opens nothing. The id goes to SubmitInspectionActivity as an
            // Int extra under "args_work_id".
            workModel.workId?.let {
                val workId = it.toInt()
                val context = requireContext()
                context.startActivity(Intent(context, SubmitInspectionActivity::class.java).putExtra("args_work_id", workId))
            }
        }
    }


    /**
     * An empty string means no choice for that field. The unit and stage listeners set it when
     * position 0 is picked.
     */
    var selectedStatus: String = ""
    var selectedDepartment: String = ""
    var selectedYear: String = ""
    var selectedUnit: String = ""
    var selectedCategory: String = ""
    var selectedArea: String = ""
    var selectedStage: String = ""

    val workList: ArrayList<WorkMonitoringModel> = arrayListOf()
    val allWorkList: ArrayList<WorkMonitoringModel> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // This runs only while the flag is true, so the value handed on is always false. It
        // happens before super.onResume().
        if (viewModel.isLoadingMutable.value == true) viewModel.isLoadingMutable.j(viewModel.isLoadingMutable.value?.not())
        super.onResume()
    }

    override fun setupViews() {
        // ConcatAdapter shows these in order in one list: the filter row first, then the work
        // items, then the no-data layout.
        binding.recyclerView.setAdapter(
            ConcatAdapter(
                filterAdapter.adapter,
                workListAdapter.adapter,
                emptyAdapter.adapter,
            )
        )
    }

    override fun setupListeners() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupObservers() {
        viewModel.isLoadingMutable.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                // A one-item list shows the filter row and an empty list hides it. Only the list
                // size matters here; the item's text is never read.
                filterAdapter.setState(Resource.success(listOf("test")))
                filterAdapter.adapter.notifyDataSetChanged()
                binding.recyclerView.m0(0)
            } else {
                filterAdapter.setState(Resource.success(emptyList()))
                filterAdapter.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Both lists are cleared before the fetch so a reload never adds to old entries. If
            // the fetch returns null, both stay empty.
            workList.clear()
            allWorkList.clear()
            val list = withContext(Dispatchers.IO) { viewModel.getWorkList() }
            list?.let {
                workList.addAll(it)
                // Both lists get the same items. allWorkList holds the whole fetched set and
                // workList is what goes to the adapter.
                allWorkList.addAll(it)
            }
            refreshList()
        }
    }

    // Publishes the current work list to the list adapter.
    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        // The lists are filled on IO, but adapter state and notifyDataSetChanged must run on the
        // main thread. That is why this switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                workListAdapter.setState(Resource.success(workList))
                workListAdapter.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Filter Listeners
     */
    val departmentListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var item: FinancialYear2? = null
            // Spinner positions must line up one-to-one with the session list, or list[position]
            // throws IndexOutOfBoundsException.
            SessionManager.getFilterData(requireContext())?.let {
                it.financialYears?.let { list ->
                    item = list[position]
                }
            }
            // If the session filter data or its list is null, item stays null and nothing is
            // refreshed.
            item?.let {
                if (position != 0) it.id.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val statusListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var item: Department? = null
            SessionManager.getFilterData(requireContext())?.let {
                it.departments?.let { list ->
                    item = list[position]
                }
            }
            item?.let {
                if (position != 0) it.id.toSafeString()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val placeholderListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val unitListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var item: District? = null
            SessionManager.getFilterData(requireContext())?.let {
                it.districts?.let { list ->
                    item = list[position]
                }
            }
            item?.let {
                // Position 0 clears the unit filter to an empty string. Any other position stores
                // the district id as text.
                selectedUnit = if (position == 0) "" else it.id.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val categoryListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var item: Agency? = null
            SessionManager.getFilterData(requireContext())?.let {
                it.agencies?.let { list ->
                    item = list[position]
                }
            }
            item?.let {
                if (position != 0) it.name.toSafeString()
                if (position != 0) it.id.toSafeString()
                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val stageListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            var item: WorkStatus? = null
            SessionManager.getFilterData(requireContext())?.let {
                it.workStatuses?.let { list ->
                    item = list[position]
                }
            }
            item?.let {
                if (position != 0) it.id.toSafeString()
                // The stage filter stores the status name, not its id. Position 0 clears it to an
                // empty string.
                selectedStage = if (position == 0) "" else it.name.toSafeString()

                refreshList()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
