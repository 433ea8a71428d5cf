/*
 * Shows one work's details and lets the user act on it in seven collapsible sections: status
 * update, expenditure, inspections, UC submitted, UC adjusted, completion certificate and
 * handover. The work id comes from the launching intent. loadWorkData sends one request per
 * section to the view model, and the LiveData observers and flow collectors in setupObservers put
 * the answers into StateAdapters and cards. Spinner picks are kept in the selected* fields and
 * picked files in the per-section lists, and the click, picker and result listener classes all
 * receive this activity. Which cards show depends on the user's hostel id and on whether any
 * completion certificate is listed.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ActivityWorkDetailBinding
import app.util.toDoubleAmount
import app.util.toIntOrZero
import app.listeners.ActivityResultHandler
import app.listeners.MultiActionClickListener2 as DatePickerClickListener
import app.listeners.FormCheckedChangeListener
import app.listeners.MultiActionClickListener
import app.listeners.WorkDetailClickListener
import app.listeners.WorkDetailClickListener2
import app.listeners.WorkDetailInjectBase
import app.listeners.WorkDetailPickerClickListener
import app.listeners.WorkDetailRemoveListener
import app.listeners.WorkDetailResultListener
import app.model.AppFilterData
import app.model.FileAttachment
import app.model.UcSubmitted
import app.model.WorkInspectionData
import app.model.WorkMonitoringCompletingCertificate
import app.model.WorkMonitoringExpenditure
import app.model.WorkMonitoringHandoverCertificate
import app.model.InspectionListResponse
import app.model.MonthItem
import app.model.SanctionDetail
import app.model.WorkMilestone
import app.model.WorkStatus
import app.model.YearData
import app.session.SessionManager
import app.types.InspectedByType
import app.ui.click.ActionClickListener as SectionActionClickListener
import app.datepicker.toFormattedCurrentTime
import app.datepicker.ItemActionHandler
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.rajat.pdfviewer.PdfViewerActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import java.util.TimeZone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.state.Content
import ui.state.Loading
import ui.state.NoData
import ui.state.StateAdapter

/**
 * Overrides the base class's setup hooks: setupViews, setupObservers, setupBinding and
 * setupListeners.
 */
class WorkDetailActivity : WorkDetailInjectBase() {

    /**
     * Every setup method and observer reaches the section bindings through includedToolbarBinding,
     * so reading this before onCreate assigns it throws.
     */
    lateinit var binding: ActivityWorkDetailBinding

    /**
     * The last status accepted by statusSelectedListener. It stays null until the status spinner
     * reports a pick, and it is the position the spinner is moved back to when a pick is refused.
     */
    var selectedStatus: WorkStatus? = null
    /**
     * The milestone at the picked spinner1 position, read from the current milestoneData list. It
     * is not cleared when a new milestone list arrives.
     */
    var selectedSpinnerItem: WorkMilestone? = null
    /**
     * The year picked in the expenditure section's spSection, taken from masters.masterSimpleYear
     * by position.
     */
    var selectedCategory: YearData? = null
    /**
     * The month picked in the expenditure section's spClass, taken from masters.masterMonth.
     * setupBinding preselects it.
     */
    var selectedType: MonthItem? = null
    /**
     * The first work-detail row from the latest successful workDetailData. Its totalExpenditure is
     * added to the typed amount in the expenditure label, and it stays null until that data
     * arrives.
     */
    var expenditureItem: SanctionDetail? = null

    // true once a completion certificate exists; only "Completed" may then be selected
    var hasDocuments: Boolean = false

    /**
     * Scoped to this activity through viewModels(), so its LiveData and flows outlive a
     * configuration change and are observed again after recreation.
     */
    val viewModel: WorkMonitoringViewModel by viewModels()

    /**
     * Files picked per section before upload. Five of these lists are passed as the same instances
     * to their section's WorkDetailRemoveListener, so that listener and this activity work on one
     * shared list.
     */
    val expenditureDocuments = ArrayList<FileAttachment>()
    val photoDocuments = ArrayList<FileAttachment>()
    val ucSubmittedDocuments = ArrayList<FileAttachment>()
    val ucAdjustedDocuments = ArrayList<FileAttachment>()
    val completionCertDocuments = ArrayList<FileAttachment>()
    val handoverDocuments = ArrayList<FileAttachment>()
    val dateExtensionDocuments = ArrayList<FileAttachment>()

    /**
     * Chooses whose inspections are asked for. loadInspections sends its ordinal, so reordering
     * InspectedByType changes the value sent. The radio group in setupListeners switches it
     * between AGENCY and DEPARTMENT.
     */
    var selectedFileType: InspectedByType = InspectedByType.AGENCY

    /**
     * The works masters as MasterDataWorker saved them before giving each list its leading "All"
     * row (that copy is the filter screens'): the statuses, years and months a user picks here.
     */
    val masters: AppFilterData?
        get() = PrefsHelper.get(this, AppFilterData::class.java, "master_data")

    /**
     * Read once, on first use, from the "args_work_id" extra. When the extra is missing this is
     * null: loadWorkData and loadInspections then do nothing, and the success observers return
     * before refreshing.
     */
    val workId: String? by lazy {
        intent.extras?.getString("args_work_id")
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Results go to WorkDetailResultListener
     * with index 0.
     */
    val tenderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkDetailResultListener(this, 0))

    /**
     * Maps the spinner position straight into masters.masterWorkStatus, so spinner2 must hold that
     * same list, which setupBinding gives it. When masters is null the pick is ignored and
     * selectedStatus keeps its value.
     */
    val statusSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val status = masters?.masterWorkStatus?.get(position) ?: return
            // With a completion certificate on file, any status other than "Completed" shows a
            // non-cancelable alert and returns before selectedStatus is assigned. The earlier
            // status stays in force, and the spinner is moved back to it.
            if (hasDocuments && status.getWorkStatus() != "Completed") {
                // Looks up the previous status by equality in the master list. When there is no
                // previous status or it is not found, the spinner is left on the refused row,
                // although selectedStatus is unchanged.
                selectedStatus?.let { masters?.masterWorkStatus?.indexOf(it) }?.takeIf { it >= 0 }?.let { parent?.setSelection(it) }
                val message = getString(R.string.alert_work_status_completed)
                val close = getString(R.string.close)
                // Shows only a close button, because the positive button is disabled. Being
                // non-cancelable, it can't be dismissed by back or an outside tap.
                showAlertDialog(
                    message = message,
                    negativeButtonTitle = close,
                    isPositiveEnabled = false,
                    isCancelable = false,
                    positiveButtonClickListener = {}
                )
                return
            }
            selectedStatus = status
            // Status id 3 shows group1 with the actual start date label, and id 8 shows it with
            // the actual end date label. Any other id hides group1, though the label text is still
            // set to the end date.
            val statusSection = binding.includedToolbarBinding.bottomSheetLayout
            statusSection.group1.isVisible = status.getWorkStatusId() == 3 || status.getWorkStatusId() == 8
            statusSection.textLabel.text = if (status.getWorkStatusId() == 3) {
                getString(R.string.actual_start_date)
            } else {
                getString(R.string.actual_end_date)
            }
            // Id 5 unticks the checkbox and shows group3. If the box was ticked, unticking fires
            // its listener from setupListeners, which hides group2. Every other id hides both
            // groups directly.
            if (status.getWorkStatusId() == 5) {
                statusSection.checkbox.isChecked = false
                statusSection.group3.isVisible = true
            } else {
                statusSection.group3.isVisible = false
                statusSection.group2.isVisible = false
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Reads viewModel.milestoneData at the moment of the pick, the same list the milestone
     * observer gives spinner1. A pick made while that value holds no data is ignored.
     */
    val milestoneSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            viewModel.milestoneData.value?.data?.milestoneStatusList?.get(position)?.let {
                selectedSpinnerItem = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Relies on spSection having been filled with masters.masterSimpleYear in setupBinding, so
     * that positions line up.
     */
    val categorySelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            masters?.masterSimpleYear?.get(position)?.let {
                selectedCategory = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Also fires for the previous-month preselection in setupBinding, which is how selectedType
     * gets a value before the user touches the spinner.
     */
    val typeSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            masters?.masterMonth?.get(position)?.let {
                selectedType = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * A result reaches the right section only through its handler class and index.
     * WorkDetailResultListener uses 0 to 3 (tender, expenditure, UC adjusted, handover) and
     * ActivityResultHandler uses 0 to 2 (date extension, UC submitted, completion certificate), so
     * each pair must stay distinct.
     */
    val dateExtensionDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    val expenditureDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkDetailResultListener(this, 1))
    val ucSubmittedDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))
    val ucAdjustedDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkDetailResultListener(this, 2))
    val completionCertDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))
    val handoverDocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WorkDetailResultListener(this, 3))

    /**
     * Built lazily on first use in setupViews, which hands its concatAdapter to the status
     * section's history list. It receives its items from the statusHistoryData observer.
     */
    val statusHistoryAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_list_work_update),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * Rows are bound through DataBindingItemBinder. The list is filled from expenditureListData
     * and reloaded after each successful expenditure submit.
     */
    val expenditureAdapter by lazy {
        StateAdapter<WorkMonitoringExpenditure>(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_add_expenditure, binder = DataBindingItemBinder),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * The only adapter here given a Loading state. Its content comes from viewModel.eventFlowView,
     * after loadInspections asks for it.
     */
    val inspectionAdapter by lazy {
        StateAdapter<WorkInspectionData>(
            StateAdapter.Builder(
                content = Content(
                    R.layout.item_inspection_detail,
                    binder = WorkInspectionItemBinder(this)
                ),
                loading = Loading(0),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * Lists submitted UCs, with rows bound by WorkDetailDocumentListBinder, which gets this
     * activity. It is refreshed after every successful UC submit.
     */
    val ucSubmittedAdapter by lazy {
        StateAdapter<UcSubmitted>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_uc_submitted,
                    binder = WorkDetailDocumentListBinder(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }

    /**
     * Opens a UC document. A PDF opens in PdfViewerActivity as a URL, and anything else opens in
     * DocPreviewActivity. For example, "scan.Pdf" gives "Pdf" and opens the viewer, "photo.jpg"
     * opens the preview, and "file" with no dot gives "" and opens the preview.
     */
    val ucDocumentClickListener = object : ItemActionHandler<String> {
        override fun onItemClick(model: String) {
            // The extension is the text after the last '.', for example "a/b.PDF" gives "PDF", or ""
            // when there is none, and it is matched case-insensitively by containment.
            val extension = model.substringAfterLast(".", "")
            if (extension.contains("pdf", true)) {
                val intent = Intent(this@WorkDetailActivity, PdfViewerActivity::class.java)
                intent.putExtra("pdf_file_url", model)
                intent.putExtra("pdf_file_title", "UC Document")
                intent.putExtra("pdf_file_directory", "")
                intent.putExtra("enable_download", true)
                // isPDFFromPath is a static flag on the viewer that every launch shares, so it is
                // reset to false here before each start to make the viewer treat pdf_file_url as a
                // remote URL.
                PdfViewerActivity.isPDFFromPath = false
                startActivity(intent)
            } else {
                DocPreviewActivity.Launcher.start(this@WorkDetailActivity, model)
            }
        }
    }

    /**
     * Routes by the same extension rule as ucDocumentClickListener and opens PDFs in the viewer
     * under the same "UC Document" title.
     */
    val documentClickListener = object : ItemActionHandler<String> {
        override fun onItemClick(model: String) {
            val extension = model.substringAfterLast(".", "")
            if (extension.contains("pdf", true)) {
                val intent = Intent(this@WorkDetailActivity, PdfViewerActivity::class.java)
                intent.putExtra("pdf_file_url", model)
                intent.putExtra("pdf_file_title", "UC Document")
                intent.putExtra("pdf_file_directory", "")
                intent.putExtra("enable_download", true)
                PdfViewerActivity.isPDFFromPath = false
                startActivity(intent)
            } else {
                DocPreviewActivity.Launcher.start(this@WorkDetailActivity, model)
            }
        }
    }

    /**
     * Filled from ucAdjustedListData on success, and reloaded after each successful UC adjustment.
     */
    val ucAdjustedAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_list_uc_adjusted),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * Completion certificates, bound by WorkDetailDocumentItemBinder. The observer that fills it
     * also sets hasDocuments and the card visibility.
     */
    val completionCertAdapter by lazy {
        StateAdapter<WorkMonitoringCompletingCertificate>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_completing_cert,
                    binder = WorkDetailDocumentItemBinder(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * Handover certificates, with rows bound by WorkDetailListItemBinder(this) under this
     * activity's lifecycle.
     */
    val handoverAdapter by lazy {
        StateAdapter<WorkMonitoringHandoverCertificate>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_handover,
                    binder = WorkDetailListItemBinder(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    /**
     * Holds the files picked for an expenditure. The key string given to WorkDetailRemoveListener,
     * together with the list instance, tells the listener which section it acts on.
     */
    val expenditureDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "expenditure_adapter", expenditureDocuments)
                )
            )
        )
    }
    /**
     * Holds the files picked for the date extension, shown in the status section's recyclerView1.
     */
    val dateExtensionDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "date_extension", dateExtensionDocuments)
                )
            )
        )
    }
    /**
     * Holds picked images. It is the only picked-item adapter built without a remove listener.
     */
    val photoAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(R.layout.item_select_images)
            )
        )
    }
    /**
     * Holds the files picked for a UC submission, keyed "uc_submitted_adapter" to
     * ucSubmittedDocuments.
     */
    val ucSubmittedDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "uc_submitted_adapter", ucSubmittedDocuments)
                )
            )
        )
    }
    /**
     * Holds the files picked for a UC adjustment, keyed "uc_adjusted_adapter" to
     * ucAdjustedDocuments.
     */
    val ucAdjustedDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "uc_adjusted_adapter", ucAdjustedDocuments)
                )
            )
        )
    }
    /**
     * Holds the files picked for a completion certificate, keyed "comp_cert_adapter" to
     * completionCertDocuments.
     */
    val completionCertDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "comp_cert_adapter", completionCertDocuments)
                )
            )
        )
    }
    /**
     * Holds the files picked for a handover, keyed "handover_adapter" to handoverDocuments.
     */
    val handoverDocAdapter by lazy {
        StateAdapter<Any>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "handover_adapter", handoverDocuments)
                )
            )
        )
    }

    /**
     * Attaches each section's adapters by their concatAdapter, which also builds the lazy
     * adapters. Each section pairs a list of saved records with a list of picked files, except the
     * inspection section, which has one list.
     */
    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        val content = binding.includedToolbarBinding
        val statusSection = content.bottomSheetLayout
        statusSection.recyclerView2.adapter = statusHistoryAdapter.concatAdapter
        statusSection.recyclerView1.adapter = dateExtensionDocAdapter.concatAdapter
        val expenditureSection = content.headerLayout
        expenditureSection.rvStudents.adapter = expenditureAdapter.concatAdapter
        expenditureSection.rvList.adapter = expenditureDocAdapter.concatAdapter
        content.searchLayout.recyclerList.adapter = inspectionAdapter.concatAdapter
        val ucSubmittedSection = content.resultLayout
        ucSubmittedSection.attachmentList.adapter = ucSubmittedAdapter.concatAdapter
        ucSubmittedSection.documentList.adapter = ucSubmittedDocAdapter.concatAdapter
        val ucAdjustedSection = content.filterLayout
        ucAdjustedSection.recyclerView2.adapter = ucAdjustedAdapter.concatAdapter
        ucAdjustedSection.recyclerView1.adapter = ucAdjustedDocAdapter.concatAdapter
        val completionCertSection = content.basicLayout
        completionCertSection.recyclerView2.adapter = completionCertAdapter.concatAdapter
        completionCertSection.recyclerView.adapter = completionCertDocAdapter.concatAdapter
        val handoverSection = content.yearLayout
        handoverSection.listSecond.adapter = handoverAdapter.concatAdapter
        handoverSection.listFirst.adapter = handoverDocAdapter.concatAdapter

        // The hostel id alone decides which sections this user sees. The UC adjusted card follows
        // the opposite rule from the others.
        val isEditableUser = SessionManager.getUser(this)?.hostelId == 12
        val visibleContent = binding.includedToolbarBinding
        visibleContent.bottomSheetLayout.cardContainer.isVisible = isEditableUser
        visibleContent.headerLayout.cardSearch.isVisible = isEditableUser
        visibleContent.resultLayout.cardView.isVisible = isEditableUser
        visibleContent.filterLayout.cardView.isVisible = !isEditableUser
        visibleContent.basicLayout.card.isVisible = isEditableUser
        visibleContent.agencyLayout.root.isVisible = isEditableUser
    }

    override fun setupObservers() {
        // Each header opens its section (the view model's flags 1 to 7, in the sections' order) and
        // the listeners close the others; opening the inspections loads them.
        val sections = with(binding.includedToolbarBinding) {
            listOf(workStatusLayout to bottomSheetLayout, sectorLayout to headerLayout, districtLayout to searchLayout,
                workAmountLayout to resultLayout, workNameLayout to filterLayout, schemeLayout to basicLayout, agencyLayout to yearLayout)
        }
        // Pairs flag i with header and section i by position, so both lists must keep the same
        // order. For example, busyFlag3 emitting true shows districtLayout's open state and
        // searchLayout, then calls loadInspections, because index 2 is the inspection section.
        with(viewModel) { listOf(busyFlag1, busyFlag2, busyFlag3, busyFlag4, busyFlag5, busyFlag6, busyFlag7) }.forEachIndexed { index, flag ->
            lifecycleScope.launch {
                flag.collect { open ->
                    sections[index].first.setVisible(open)
                    sections[index].second.root.isVisible = open
                    if (open && index == 2) loadInspections()
                }
            }
        }
        // Runs after the section flags are being collected. The LiveData observers registered
        // below still get the latest values, because LiveData delivers its current value when an
        // observer becomes active.
        loadWorkData()
        // Each upload stream only drives the progress dialog and error display. A successful
        // upload does not refresh any list here.
        lifecycleScope.launch {
            viewModel.expenditureDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.photoUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.ucSubmittedDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.ucAdjustedDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.completionCertDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.handoverDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.dateExtensionDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // A null value is skipped. Only the first work-detail row is bound and kept, so an empty
        // list leaves the binding and expenditureItem unchanged.
        viewModel.workDetailData.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    res.data?.getWorkDetailsData()?.firstOrNull()?.let {
                        binding.setDetail(it)
                        expenditureItem = it
                    }
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // Non-success results are ignored. The label is shown only for a non-empty list and shows
        // the date of its last element, in the order received. When that last date is null, the
        // label stays visible with its earlier text.
        viewModel.statusHistoryData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                val response = res.data
                // Passes the list as received, null included, and leaves any empty-list handling
                // to StateAdapter.
                statusHistoryAdapter.setState(Resource.success(response?.workMonitoringUpdateStatusList))
                binding.includedToolbarBinding.bottomSheetLayout.textLabel2.isVisible = !response?.workMonitoringUpdateStatusList.isNullOrEmpty()
                val lastUpdated = response?.workMonitoringUpdateStatusList?.lastOrNull()?.date
                if (lastUpdated != null) {
                    binding.includedToolbarBinding.bottomSheetLayout.textLabel2.text = "Last Updated Date: ".plus(lastUpdated)
                }
            }
        }
        // Shows only successful expenditure lists. Loading and error values for this list are not
        // shown on this screen.
        viewModel.expenditureListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                expenditureAdapter.setState(Resource.success(res.data?.expenditureList))
            }
        }
        viewModel.workPhotosData.observe(this) { }
        // Refills the submitted UC list on success only, including after submitUcResult triggers a
        // reload.
        viewModel.ucSubmittedListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                ucSubmittedAdapter.setState(Resource.success(res.data?.ucSubmittedList))
            }
        }
        // Refills the adjusted UC list on success only, including after adjustUcResult triggers a
        // reload.
        viewModel.ucAdjustedListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                ucAdjustedAdapter.setState(Resource.success(res.data?.ucAdjustedList))
            }
        }
        viewModel.completionCertListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                completionCertAdapter.setState(Resource.success(res.data?.completingCertificateList))
                // Once any completion certificate is listed, hasDocuments locks the status choice.
                // The expenditure, UC submitted, UC adjusted and completion certificate cards are
                // then hidden. On an empty list the expenditure, UC submitted and completion
                // certificate cards follow the hostel-based visibility from setupAdapters, and the
                // UC adjusted card is shown.
                val isEmpty = res.data?.completingCertificateList.isNullOrEmpty()
                hasDocuments = !isEmpty
                // Combines the list result with the same hostel check as setupViews, so a
                // non-editable user never sees these cards even when the list is empty.
                val isEditableUser = SessionManager.getUser(this@WorkDetailActivity)?.hostelId == 12
                val content = binding.includedToolbarBinding
                content.headerLayout.cardSearch.isVisible = isEmpty && isEditableUser
                content.resultLayout.cardView.isVisible = isEmpty && isEditableUser
                content.filterLayout.cardView.isVisible = isEmpty
                content.basicLayout.card.isVisible = isEmpty && isEditableUser
            }
        }
        // Fills spinner1 and hides it and its label when there are no milestones. Filling the
        // spinner can fire milestoneSelectedListener, which sets selectedSpinnerItem.
        viewModel.milestoneData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                val milestones = res.data?.milestoneStatusList
                binding.includedToolbarBinding.bottomSheetLayout.spinner1.setItem(milestones)
                binding.includedToolbarBinding.bottomSheetLayout.spinner1.isVisible = !milestones.isNullOrEmpty()
                binding.includedToolbarBinding.bottomSheetLayout.textLabel3.isVisible = !milestones.isNullOrEmpty()
            }
        }
        // After a successful status update, reloads only the status history, which refreshes the
        // history list and the last-updated label, and clears the remark field.
        viewModel.updateStatusResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    showSnackbar(binding.includedToolbarBinding.root, getString(R.string.msg_work_status_update))
                    workId?.let { viewModel.getStatusHistory(it) }
                    binding.includedToolbarBinding.bottomSheetLayout.editField.setText("")
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // hideLoading runs before the workId check, so a null id still dismisses the progress
        // dialog but skips the snackbar, the reload and the field reset.
        viewModel.submitExpenditureResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    showSnackbar(binding.includedToolbarBinding.root, getString(R.string.msg_expenditure_submitted))
                    viewModel.getExpenditureList(id)
                    // Clears the amount field, whose text watcher then recomputes the total label
                    // from an empty amount.
                    binding.includedToolbarBinding.headerLayout.etDummyName.setText("")
                    binding.includedToolbarBinding.headerLayout.etDummyOne.setText("")
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // On success, reloads the work's photos through getWorkPhotos.
        viewModel.submitPhotosResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    showSnackbar(binding.root, getString(R.string.msg_photos_submitted))
                    viewModel.getWorkPhotos(id)
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // On success, reloads the submitted UC list and clears the remark, both date inputs and
        // the checkbox.
        viewModel.submitUcResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    showSnackbar(binding.root, getString(R.string.msg_uc_submitted))
                    viewModel.getUcSubmittedList(id)
                    binding.includedToolbarBinding.resultLayout.remarkInput.setText("")
                    binding.includedToolbarBinding.resultLayout.endInput.setText("")
                    binding.includedToolbarBinding.resultLayout.startInput.setText("")
                    binding.includedToolbarBinding.resultLayout.checkBox.isChecked = false
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // Clears all four inputs, including title, which is also the view that opens the UC
        // adjusted date picker.
        viewModel.adjustUcResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    showSnackbar(binding.root, getString(R.string.msg_uc_adjusted))
                    viewModel.getUcAdjustedList(id)
                    binding.includedToolbarBinding.filterLayout.editText1.setText("")
                    binding.includedToolbarBinding.filterLayout.title.setText("")
                    binding.includedToolbarBinding.filterLayout.editText3.setText("")
                    binding.includedToolbarBinding.filterLayout.editText2.setText("")
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // Reloading the completion certificate list re-runs its observer, so a new certificate
        // sets hasDocuments and hides the expenditure and UC cards.
        viewModel.submitCompletionCertResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    showSnackbar(binding.root, getString(R.string.msg_completion_cert_submitted))
                    viewModel.getCompletionCertList(id)
                    binding.includedToolbarBinding.basicLayout.editText.setText("")
                    // Checking radioButton fires FormCheckedChangeListener from setupListeners
                    // when the state changes.
                    binding.includedToolbarBinding.basicLayout.radioButton.isChecked = true
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    showError(res.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // A successful handover shows a message only, and the handover list is not refreshed here.
        lifecycleScope.launch {
            viewModel.handoverEventsView.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        showSnackbar(binding.root, getString(R.string.handover_completed))
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // The date extension submit only drives the progress dialog and error display.
        lifecycleScope.launch {
            viewModel.dateExtensionSubmit.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // Each request from loadInspections ends here. Because collectLatest is used, a newer
        // emission cancels handling of an older one still in progress.
        lifecycleScope.launch {
            viewModel.eventFlowView.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        // Data of any other type casts to null, which sets a successful state with
                        // a null list.
                        inspectionAdapter.setState(Resource.success((res.data as? InspectionListResponse)?.inspectionList))
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showProgress(getString(R.string.please_wait), true)
                }
            }
        }
    }

    /**
     * Fills the status, year and month spinners from masters. When masters is null the spinners
     * stay empty, and the selection listeners find nothing to pick.
     */
    override fun setupBinding() {
        masters?.masterWorkStatus?.let { statuses ->
            binding.includedToolbarBinding.bottomSheetLayout.spinner2.setItem(statuses)
        }
        masters?.masterSimpleYear?.let { years ->
            binding.includedToolbarBinding.headerLayout.spSection.setItem(years)
        }
        masters?.masterMonth?.let { months ->
            binding.includedToolbarBinding.headerLayout.spClass.setItem(months)
            // preselect the previous month, once its listener is set: the selection is taken at once
            binding.includedToolbarBinding.headerLayout.spClass.onItemSelectedListener = typeSelectedListener
            // Preselects the previous month and assumes list index = month - 1. For example, "03"
            // gives 3 and selects index 1. January ("01") and an unparsable value (0) both wrap to
            // months.lastIndex.
            val month = toFormattedCurrentTime("MM", TimeZone.getDefault()).toIntOrZero()
            if (month > 1) {
                binding.includedToolbarBinding.headerLayout.spClass.setSelection(month - 2, true)
            } else {
                binding.includedToolbarBinding.headerLayout.spClass.setSelection(months.lastIndex, true)
            }
        }
    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener(WorkDetailClickListener(this, 0))
        // Built once and shared by every date picker here. DateValidatorPointBackward.now() fixes
        // "now" when the validator is created, so only dates up to the moment listeners were set
        // can be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointBackward.now())
        val content = binding.includedToolbarBinding
        // Each header opens its section through a listener class and an int code. Because both
        // classes use overlapping codes (6 and 7 appear in both), the class and the code together
        // pick the action.
        content.workStatusLayout.root.setOnClickListener(WorkDetailClickListener2(this, 2))
        content.sectorLayout.root.setOnClickListener(WorkDetailClickListener(this, 4))
        content.districtLayout.root.setOnClickListener(WorkDetailClickListener2(this, 5))
        content.workAmountLayout.root.setOnClickListener(WorkDetailClickListener(this, 6))
        content.workNameLayout.root.setOnClickListener(WorkDetailClickListener2(this, 6))
        content.schemeLayout.root.setOnClickListener(WorkDetailClickListener(this, 7))
        content.agencyLayout.root.setOnClickListener(WorkDetailClickListener2(this, 7))

        val statusSection = content.bottomSheetLayout
        statusSection.groupHeader.root.setOnClickListener(WorkDetailClickListener(this, 8))
        statusSection.spinner2.onItemSelectedListener = statusSelectedListener
        statusSection.spinner1.onItemSelectedListener = milestoneSelectedListener
        // the ITE details show while the ITE box is ticked
        statusSection.checkbox.setOnCheckedChangeListener { _, checked -> statusSection.group2.isVisible = checked }
        // The two status-section date fields use different picker classes. Each gets the section
        // binding and an index that picks which field it fills.
        statusSection.text1.setOnClickListener(DatePickerClickListener(constraintsBuilder, this, statusSection, 1))
        statusSection.text2.setOnClickListener(WorkDetailPickerClickListener(constraintsBuilder, this, statusSection, 0))
        statusSection.button2.setOnClickListener(SectionActionClickListener(this, 3, statusSection))
        statusSection.button1.setOnClickListener(WorkDetailClickListener(this, 1))

        val expenditureSection = content.headerLayout
        expenditureSection.btnAdd.setOnClickListener(WorkDetailClickListener2(this, 0))
        expenditureSection.spSection.onItemSelectedListener = categorySelectedListener
        // Note the argument order (this, code, section). The UC sections below pass (section,
        // code, this).
        expenditureSection.btnUpdate.setOnClickListener(MultiActionClickListener(this, 4, expenditureSection))
        // Shows the typed amount added to the work's total so far. For example, "250" with a
        // totalExpenditure of 1000.0 gives 1250.0 in the expenditure_amount text. While
        // expenditureItem is null, null is passed to the format.
        expenditureSection.etDummyName.doAfterTextChanged { editable ->
            val amount = expenditureItem?.let { editable?.toString().toDoubleAmount() + it.totalExpenditure }
            expenditureSection.txtClass.text =
                resources.getString(R.string.expenditure_amount, amount)
        }

        // The inspections shown are those made by the agency or the department, as chosen here.
        content.searchLayout.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbAgency) {
                selectedFileType = InspectedByType.AGENCY
            } else if (checkedId == R.id.rbDepartment) {
                selectedFileType = InspectedByType.DEPARTMENT
            }
            // Reloads on every change of the radio button, whether or not the section is open.
            loadInspections()
        }

        val ucSubmittedSection = content.resultLayout
        ucSubmittedSection.dateView.setOnClickListener(
            WorkDetailPickerClickListener(constraintsBuilder, this, ucSubmittedSection, 1)
        )
        // The UC submitted section's approve button uses WorkDetailClickListener2 code 1, and its
        // cancel button uses MultiActionClickListener code 5.
        ucSubmittedSection.approveButton.setOnClickListener(WorkDetailClickListener2(this, 1))
        ucSubmittedSection.cancelButton.setOnClickListener(MultiActionClickListener(ucSubmittedSection, 5, this))

        val ucAdjustedSection = content.filterLayout
        ucAdjustedSection.title.setOnClickListener(
            WorkDetailPickerClickListener(constraintsBuilder, this, ucAdjustedSection, 2)
        )
        // The UC adjusted buttons follow the same pattern with WorkDetailClickListener2 code 3 and
        // MultiActionClickListener code 6.
        ucAdjustedSection.button1.setOnClickListener(WorkDetailClickListener2(this, 3))
        ucAdjustedSection.button2.setOnClickListener(MultiActionClickListener(ucAdjustedSection, 6, this))

        val completionCertSection = content.basicLayout
        completionCertSection.textView.setOnClickListener(
            DatePickerClickListener(constraintsBuilder, this, completionCertSection, 2)
        )
        completionCertSection.btnFirst.setOnClickListener(WorkDetailClickListener(this, 2))
        completionCertSection.btnSecond.setOnClickListener(SectionActionClickListener(completionCertSection, 4, this))
        // Receives the whole content binding, so it can change views outside the completion
        // certificate section.
        completionCertSection.radioButton.setOnCheckedChangeListener(FormCheckedChangeListener(1, content))

        val handoverSection = content.yearLayout
        handoverSection.labelText.setOnClickListener(
            DatePickerClickListener(constraintsBuilder, this, handoverSection, 3)
        )
        // The handover section's first button uses WorkDetailClickListener code 3, and its second
        // button uses SectionActionClickListener code 5 with the section binding.
        handoverSection.btnFirst.setOnClickListener(WorkDetailClickListener(this, 3))
        handoverSection.btnSecond.setOnClickListener(SectionActionClickListener(handoverSection, 5, this))

        // Two views outside the sections: the action button uses WorkDetailClickListener2 code 4,
        // and the date-time text uses WorkDetailClickListener code 5.
        binding.actionButton.setOnClickListener(WorkDetailClickListener2(this, 4))
        binding.dateTimeText.setOnClickListener(WorkDetailClickListener(this, 5))
    }

    /**
     * Sends all eight requests at once without waiting for any of them. Each answer arrives on its
     * own LiveData observed in setupObservers, so they can finish in any order.
     */
    fun loadWorkData() {
        workId?.let { id ->
            viewModel.getWorkDetail(id)
            viewModel.getStatusHistory(id)
            viewModel.getExpenditureList(id)
            viewModel.getWorkPhotos(id)
            viewModel.getUcSubmittedList(id)
            viewModel.getUcAdjustedList(id)
            viewModel.getCompletionCertList(id)
            viewModel.getMilestones(id)
        }
    }

    /** Asks for the inspections of this work made by the chosen inspector type; they arrive on the view model's event stream. */
    fun loadInspections() {
        // Runs in lifecycleScope, so a request still in progress is cancelled when the activity is
        // destroyed.
        workId?.let { id -> lifecycleScope.launch { viewModel.emitSelection(selectedFileType.ordinal, id) } }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it is inflated and set as content before initialize() and before
        // anything that reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail)
        // Called only after binding is assigned, so the setup hooks that read binding find it
        // ready.
        initialize()
    }
}
