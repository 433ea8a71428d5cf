/*
 * Shows a filterable list of TS rows in one RecyclerView, built as a filter row, the list rows and
 * a no-data row. Spinner listeners store the picked codes. Agency, sector, scheme and agencyId
 * picks call requestTsList, which asks TSViewModel for a new list. City and status picks only call
 * reloadData, which refilters rows already held. The workList observer sorts each successful
 * result, copies it into tsList and originalTsList and then calls reloadData; the loadingMutable
 * observer shows or hides the filter row, and the timesheet observer fills the scheme spinner.
 * Tapping a row opens ASDetailActivity for a result, and coming back requests the list again.
 */
package com.fenvetro.worksschememonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.filter.AsIssuedFirstComparator
import app.filter.CreateTSFragmentBase
import app.filter.createTSFilterCoroutine
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import app.databinding.FragmentCreateTsBinding
import app.databinding.LayoutFilterTsBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.datepicker.ItemActionHandler
import app.model.TSbyAgencyData
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.session.SessionManager
import ui.state.Content
import ui.state.StateAdapter
import app.util.StringUtils

class CreateTSFragment : CreateTSFragmentBase() {

    companion object {
        /**
         * Position 0 counts as no selection. Choosing it resets cityCode, status and the year,
         * sector and agency codes to empty strings instead of taking values from that entry.
         */
        private const val NO_INDEX = 0
    }

    /**
     * activityViewModels shares this TSViewModel with the host activity, so loadingMutable,
     * workList and timesheet keep their values across this fragment's views.
     */
    private val viewModel by activityViewModels<TSViewModel>()
    private lateinit var binding: FragmentCreateTsBinding
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Stays null until something outside this class assigns it; while it is null, the timesheet
     * observer skips filling the scheme spinner.
     */
    var spinnerBinding: LayoutFilterTsBinding? = null
    /**
     * cityCode and status are never passed to getAgencyList; their listeners only call reloadData.
     */
    internal var cityCode = ""
    private var agencyCode = ""
    private var deptCode = ""
    private var schemeCode = ""
    private var agencyId = ""
    internal var status = ""
    /**
     * workName, asNumber and workAmount are not assigned anywhere in this class and start empty.
     */
    internal var workName = ""
    internal var asNumber = ""
    internal var workAmount = ""

    /**
     * Both lists are replaced with the same sorted rows on each successful workList result.
     */
    internal val tsList = arrayListOf<TSbyAgencyData>()
    internal val originalTsList = arrayListOf<TSbyAgencyData>()

    /**
     * Taps on these rows go to itemClickListener.
     */
    internal val agencyAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<TSbyAgencyData>(layout = R.layout.layout_item_ts_by_agency, listener = itemClickListener)
            )
        )
    }

    /**
     * Holds either one item or none, as set by the loadingMutable observer; its binder is given
     * this fragment.
     */
    private val filterAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<String>(R.layout.layout_filter_ts, binder = CreateTsItemBinder(this@CreateTSFragment))
            )
        )
    }

    internal val noDataAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(this, Content<String>(layout = R.layout.layout_no_data))
        )
    }

    /**
     * position indexes masterYear directly, so the spinner entries must follow that list's order,
     * with the no-selection entry at 0. If the filter data or the entry is null, agencyCode is
     * left as it was and no request is sent.
     */
    internal val agencySelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            val agency = SessionManager.getFilterData(requireContext())?.masterYear?.get(position)
            agency?.let {
                agencyCode = if (position != NO_INDEX) StringUtils.toSafeString(it.financialYearId) else ""
                requestTsList()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    internal val workSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            val work = SessionManager.getFilterData(requireContext())?.masterSector?.get(position)
            work?.let {
                deptCode = if (position != NO_INDEX) StringUtils.toSafeString(it.departmentId) else ""
                // The scheme picked was one of the sector before; a new sector's schemes, once set,
                // pick their own.
                schemeCode = ""
                // Schemes are fetched only for a real sector; picking position 0 clears schemeCode
                // but leaves the scheme spinner's current items in place.
                if (position != NO_INDEX) {
                    viewModel.getSchemeBySectorId(StringUtils.toSafeString(it.departmentId))
                }
                requestTsList()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    internal val itemSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            // position indexes the timesheet schemesList, the same list the timesheet observer
            // puts into fourthSpinner. There is no NO_INDEX check here: position 0 takes the
            // SchemeID of the first scheme.
            val scheme = viewModel.timesheet.value?.data?.schemesList?.get(position)
            scheme?.let {
                schemeCode = StringUtils.toSafeString(it.SchemeID)
                requestTsList()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    internal val yearSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            val res = SessionManager.getFilterData(requireContext())
            val cityId = res?.masterDistrict?.get(position)
            cityId?.let {
                // The entry's districtEng value becomes cityCode, and only a local refilter
                // follows, with no new request.
                cityCode = if (position != NO_INDEX) StringUtils.toSafeString(it.districtEng) else ""
                reloadData()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    internal val periodSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            val res = SessionManager.getFilterData(requireContext())
            res?.masterAgencyLevelOneList?.get(position)?.let {
                // AgencyMasterId becomes agencyId, which requestTsList sends as the eighth
                // argument of getAgencyList.
                agencyId = if (position != NO_INDEX) StringUtils.toSafeString(it.AgencyMasterId) else ""
                requestTsList()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    internal val statusSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, v: View?, position: Int, id: Long) {
            val res = SessionManager.getFilterData(requireContext())
            res?.masterApprovalStatus?.get(position)?.let {
                // Position 0 clears status; any other position takes the entry's status text, and
                // the rows are then refiltered locally.
                status = if (position != NO_INDEX) StringUtils.toSafeString(it.status) else ""
                if (position != NO_INDEX) {
                    StringUtils.toSafeString(it.proposalStatusId)
                }
                reloadData()
            }
        }

        override fun onNothingSelected(view: AdapterView<*>?) {
            /** Not-implemented **/
        }
    }

    private val itemClickListener = ItemActionHandler<TSbyAgencyData> { model ->
        val intent = Intent(requireContext(), ASDetailActivity::class.java).apply {
            // The row's proposalWorkID is sent as a string under the "args_work_id" key.
            putExtra("args_work_id", StringUtils.toSafeString(model.proposalWorkID))
        }
        // startForResult is lateinit, so a tap before setupViews has run would throw
        // UninitializedPropertyAccessException.
        startForResult.launch(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateTsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // A true flag is turned to false, but postValue delivers it later on the main thread, not
        // before this returns. A false or null value is left alone.
        if (viewModel.loadingMutable.value == true) {
            viewModel.loadingMutable.postValue(viewModel.loadingMutable.value?.not())
        }
        super.onResume()
    }

    /**
     * Recycler view for project list item.
     * */
    override fun setupViews() {
        // The "default_fy" key is removed every time the views are set up.
        PrefsHelper.remove(requireContext(), "default_fy")
        with(binding) {
            // The order sets what the user sees from top to bottom: the filter row, then the TS
            // rows, then the no-data row.
            val concat = ConcatAdapter(
                filterAdapter.concatAdapter,
                agencyAdapter.concatAdapter,
                noDataAdapter.concatAdapter
            )
            mRecyclerView.adapter = concat
        }
        val contract = ActivityResultContracts.StartActivityForResult()
        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // call has to stay in an early setup step. Back from the detail screen, the list is asked
        // for again, so a TS sent or reverted there shows its new status.
        startForResult = registerForActivityResult(contract) { requestTsList() }
    }

    override fun setupListeners() {
        // The first request goes out with the codes still empty unless a listener has already set
        // one.
        requestTsList()
    }

    override fun setupObservers() {
        // The included layout is shown only for an ERROR result, so tapping it retries the same
        // request with the current codes.
        binding.mIncludedLayout.root.setOnClickListener {
            requestTsList()
        }
    }

    /**
     * Track specified work list data changes from remote/server
     * */
    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        viewModel.loadingMutable.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    // A single item makes the filter adapter bind exactly one filter row.
                    // notifyDataSetChanged then redraws the whole concat, since the change is not
                    // given item by item.
                    filterAdapter.setState(Resource.success(listOf("test")))
                    filterAdapter.concatAdapter.notifyDataSetChanged()
                    // Scrolls to the top so the newly shown filter row is in view.
                    binding.mRecyclerView.apply { scrollToPosition(0) }
                }
                false -> {
                    // An empty list removes the filter row, and the TS rows move up.
                    filterAdapter.setState(Resource.success(emptyList()))
                    filterAdapter.concatAdapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.workList.observe(viewLifecycleOwner) {
            it?.let {
                with(binding) {
                    // On LOADING both the list and the error view are hidden; only SUCCESS shows
                    // the list, and only ERROR shows the error view.
                    mRecyclerView.isVisible = it.status == ResourceStatus.SUCCESS
                    mIncludedLayout.root.isVisible = it.status == ResourceStatus.ERROR
                    when (it.status) {
                        ResourceStatus.SUCCESS -> {
                            hideLoading()
                            // A null tsByAgencyData leaves both lists with their previous rows and
                            // skips reloadData. A list of 0 or 1 rows is not sorted. For 3 rows,
                            // the sort runs once and both lists get the same sorted order.
                            it.data?.tsByAgencyData?.let { data ->
                                if (data.size > 1) { data.sortWith(AsIssuedFirstComparator()) }
                                tsList.clear(); tsList.addAll(data)
                                originalTsList.clear(); originalTsList.addAll(data)
                                reloadData()
                            }
                        }
                        ResourceStatus.ERROR -> {
                            hideLoading()
                            // The server message is used if there is one, else the default error
                            // string, and it is set as the error view's title.
                            val err = it.message ?: getString(R.string.default_error_message)
                            mIncludedLayout.setTitle(err)
                        }
                        ResourceStatus.LOADING -> {
                            showMessage(getString(R.string.please_wait), false)
                        }
                    }
                }
            }
        }

        viewModel.timesheet.observe(viewLifecycleOwner) { res ->
            res?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        // The unchecked cast lets setItem take the schemes as List<Any>, and a
                        // null schemesList is passed on as null.
                        val spinner: SmartMaterialSpinner<Any>? = spinnerBinding?.fourthSpinner as SmartMaterialSpinner<Any>?
                        spinner?.setItem(it.data?.schemesList as List<Any>?)
                    }
                    ResourceStatus.ERROR -> {
                        hideLoading()
                    }
                    ResourceStatus.LOADING -> {
                        showMessage(getString(R.string.please_wait), true)
                    }
                }
            }
        }
    }

    /**
     * Filters the work list by the filter row's fields and republishes it below the filters, on
     * the main thread, one run after another (runs on IO cleared and refilled the same list at once,
     * so a row could show twice).
     * */
    internal fun reloadData() {
        // Each call starts a new coroutine in the fragment's lifecycleScope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch { createTSFilterCoroutine(this@CreateTSFragment) }
    }

    private fun requestTsList() {
        // The logged-in user is read again on every request, so its ssoId is always the current
        // one.
        val loginData = SessionManager.getLoggedUser(requireContext())
        val id = loginData?.ssoId
        // The picked financial year, sector and scheme, which the rows do not carry, and agency
        // narrow the request with the SSO id; the other filters are sent empty, as reloadData
        // applies them to the rows. A missing id is sent as an empty string, not null.
        viewModel.getAgencyList(agencyCode, deptCode, schemeCode, "", "", "", "", agencyId, "", id ?: "")
    }
}
