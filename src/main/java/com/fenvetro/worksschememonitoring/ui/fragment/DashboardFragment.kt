/*
 * Shows a works-monitoring dashboard made of four count cards and four MPAndroidChart bar charts,
 * all refilled from LiveData in the activity-scoped DashboardViewModel. Filter spinners are filled
 * from the session's master lists once the MasterDataWorker jobs finish. Picking an item stores a
 * code in one of the four selected* fields and calls requestDashboardData, which posts a loading
 * state and starts fetchDashboardDetails with every filter. The combined dashboard response
 * updates the cards and all four charts in one pass, while separate summary LiveData observers can
 * each refresh one part. Each chart owns an entry list field that is cleared and rebuilt before
 * its render method wraps it in a new BarDataSet and redraws.
 */
package com.fenvetro.worksschememonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import ui.dialog.BaseDialogFragment
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import app.databinding.FragmentDashboardBinding
import kotlinx.coroutines.launch
import app.model.DashFSFundResponse
import app.model.DashFSFundAmountResponse
import app.model.DashWorkPendingResponse
import app.model.DashWorkStatusResponse
import app.model.DashboardCountList
import app.model.DashboardDataResponse
import app.model.DashboardWorkProgressModel
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.session.SessionManager
import app.util.StringUtils
import app.viewmodel.jobs.fetchDashboardDetails

/**
 * setupViews, setupListeners, setupObservers and loadData override hooks of BaseDialogFragment.
 * The first three all read binding, which is lateinit, so onCreateView must have run before any of
 * them or the access throws.
 */
class DashboardFragment : BaseDialogFragment() {

    /**
     * Filter values sent by requestDashboardData. Null means nothing has been chosen yet and is
     * sent as an empty string. The year starts from the saved default_fy preference in setupViews.
     */
    private var selectedFiscalYear: String? = null
    /**
     * Set by the spinnerFour listener to the chosen sector's departmentId as a string, or to empty
     * for position 0.
     */
    private var selectedWorkType: String? = null
    /**
     * Holds the districtCode picked on spinnerTwo from masterDistrict, or empty for position 0. It
     * is passed as the agency argument.
     */
    private var selectedAgency: String? = null
    /**
     * Holds the agencyId picked on spinnerOne from masterAgency, or empty for position 0. It is
     * passed as the region argument.
     */
    private var selectedRegion: String? = null

    /**
     * Assigned in onCreateView. Because the property is lateinit, any earlier access throws.
     */
    private lateinit var binding: FragmentDashboardBinding

    /**
     * One entry list per chart, reused across responses. Each producer clears its list before
     * adding, so a chart never mixes bars from two responses. statusCountEntries feeds
     * chartYearly, workTypeCountEntries feeds chartMonthly, fsAmountEntries feeds chartWeekly and
     * fsAmountSecondEntries feeds chartDaily.
     */
    private val statusCountEntries = ArrayList<BarEntry>()
    private val workTypeCountEntries = ArrayList<BarEntry>()
    private val fsAmountEntries = ArrayList<BarEntry>()
    private val fsAmountSecondEntries = ArrayList<BarEntry>()
    private val workCompletionEntries = ArrayList<BarEntry>()
    private val statusLabels = ArrayList<String>()

    /**
     * Activity-scoped, so this instance and its LiveData outlive a recreated fragment and are
     * shared with other fragments of the activity. An observer attached later receives the latest
     * value already held.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // If the loading flag is true on resume, it is flipped to false. Through the
        // isLoadingMutable observer in setupObservers, this hides includeSummary. A false or null
        // flag is left unchanged.
        if (viewModel.isLoadingMutable.value == true) {
            val isLoadingMutable = viewModel.isLoadingMutable
            isLoadingMutable.value = isLoadingMutable.value?.let { !it }
        }
    }

    override fun setupViews() {
        // Until the year spinner reports a selection, requests use this saved year. If the
        // preference is missing it stays null and is sent as an empty string.
        selectedFiscalYear = PrefsHelper.getString(requireContext(), "default_fy")
        val resources = resources

        // Chart Yearly
        binding.chartYearly.apply {
            // All four charts share this setup: no description, no right axis, pinch zoom and a
            // grid background. Only chartYearly gets no chartGestureListener.
            description.isEnabled = false
            axisRight.isEnabled = false
            e()
            setPinchZoom(true)
            setDrawGridBackground(true)
        }

        // Chart Monthly
        binding.chartMonthly.apply {
            description.isEnabled = false
            setOnChartGestureListener(chartGestureListener)
            axisRight.isEnabled = false
            e()
            setPinchZoom(true)
            setDrawGridBackground(true)
        }

        // Chart Weekly
        binding.chartWeekly.apply {
            description.isEnabled = false
            setOnChartGestureListener(chartGestureListener)
            axisRight.isEnabled = false
            e()
            setPinchZoom(true)
            setDrawGridBackground(true)
        }

        // Chart Daily
        binding.chartDaily.apply {
            description.isEnabled = false
            setOnChartGestureListener(chartGestureListener)
            axisRight.isEnabled = false
            e()
            setPinchZoom(true)
            setDrawGridBackground(true)
        }

        // Card and Icons
        binding.cardExpense.container.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_dashboard_total_scheme,
            null)
        // The counts written later give the card roles: cardExpense shows runningScheme,
        // cardBalance shows totalWorks, cardProfit shows totalWorkCompleted and cardRevenue shows
        // registeredAgency.
        binding.cardExpense.image.setImageResource(R.drawable.ic_scheme)

        binding.cardBalance.container.background = ResourcesCompat.getDrawable(requireContext().resources,
            R.drawable.bg_dashboard_total_user,
            null)
        binding.cardBalance.image.setImageResource(R.drawable.ic_work)

        binding.cardProfit.container.background = ResourcesCompat.getDrawable(requireContext().resources,
            R.drawable.bg_dashboard_total_work,
            null)
        binding.cardProfit.image.setImageResource(R.drawable.ic_work_completed)

        binding.cardRevenue.container.background = ResourcesCompat.getDrawable(requireContext().resources,
            R.drawable.bg_dashboard_registered_agencies,
            null)
        binding.cardRevenue.image.setImageResource(R.drawable.ic_registered_agency)

        // Filter Spinners, filled once MasterDataWorker has kept the masters (on the first open
        // after sign-in it has not yet, and the spinners stayed empty)
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(MasterDataWorker::class.java.name).observe(viewLifecycleOwner) { works ->
            val filter = SessionManager.getFilterData(requireContext())
            // all() returns true on an empty list, so the spinners are also filled when no worker
            // with this tag has been enqueued. If the filter data is still null, nothing is set,
            // and the next WorkInfo change checks again.
            if (filter != null && works.all { it.state.isFinished }) {
                binding.includeSummary.apply {
                    // spinnerThree gets years, spinnerTwo districts, spinnerOne agencies and
                    // spinnerFour sectors. The listeners in setupListeners read these same lists
                    // by spinner position.
                    spinnerThree.setItem(filter.masterYear)
                    spinnerTwo.setItem(filter.masterDistrict)
                    spinnerOne.setItem(filter.masterAgency)
                    spinnerFour.setItem(filter.masterSector)
                }
            }
        }

        // Role 9 users see the scheme and agency totals; other users see their agency name
        val isRoleState = (SessionManager.getUser(requireContext())
            ?.primaryRole == 9)
        if (isRoleState) {
            binding.cardExpense.root.visibility = View.VISIBLE
            binding.cardRevenue.root.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        } else {
            binding.cardExpense.root.visibility = View.GONE
            binding.cardRevenue.root.visibility = View.GONE
            val agencyName = SessionManager
                .getUser(requireContext())
                ?.agencyName

            // The title is shown only for a non-empty agency name. The text is set either way, and
            // a null name leaves the TextView empty.
            if (!agencyName.isNullOrEmpty()) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
            binding.titleText.setText(SessionManager.getUser(requireContext())?.agencyName)
        }
        // This retry button sits in the error panel, which is visible only while the dashboard
        // LiveData is in ERROR. It reruns the request with the current filters.
        binding.includeStatus.button.setOnClickListener {
            requestDashboardData()
        }
    }

    override fun loadData() {}

    override fun setupListeners() {
        binding.includeSummary.apply {
            // spinnerThree sets the year and spinnerFour the sector. spinnerOne's listener stores
            // an agencyId in selectedRegion, and spinnerTwo's stores a districtCode in
            // selectedAgency.
            spinnerThree.setOnItemSelectedListener(fyItemSelectedListener)
            spinnerFour.setOnItemSelectedListener(workTypeItemSelectedListener)
            spinnerOne.setOnItemSelectedListener(regionItemSelectedListener)
            spinnerTwo.setOnItemSelectedListener(agencyItemSelectedListener)
        }
        binding.includeStats.root.setOnClickListener {
        }
    }

    override fun setupObservers() {

        // The request starts before any observer is attached. LiveData gives each new observer its
        // latest value, so a result that arrives first is still shown.
        requestDashboardData()

        statusLabels.add("AS Issued")
        statusLabels.add("TS Issued")
        statusLabels.add("FS Issued")
        statusLabels.add("Work Order Issued")
        statusLabels.add("Work In Progress")
        statusLabels.add("UC Submitted")
        statusLabels.add("CC Submitted")
        statusLabels.add("Handover Completed")
        statusLabels.add("Work Completed")
        statusLabels.add("Work Completed")

        // isLoadingMutable drives only the filter panel includeSummary: true shows it, false hides
        // it and null leaves it unchanged.
        viewModel.isLoadingMutable.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.includeSummary.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // All seven summary observers share one pattern. ERROR only hides the loading message.
        // LOADING shows the please-wait message through the base class. SUCCESS hides it and, for
        // every observer except notices, reads the first row of the expected response type. A null
        // value, data of another type, or an empty or null list leaves the views unchanged.
        viewModel.summary.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashboardCountList)?.run {
                        // Only the first row is used. String templates print a null field as the
                        // text null.
                        dashboardCountList?.firstOrNull()?.let { data ->
                            binding.cardBalance.txtCount.text = "${data.totalWorks}"
                            binding.cardExpense.txtCount.text = "${data.runningScheme}"
                            binding.cardRevenue.txtCount.text = "${data.registeredAgency}"
                            binding.cardProfit.txtCount.text = "${data.totalWorkCompleted}"
                        }
                    }
                }
            }
        }

        // attendanceSummary carries DashboardWorkProgressModel. Its first DashboardWorkProgress
        // row rebuilds the status chart by the same rules as the combined dashboard response.
        viewModel.attendanceSummary.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashboardWorkProgressModel)?.run {
                        DashboardWorkProgress?.firstOrNull()?.let { data ->
                            val length: Int = data.asIssued ?: 0
                            statusCountEntries.clear()
                            // Nine bars sit at x 1 to 9 in this order: AS, TS, FS, work order, in
                            // progress, UC, CC, work completed, handover. An exact zero becomes a
                            // 0.3 bar, so a short bar stays visible, and DefaultValueFormatter(0)
                            // still labels it 0. For example, asIssued 0 gives BarEntry(1f, 0.3f),
                            // while asIssued 14 is passed to StringUtils.toFloat. A null count
                            // does not match == 0 and also goes to StringUtils.toFloat.
                            statusCountEntries.add(BarEntry(1f, if (data.asIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.asIssued)
                            }))
                            statusCountEntries.add(BarEntry(2f, if (data.tsIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.tsIssued)
                            }))
                            statusCountEntries.add(BarEntry(3f, if (data.fsIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fsIssued)
                            }))
                            statusCountEntries.add(BarEntry(4f,
                                if (data.workOrderIssued == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workOrderIssued)
                                }))
                            statusCountEntries.add(BarEntry(5f, if (data.workInProgress == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.workInProgress)
                            }))
                            statusCountEntries.add(BarEntry(6f, if (data.ucAdjusted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ucAdjusted)
                            }))
                            statusCountEntries.add(BarEntry(7f, if (data.ccSubmitted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ccSubmitted)
                            }))
                            statusCountEntries.add(BarEntry(8f, if (data.workCompleted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.workCompleted)
                            }))
                            statusCountEntries.add(BarEntry(9f,
                                if (data.handoverCompleted == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.handoverCompleted)
                                }))

                            // Called only after all nine entries are added, so chartYearly is
                            // never drawn from a partial list.
                            renderWorksCountChart()
                        }
                    }
                }
            }
        }
        // workSummary carries DashWorkPendingResponse, and its first row rebuilds the pending
        // chart on chartMonthly.
        viewModel.workSummary.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashWorkPendingResponse)?.run {
                        dashWorkPendingData?.firstOrNull()?.let { data ->
                            workTypeCountEntries.clear()
                            // Pending counts sit at x 1 to 9 in this order: AS, TS, FS, work
                            // order, in progress, UC, work completed, CC, handover. Unlike the
                            // status chart, null is treated the same as zero, and both become a
                            // 0.3 bar.
                            workTypeCountEntries.add(BarEntry(1f, if (data.asPending == null || data.asPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.asPending)
                            }))
                            workTypeCountEntries.add(BarEntry(2f, if (data.tsPending == null || data.tsPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.tsPending)
                            }))
                            workTypeCountEntries.add(BarEntry(3f, if (data.fsPending == null || data.fsPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fsPending)
                            }))
                            workTypeCountEntries.add(BarEntry(4f,
                                if (data.workOrderPending == null || data.workOrderPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workOrderPending)
                                }))
                            workTypeCountEntries.add(BarEntry(5f,
                                if (data.workInProgressPending == null || data.workInProgressPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workInProgressPending)
                                }))
                            workTypeCountEntries.add(BarEntry(6f, if (data.ucPending == null || data.ucPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ucPending)
                            }))
                            workTypeCountEntries.add(BarEntry(7f,
                                if (data.workCompletedPending == null || data.workCompletedPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workCompletedPending)
                                }))
                            workTypeCountEntries.add(BarEntry(8f, if (data.ccPending == null || data.ccPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ccPending)
                            }))
                            workTypeCountEntries.add(BarEntry(9f,
                                if (data.handoverPending == null || data.handoverPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.handoverPending)
                                }))

                            // Draws these nine pending counts on chartMonthly.
                            renderWorkCompletionChart()
                        }
                    }
                }
            }
        }
        // pendingApprovals carries DashFSFundResponse, and its first row rebuilds the three bars
        // of chartWeekly.
        viewModel.pendingApprovals.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashFSFundResponse)?.run {
                        fsFundTransferData?.firstOrNull()?.let { data ->
                            fsAmountEntries.clear()
                            // The bars are FS issued at x 1, fund transferred at x 2 and their
                            // difference at x 3. Null or zero becomes 0.3.
                            fsAmountEntries.add(BarEntry(1f,
                                if (data.fsIssued == null || data.fsIssued == 0) 0.3f else StringUtils.toFloat(data.fsIssued)))
                            fsAmountEntries.add(BarEntry(2f, if (data.fundTransferred == null || data.fundTransferred == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fundTransferred)
                            }))
                            // The result is null when fsIssued is null, and a null fundTransferred
                            // counts as 0. For example, fsIssued 12 and fundTransferred 5 give 7;
                            // 5 and 5 give 0, drawn as 0.3; 3 and 5 give -2, which is passed on as
                            // is.
                            val fsIssuedToFundTransferred: Int? =
                                data.fsIssued?.minus(data.fundTransferred ?: 0)
                            fsAmountEntries.add(BarEntry(3f,
                                if (fsIssuedToFundTransferred == null || fsIssuedToFundTransferred == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(fsIssuedToFundTransferred)
                                }))

                            renderFsAmountChart()
                        }
                    }
                }
            }
        }
        // recentActivities carries DashFSFundAmountResponse, and its first row rebuilds the three
        // bars of chartDaily.
        viewModel.recentActivities.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashFSFundAmountResponse)?.run {
                        fundTransferAmountList?.firstOrNull()?.let { data ->
                            fsAmountSecondEntries.clear()
                            // The bars are FS issued amount, transferred amount and total
                            // expenditure. A null or zero first value becomes 0.3, and the other
                            // two become 0.5. With zero decimals, both values print as 0.
                            fsAmountSecondEntries.add(BarEntry(1f,
                                if (data.fsIssuedAmount == null || data.fsIssuedAmount == 0) 0.3f else StringUtils.toFloat(data.fsIssuedAmount)))
                            fsAmountSecondEntries.add(BarEntry(2f,
                                if (data.fundTransferredAmount == null || data.fundTransferredAmount == 0) 0.5f else StringUtils.toFloat(
                                    data.fundTransferredAmount)))
                            fsAmountSecondEntries.add(BarEntry(3f,
                                if (data.totalExpenditure == null || data.totalExpenditure == 0) 0.5f else StringUtils.toFloat(
                                    data.totalExpenditure)))

                            renderFsAmountSecondChart()
                        }
                    }
                }
            }
        }
        // alerts carries DashWorkStatusResponse.
        viewModel.alerts.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as? DashWorkStatusResponse)?.run {
                        dashWorksStatusData?.firstOrNull()?.let { data ->
                            workCompletionEntries.clear()
                            // Two points: total works at x 1 and completed works at x 2. Both go
                            // through StringUtils.toFloat with no zero or null check.
                            workCompletionEntries.add(BarEntry(1f,
                                StringUtils.toFloat(data.totalWorks)))
                            workCompletionEntries.add(BarEntry(2f,
                                StringUtils.toFloat(data.workCompleted)))
                        }
                    }
                }
            }
        }
        // notices carries no data that this fragment reads; it only drives the loading message.
        viewModel.notices.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showMessage(getString(R.string.please_wait), true)
                Status.SUCCESS -> {
                    hideLoading()
                }
            }
        }

        viewModel.dashboard.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The status panel shows only on ERROR, and the scroll content only on SUCCESS. During
            // LOADING both are hidden, and only the please-wait message remains.
            binding.includeStatus.root.visibility = if (it.status == Status.ERROR) View.VISIBLE else View.GONE
            binding.scrollView.visibility = if (it.status == Status.SUCCESS) View.VISIBLE else View.GONE
            when (it.status) {
                Status.ERROR -> {
                    hideLoading()
                    // Uses the server message first and falls back to the generic text when it is
                    // null.
                    binding.includeStatus.setSubtitle(it.message ?: getString(R.string.default_error_message))
                }

                Status.LOADING -> {
                    showMessage(getString(R.string.please_wait), true)
                }

                Status.SUCCESS -> {
                    (it.data as? DashboardDataResponse)?.apply {
                        // Same card mapping as the summary observer.
                        masterCount?.firstOrNull()?.let { data ->
                            binding.cardBalance.txtCount.text = "${data.totalWorks}"
                            binding.cardExpense.txtCount.text = "${data.runningScheme}"
                            binding.cardRevenue.txtCount.text = "${data.registeredAgency}"
                            binding.cardProfit.txtCount.text = "${data.totalWorkCompleted}"
                        }
                        // Same rules as the attendanceSummary observer: only an exact zero becomes
                        // 0.3.
                        workProgressStatus?.firstOrNull()?.let { data ->
                            statusCountEntries.clear()
                            statusCountEntries.add(BarEntry(1f, if (data.asIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.asIssued)
                            }))
                            statusCountEntries.add(BarEntry(2f, if (data.tsIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.tsIssued)
                            }))
                            statusCountEntries.add(BarEntry(3f, if (data.fsIssued == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fsIssued)
                            }))
                            statusCountEntries.add(BarEntry(4f,
                                if (data.workOrderIssued == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workOrderIssued)
                                }))
                            statusCountEntries.add(BarEntry(5f, if (data.workInProgress == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.workInProgress)
                            }))
                            statusCountEntries.add(BarEntry(6f, if (data.ucAdjusted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ucAdjusted)
                            }))
                            statusCountEntries.add(BarEntry(7f, if (data.ccSubmitted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ccSubmitted)
                            }))
                            statusCountEntries.add(BarEntry(8f, if (data.workCompleted == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.workCompleted)
                            }))
                            statusCountEntries.add(BarEntry(9f,
                                if (data.handoverCompleted == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.handoverCompleted)
                                }))

                            renderWorksCountChart()
                        }

                        // Same rules as the workSummary observer: null or zero becomes 0.3.
                        workPendingStatus?.firstOrNull()?.let { data ->
                            workTypeCountEntries.clear()
                            workTypeCountEntries.add(BarEntry(1f, if (data.asPending == null || data.asPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.asPending)
                            }))
                            workTypeCountEntries.add(BarEntry(2f, if (data.tsPending == null || data.tsPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.tsPending)
                            }))
                            workTypeCountEntries.add(BarEntry(3f, if (data.fsPending == null || data.fsPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fsPending)
                            }))
                            workTypeCountEntries.add(BarEntry(4f,
                                if (data.workOrderPending == null || data.workOrderPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workOrderPending)
                                }))
                            workTypeCountEntries.add(BarEntry(5f, if (data.workInProgressPending == null || data.workInProgressPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.workInProgressPending)
                            }))
                            workTypeCountEntries.add(BarEntry(6f, if (data.ucPending == null || data.ucPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ucPending)
                            }))
                            workTypeCountEntries.add(BarEntry(7f,
                                if (data.workCompletedPending == null || data.workCompletedPending == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(data.workCompletedPending)
                                }))
                            workTypeCountEntries.add(BarEntry(8f, if (data.ccPending == null || data.ccPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.ccPending)
                            }))
                            workTypeCountEntries.add(BarEntry(9f, if (data.handoverPending == null || data.handoverPending == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.handoverPending)
                            }))

                            renderWorkCompletionChart()
                        }

                        // Same rules as the recentActivities observer: 0.3 for the first bar and
                        // 0.5 for the other two.
                        fsFundTransferAmount?.firstOrNull()?.let { data ->
                            fsAmountSecondEntries.clear()
                            fsAmountSecondEntries.add(BarEntry(1f,
                                if (data.fsIssuedAmount == null || data.fsIssuedAmount == 0) 0.3f else StringUtils.toFloat(data.fsIssuedAmount)))
                            fsAmountSecondEntries.add(BarEntry(2f, if (data.fundTransferredAmount == null || data.fundTransferredAmount == 0) {
                                0.5f
                            } else {
                                StringUtils.toFloat(data.fundTransferredAmount)
                            }))
                            fsAmountSecondEntries.add(BarEntry(3f,
                                if (data.totalExpenditure == null || data.totalExpenditure == 0) 0.5f else StringUtils.toFloat(
                                    data.totalExpenditure)))

                            renderFsAmountSecondChart()
                        }

                        // Same rules as the pendingApprovals observer, including the
                        // issued-minus-transferred third bar.
                        fsFundTransferData?.firstOrNull()?.let { data ->
                            fsAmountEntries.clear()
                            fsAmountEntries.add(BarEntry(1f,
                                if (data.fsIssued == null || data.fsIssued == 0) 0.3f else StringUtils.toFloat(data.fsIssued)))
                            fsAmountEntries.add(BarEntry(2f, if (data.fundTransferred == null || data.fundTransferred == 0) {
                                0.3f
                            } else {
                                StringUtils.toFloat(data.fundTransferred)
                            }))
                            val fsIssuedToFundTransferred: Int? =
                                data.fsIssued?.minus(data.fundTransferred ?: 0)
                            fsAmountEntries.add(BarEntry(3f,
                                if (fsIssuedToFundTransferred == null || fsIssuedToFundTransferred == 0) {
                                    0.3f
                                } else {
                                    StringUtils.toFloat(fsIssuedToFundTransferred)
                                }))

                            renderFsAmountChart()
                        }
                    }
                    // Runs after every section, and also when data is not a DashboardDataResponse,
                    // so SUCCESS always clears the loading message in this observer.
                    hideLoading()
                }
            }
        }
    }

    /**
     * Three colors for the three-bar FS charts. The library picks a bar's color by entry index
     * modulo list size, so with three entries each bar gets its own color.
     */
    private fun getBarColors(): ArrayList<Int> {
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.blue_200, null))
        colors.add(resources.getColor(R.color.pink_200, null))
        colors.add(resources.getColor(R.color.lime_200, null))
        return colors
    }

    /**
     * Nine colors, one for each bar of the nine-position status and pending charts.
     */
    private fun getChartColors(): ArrayList<Int> {
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.blue_200, null))
        colors.add(resources.getColor(R.color.pink_200, null))
        colors.add(resources.getColor(R.color.lime_200, null))
        colors.add(resources.getColor(R.color.deep_purple_200, null))
        colors.add(resources.getColor(R.color.red_200, null))
        colors.add(resources.getColor(R.color.green_200, null))
        colors.add(resources.getColor(R.color.indigo_200, null))
        colors.add(resources.getColor(R.color.teal_300, null))
        colors.add(resources.getColor(R.color.brown_200, null))
        return colors
    }

    /**
     * Request dashboard data API
     */
    internal fun requestDashboardData() {
        // A null session user or ssoId is sent as an empty string, the same as every unset filter.
        val ssoId = SessionManager.getLoggedUser(requireContext())?.ssoId

        val dashboardViewModel = viewModel
        val fiscalYear = selectedFiscalYear.orEmpty()
        val workType = selectedWorkType.orEmpty()
        val agency = selectedAgency.orEmpty()
        val region = selectedRegion.orEmpty()
        val ssoIdValue = ssoId.orEmpty()
        // The loading state is posted to dashboardMutable before the fetch starts. postValue
        // applies it on the main thread on a later pass, whichever thread calls this.
        dashboardViewModel.dashboardMutable.postValue(Resource.loading())
        // Runs in the view model's scope, so the fetch is cancelled only when the view model is
        // cleared, not when this fragment's view is destroyed. fetchDashboardDetails takes year,
        // work type, agency, region and ssoId in that order.
        dashboardViewModel.viewModelScope.launch {
            dashboardViewModel.fetchDashboardDetails(fiscalYear, workType, agency, region, ssoIdValue)
        }
    }

    /**
     * Position DEFAULT_SELECTION_INDEX clears the year filter. Any other position indexes
     * masterYear directly; for example, position 3 reads masterYear[3].financialYear. With no
     * filter data in the session, the year becomes null and is sent as empty. Each selection
     * starts a new request.
     */
    private val fyItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val fy = if (position == DEFAULT_SELECTION_INDEX) {
                ""
            } else {
                SessionManager.getFilterData(
                    requireContext())?.masterYear?.get(position)?.financialYear
            }
            selectedFiscalYear = fy
            requestDashboardData()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }
    /**
     * Follows the same scheme for sectors. Position 0 gives empty; any other position gives the
     * departmentId at that index of masterSector, turned into a string by
     * StringUtils.toSafeString.
     */
    private val workTypeItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val sectorCode = if (position == DEFAULT_SELECTION_INDEX) {
                ""
            } else {
                StringUtils.toSafeString(SessionManager.getFilterData(
                    requireContext())?.masterSector?.get(position)?.departmentId)
            }
            selectedWorkType = sectorCode
            requestDashboardData()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }
    /**
     * For spinnerOne, the agencyId at the same index of masterAgency goes into selectedRegion and
     * is sent as the region argument.
     */
    private val regionItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val agencyCode = if (position == DEFAULT_SELECTION_INDEX) {
                ""
            } else {
                StringUtils.toSafeString(SessionManager.getFilterData(
                    requireContext())?.masterAgency?.get(position)?.agencyId)
            }
            selectedRegion = agencyCode
            requestDashboardData()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }
    /**
     * For spinnerTwo, the districtCode at the same index of masterDistrict goes into
     * selectedAgency and is sent as the agency argument. No string conversion is applied here.
     */
    private val agencyItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val districtCode = if (position == DEFAULT_SELECTION_INDEX) {
                ""
            } else {
                SessionManager.getFilterData(
                    requireContext())?.masterDistrict?.get(position)?.districtCode
            }
            selectedAgency = districtCode
            requestDashboardData()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }

    /**
     * Attached to chartMonthly, chartWeekly and chartDaily. Every callback is empty, so gestures
     * get only the chart's built-in handling, such as pinch zoom.
     */
    private val chartGestureListener = object : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        }

        override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        }

        override fun onChartLongPressed(me: MotionEvent?) {
        }

        override fun onChartDoubleTapped(me: MotionEvent?) {
        }

        override fun onChartSingleTapped(me: MotionEvent?) {
        }

        override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        }

        override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        }

        override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        }
    }

    /**
     * Builds a fresh single-set BarData from fsAmountEntries for chartWeekly, with zero-decimal
     * value labels and no x axis or legend. setFitBars pads the x range by half a bar so the outer
     * bars are not clipped, and invalidate triggers the redraw.
     */
    private fun renderFsAmountChart() {
        val set1 = BarDataSet(fsAmountEntries, "FS Amount")
        set1.isHighlightEnabled = true
        set1.colors = getBarColors()
        set1.valueFormatter = DefaultValueFormatter(0)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.h()
        // Bars half a unit wide at x 1, 2 and 3 leave a half-unit gap between neighbours.
        data.barWidth = 0.5f

        binding.chartWeekly.data = data
        binding.chartWeekly.setFitBars(true)
        binding.chartWeekly.xAxis.isEnabled = false
        (binding.chartWeekly.data as BarData).g()
        binding.chartWeekly.legend.isEnabled = false
        binding.chartWeekly.invalidate()
    }

    /**
     * Same layout as renderFsAmountChart, drawn on chartDaily from fsAmountSecondEntries.
     */
    private fun renderFsAmountSecondChart() {
        val set1 = BarDataSet(fsAmountSecondEntries, "FS Amount")
        set1.isHighlightEnabled = true
        set1.colors = getBarColors()
        set1.valueFormatter = DefaultValueFormatter(0)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.h()
        data.barWidth = 0.5f

        binding.chartDaily.data = data
        binding.chartDaily.setFitBars(true)
        binding.chartDaily.xAxis.isEnabled = false
        (binding.chartDaily.data as BarData).g()
        binding.chartDaily.legend.isEnabled = false
        binding.chartDaily.invalidate()
    }

    /**
     * Draws the nine pending counts on chartMonthly, with colors taken from the nine chart colors
     * followed by green_400. Bar width is not set, so the library default applies.
     */
    private fun renderWorkCompletionChart() {
        val set1 = BarDataSet(workTypeCountEntries, "Works Count")
        set1.isHighlightEnabled = true
        val colors = ArrayList<Int>()
        colors.addAll(getChartColors())
        colors.add(resources.getColor(R.color.green_400, null))
        set1.colors = colors
        set1.valueFormatter = DefaultValueFormatter(0)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.h()

        binding.chartMonthly.data = data
        binding.chartMonthly.setFitBars(true)
        binding.chartMonthly.xAxis.isEnabled = false
        (binding.chartMonthly.data as BarData).g()
        binding.chartMonthly.legend.isEnabled = false
        binding.chartMonthly.invalidate()
    }

    /**
     * Draws the nine status counts on chartYearly. Bars 0.9 wide at unit spacing leave a 0.1 gap
     * between them.
     */
    private fun renderWorksCountChart() {
        val set1 = BarDataSet(statusCountEntries, "Works Count")
        set1.isHighlightEnabled = true
        set1.colors = getChartColors()
        set1.valueFormatter = DefaultValueFormatter(0)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.h()
        data.barWidth = 0.9f

        binding.chartYearly.data = data
        binding.chartYearly.setFitBars(true)
        binding.chartYearly.xAxis.isEnabled = false
        (binding.chartYearly.data as BarData).g()

        // Starting the left axis at 0 makes the 0.3 bars for zero counts rise from the baseline
        // instead of an auto-scaled minimum.
        binding.chartYearly.axisLeft.apply {
            axisMinimum = 0f
        }

        binding.chartYearly.setDrawBarShadow(false)
        binding.chartYearly.xAxis.granularity = 0f

        binding.chartYearly.legend.isEnabled = false

        binding.chartYearly.invalidate()
    }

    companion object {
        /**
         * The spinner position treated as no filter. It sends an empty string instead of indexing
         * a master list, so item 0 of each master list is never read.
         */
        const val DEFAULT_SELECTION_INDEX: Int = 0
    }
}
