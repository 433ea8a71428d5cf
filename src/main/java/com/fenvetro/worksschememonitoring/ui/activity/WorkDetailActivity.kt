package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.actions.SectionActionClickListener
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.DetailBindingBase2
import app.util.toDoubleAmount
import app.util.toIntOrZero
import app.listeners.ActivityResultHandler
import app.listeners.CheckedChangeListener
import app.listeners.DatePickerClickListener
import app.listeners.FormCheckedChangeListener
import app.listeners.MultiActionClickListener
import app.listeners.WorkDetailClickListener
import app.listeners.WorkDetailClickListener2
import app.listeners.WorkDetailInjectBase
import app.listeners.WorkDetailPickerClickListener
import app.listeners.WorkDetailRemoveListener
import app.listeners.WorkDetailResultListener
import app.model.FileAttachment
import app.model.MonthItem
import app.model.SanctionDetail
import app.model.WorkMilestone
import app.model.WorkStatus
import app.model.YearData
import app.session.SessionManager
import app.types.InspectedByType
import app.datepicker.DateUtils
import app.utils.OnItemClickListener
import app.widgets.SectionCheckedChangeListener
import com.google.android.material.datepicker.CalendarConstraints
import com.rajat.pdfviewer.PdfViewerActivity
import com.fenvetro.worksschememonitoring.R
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
 * Shows one work, identified by its id extra, in collapsible sections: status, expenditure,
 * inspection, UC submitted, UC adjusted, completion certificate and handover. Some sections take
 * picked documents for upload.
 */
class WorkDetailActivity : WorkDetailInjectBase() {

    lateinit var binding: DetailBindingBase2

    /**
     * These hold the latest spinner picks. Each stays null until its listener first fires with
     * data available.
     */
    var selectedStatus: WorkStatus? = null
    var selectedSpinnerItem: WorkMilestone? = null
    var selectedCategory: YearData? = null
    var selectedType: MonthItem? = null
    var expenditureItem: SanctionDetail? = null

    // true once a completion certificate exists; only "Completed" may then be selected
    var hasDocuments: Boolean = false

    val viewModel: WorkMonitoringViewModel by viewModels()

    /**
     * These are the documents picked per section, shown through the matching document adapters
     * before submission.
     */
    val expenditureDocuments = ArrayList<FileAttachment>()
    val photoDocuments = ArrayList<FileAttachment>()
    val ucSubmittedDocuments = ArrayList<FileAttachment>()
    val ucAdjustedDocuments = ArrayList<FileAttachment>()
    val completionCertDocuments = ArrayList<FileAttachment>()
    val handoverDocuments = ArrayList<FileAttachment>()
    val dateExtensionDocuments = ArrayList<FileAttachment>()

    var selectedFileType: InspectedByType = InspectedByType.AGENCY

    /**
     * Read once from the launching intent; null when the extra is absent. Every refresh after a
     * successful submit needs it.
     */
    val workId: String? by lazy {
        intent.extras?.getString("args_work_id")
    }

    /**
     * Launchers must be registered as field initializers, since AndroidX rejects registration once
     * the activity is STARTED. The trailing number picks which document list the result handler
     * fills.
     */
    val expenditureDocLauncher = registerForActivityResult(c.d_2(), WorkDetailResultListener(this, 0))

    val statusSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the session's workStatuses list, so spinnerStatus must hold
            // that same list in the same order. The elvis only covers missing filter data; an
            // out-of-range position would throw from get().
            val status = SessionManager.getFilterData(this@WorkDetailActivity)?.workStatuses?.get(position) ?: return
            // With a completion certificate on file, any status other than "Completed" shows a
            // non-cancelable alert and returns before selectedStatus is assigned. The earlier
            // status stays in force, but the spinner is not moved back here.
            if (hasDocuments && status.statusName != "Completed") {
                val message = getString(R.string.alert_work_status_completed)
                val close = getString(R.string.close)
                showAlertDialog(
                    message = message,
                    negativeButtonText = close,
                    showNegativeButton = true,
                    cancelable = false,
                    onNegativeClick = {}
                )
                return
            }
            selectedStatus = status
            val statusSection = binding.content.statusSection
            // The date row appears only for status ids 3 and 8. The label reads "actual start" for
            // 3 and "actual end" for every other id, so it is set even while the row is hidden.
            statusSection.groupDate.isVisible = status.statusId == 3 || status.statusId == 8
            statusSection.txtDateLabel.text = if (status.statusId == 3) {
                getString(R.string.actual_start_date)
            } else {
                getString(R.string.actual_end_date)
            }
            // Status 5 reveals the ITE question and resets its switch to unchecked. Every other
            // status hides both the question and the ITE detail group, so no earlier ITE input
            // stays visible.
            if (status.statusId == 5) {
                statusSection.switchIsITEGiven.isChecked = false
                statusSection.groupIsITEGiven.isVisible = true
            } else {
                statusSection.groupIsITEGiven.isVisible = false
                statusSection.groupITEDetail.isVisible = false
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val milestoneSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the milestone list last delivered by milestoneData. If that
            // data is absent, the selection is ignored and the previous selectedSpinnerItem stays.
            viewModel.milestoneData.value?.data?.data?.get(position)?.let {
                selectedSpinnerItem = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val categorySelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position maps into the session's years list, the same one loaded into
            // spinnerYear. When filter data is missing, selectedCategory keeps its previous value.
            SessionManager.getFilterData(this@WorkDetailActivity)?.years?.get(position)?.let {
                selectedCategory = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val typeSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position maps into the session's months list loaded into spinnerMonth. When
            // filter data is missing, selectedType keeps its previous value.
            SessionManager.getFilterData(this@WorkDetailActivity)?.months?.get(position)?.let {
                selectedType = it
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    val photoLauncher = registerForActivityResult(c.d_2(), ActivityResultHandler(this, 0))
    val ucSubmittedDocLauncher = registerForActivityResult(c.d_2(), WorkDetailResultListener(this, 1))
    val ucAdjustedDocLauncher = registerForActivityResult(c.d_2(), ActivityResultHandler(this, 1))
    val completionCertDocLauncher = registerForActivityResult(c.d_2(), WorkDetailResultListener(this, 2))
    val handoverDocLauncher = registerForActivityResult(c.d_2(), ActivityResultHandler(this, 2))
    val dateExtensionDocLauncher = registerForActivityResult(c.d_2(), WorkDetailResultListener(this, 3))

    /**
     * Adapters are created lazily on first access from setupAdapters, after binding exists. Each
     * exposes a concatAdapter for its RecyclerView.
     */
    val statusHistoryAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_list_status),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val expenditureAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_list_expenditure),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val inspectionAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                content = Content(
                    R.layout.item_inspection_detail,
                    binder = BindInspectionDetailItem(this)
                ),
                loading = Loading(0),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val ucSubmittedAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_uc_submitted,
                    binder = BindWorkDetailDocumentList(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }

    val ucDocumentClickListener = object : OnItemClickListener<String> {
        override fun onItemClick(model: String) {
            // The model must contain a '.'; otherwise lastIndexOf gives -1 and substring throws.
            // The extension keeps its dot, for example "a/b.PDF" gives ".PDF", and it is matched
            // case-insensitively by containment.
            val extension = model.substring(model.lastIndexOf("."))
            if (extension.contains("pdf", true)) {
                val intent = Intent(this@WorkDetailActivity, PdfViewerActivity::class.java)
                intent.putExtra("pdf_file_url", model)
                intent.putExtra("pdf_file_title", "UC Document")
                intent.putExtra("pdf_file_directory", "")
                intent.putExtra("enable_download", true)
                PdfViewerActivity.X = false
                startActivity(intent)
            } else {
                DocPreviewActivity.start(this@WorkDetailActivity, model)
            }
        }
    }

    /**
     * This behaves the same as ucDocumentClickListener, including the "UC Document" viewer title.
     */
    val documentClickListener = object : OnItemClickListener<String> {
        override fun onItemClick(model: String) {
            val extension = model.substring(model.lastIndexOf("."))
            if (extension.contains("pdf", true)) {
                val intent = Intent(this@WorkDetailActivity, PdfViewerActivity::class.java)
                intent.putExtra("pdf_file_url", model)
                intent.putExtra("pdf_file_title", "UC Document")
                intent.putExtra("pdf_file_directory", "")
                intent.putExtra("enable_download", true)
                PdfViewerActivity.X = false
                startActivity(intent)
            } else {
                DocPreviewActivity.start(this@WorkDetailActivity, model)
            }
        }
    }

    val ucAdjustedAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                content = Content(R.layout.item_wm_list_uc_adjusted),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val completionCertAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_completing_cert,
                    binder = BindCompletionCertItem(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val handoverAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_wm_list_handover,
                    binder = BindHandoverItem(this)
                ),
                noData = NoData(R.layout.layout_no_data)
            )
        )
    }
    val expenditureDocAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "expenditure_adapter", expenditureDocuments)
                )
            )
        )
    }
    val dateExtensionDocAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "date_extension", dateExtensionDocuments)
                )
            )
        )
    }
    val photoAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_images,
                    binder = BindWorkDetailPhotoItem(this)
                )
            )
        )
    }
    val ucSubmittedDocAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "uc_submitted_adapter", ucSubmittedDocuments)
                )
            )
        )
    }
    val ucAdjustedDocAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "uc_adjusted_adapter", ucAdjustedDocuments)
                )
            )
        )
    }
    val completionCertDocAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    listener = WorkDetailRemoveListener(this, "comp_cert_adapter", completionCertDocuments)
                )
            )
        )
    }
    val handoverDocAdapter by lazy {
        StateAdapter(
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
     * Each RecyclerView gets its adapter's concatAdapter. Section visibility is then set from the
     * logged-in user's hostel id.
     */
    override fun setupAdapters() {
        setSupportActionBar(binding.toolbar)
        val content = binding.content
        val statusSection = content.statusSection
        statusSection.rvStatusHistory.adapter = statusHistoryAdapter.concatAdapter
        statusSection.rvDateExtensionDocs.adapter = dateExtensionDocAdapter.concatAdapter
        val expenditureSection = content.expenditureSection
        expenditureSection.rvExpenditure.adapter = expenditureAdapter.concatAdapter
        expenditureSection.rvExpenditureDocs.adapter = expenditureDocAdapter.concatAdapter
        content.inspectionSection.rvInspection.adapter = inspectionAdapter.concatAdapter
        val ucSubmittedSection = content.ucSubmittedSection
        ucSubmittedSection.rvUcSubmitted.adapter = ucSubmittedAdapter.concatAdapter
        ucSubmittedSection.rvUcSubmittedDocs.adapter = ucSubmittedDocAdapter.concatAdapter
        val ucAdjustedSection = content.ucAdjustedSection
        ucAdjustedSection.rvUcAdjusted.adapter = ucAdjustedAdapter.concatAdapter
        ucAdjustedSection.rvUcAdjustedDocs.adapter = ucAdjustedDocAdapter.concatAdapter
        val completionCertSection = content.completionCertSection
        completionCertSection.rvCompletionCert.adapter = completionCertAdapter.concatAdapter
        completionCertSection.rvCompletionCertDocs.adapter = completionCertDocAdapter.concatAdapter
        val handoverSection = content.handoverSection
        handoverSection.rvHandover.adapter = handoverAdapter.concatAdapter
        handoverSection.rvHandoverDocs.adapter = handoverDocAdapter.concatAdapter

        // The hostel id alone decides which sections this user sees. The UC adjusted card follows
        // the opposite rule from the others, and the handover header is always hidden here.
        val isEditableUser = SessionManager.getUser(this)?.hostelId == 12
        val visibleContent = binding.content
        visibleContent.statusSection.card.isVisible = isEditableUser
        visibleContent.expenditureSection.cardContainer.isVisible = isEditableUser
        visibleContent.ucSubmittedSection.cardContainer.isVisible = isEditableUser
        visibleContent.ucAdjustedSection.cardContainer.isVisible = !isEditableUser
        visibleContent.completionCertSection.cardContainer.isVisible = isEditableUser
        visibleContent.headerHandover.root.isVisible = false
    }

    override fun setViewModels() {
        // Requests start before the observers below are attached. LiveData delivers its latest
        // value on registration, so a result that lands in between still reaches its observer.
        loadWorkData()
        // Each collector lives in lifecycleScope until the activity is destroyed, not just while
        // it is started. collectLatest drops handling of an older emission when a newer one
        // arrives.
        lifecycleScope.launch {
            viewModel.expenditureDocUpload.collectLatest { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> hideLoading()
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showError(res.message ?: getString(R.string.default_error_message))
                    }
                    // While an upload is in flight, the progress dialog stays up until SUCCESS or
                    // ERROR hides it.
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
        // Null values are ignored. LOADING shows progress, and both SUCCESS and ERROR hide it
        // before acting.
        viewModel.workDetailData.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // Only the first element of the detail list is used. An empty or missing list
                    // leaves the screen and expenditureItem unchanged. expenditureItem feeds the
                    // running total in the amount preview.
                    res.data?.data?.firstOrNull()?.let {
                        binding.setWorkDetail(it)
                        expenditureItem = it
                        it.workStatusId?.toInt()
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
        viewModel.statusHistoryData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                val response = res.data
                statusHistoryAdapter.setState(Resource.success(response?.data))
                // The label is shown only for a non-empty history, and the last element's
                // updatedDate is the one displayed. If that date is null, the label stays visible
                // with its previous text.
                binding.content.statusSection.txtLastUpdated.isVisible = !response?.data.isNullOrEmpty()
                val lastUpdated = response?.data?.lastOrNull()?.updatedDate
                if (lastUpdated != null) {
                    binding.content.statusSection.txtLastUpdated.text = "Last Updated Date: ".plus(lastUpdated)
                }
            }
        }
        viewModel.expenditureListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                expenditureAdapter.setState(Resource.success(res.data?.data))
            }
        }
        viewModel.workPhotosData.observe(this) { }
        viewModel.ucSubmittedListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                ucSubmittedAdapter.setState(Resource.success(res.data?.data))
            }
        }
        viewModel.ucAdjustedListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                ucAdjustedAdapter.setState(Resource.success(res.data?.data))
            }
        }
        viewModel.completionCertListData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                completionCertAdapter.setState(Resource.success(res.data?.data))
                // Once any completion certificate is listed, hasDocuments locks the status choice.
                // The expenditure, UC submitted, UC adjusted and completion certificate cards are
                // then hidden. This overrides the hostel-based visibility from setupAdapters: on
                // an empty list all four cards are shown, including UC adjusted for editable
                // users.
                val isEmpty = res.data?.data.isNullOrEmpty()
                hasDocuments = !isEmpty
                val content = binding.content
                content.expenditureSection.cardContainer.isVisible = isEmpty
                content.ucSubmittedSection.cardContainer.isVisible = isEmpty
                content.ucAdjustedSection.cardContainer.isVisible = isEmpty
                content.completionCertSection.cardContainer.isVisible = isEmpty
            }
        }
        viewModel.milestoneData.observe(this) { res ->
            if (res != null && res.status == Resource.Status.SUCCESS) {
                // The milestone spinner and its month label are hidden when the list is null or
                // empty.
                val milestones = res.data?.data
                binding.content.statusSection.spinnerMS.setItem(milestones)
                binding.content.statusSection.spinnerMS.isVisible = !milestones.isNullOrEmpty()
                binding.content.statusSection.txtMonth.isVisible = !milestones.isNullOrEmpty()
            }
        }
        viewModel.updateStatusResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    BaseActivity.showSnackbar(this, binding.content.root, getString(R.string.msg_work_status_update))
                    // On success only the status history is reloaded and the remarks cleared.
                    // Spinner choices and dates stay as entered.
                    workId?.let { viewModel.getStatusHistory(it) }
                    binding.content.statusSection.etRemarks.setText("")
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                }
                Resource.Status.LOADING -> {
                    showProgress(getString(R.string.please_wait), true)
                }
            }
        }
        // On success the expenditure list is reloaded and the amount and remarks are cleared. The
        // spinner choices are kept.
        viewModel.submitExpenditureResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // A missing workId returns after hideLoading but before the snackbar, so
                    // nothing is refreshed and the fields keep their input.
                    val id = workId ?: return@observe
                    BaseActivity.showSnackbar(this, binding.content.root, getString(R.string.msg_expenditure_submitted))
                    viewModel.getExpenditureList(id)
                    binding.content.expenditureSection.etAmount.setText("")
                    binding.content.expenditureSection.etRemarks.setText("")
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
        viewModel.submitPhotosResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    BaseActivity.showSnackbar(this, binding.root, getString(R.string.msg_photos_submitted))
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
        viewModel.submitUcResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    BaseActivity.showSnackbar(this, binding.root, getString(R.string.msg_uc_submitted))
                    viewModel.getUcSubmittedList(id)
                    binding.content.ucSubmittedSection.etUcAmount.setText("")
                    binding.content.ucSubmittedSection.etRemarks.setText("")
                    binding.content.ucSubmittedSection.etUcNumber.setText("")
                    // The declaration checkbox is reset to unchecked along with the amount,
                    // remarks and number fields.
                    binding.content.ucSubmittedSection.cbDeclaration.isChecked = false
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
        viewModel.adjustUcResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    BaseActivity.showSnackbar(this, binding.root, getString(R.string.msg_uc_adjusted))
                    viewModel.getUcAdjustedList(id)
                    binding.content.ucAdjustedSection.etUcAmount.setText("")
                    binding.content.ucSubmittedSection.etSubmittedDate.setText("")
                    binding.content.ucSubmittedSection.etRemarks.setText("")
                    binding.content.ucSubmittedSection.etUcNumber.setText("")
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
        viewModel.submitCompletionCertResult.observe(this) { res ->
            res ?: return@observe
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    val id = workId ?: return@observe
                    BaseActivity.showSnackbar(this, binding.root, getString(R.string.msg_completion_cert_submitted))
                    viewModel.getCompletionCertList(id)
                    binding.content.completionCertSection.etRemarks.setText("")
                    // Setting cbChooseDocument to checked fires its FormCheckedChangeListener
                    // whenever the state actually changes, so the form is switched back through
                    // that listener.
                    binding.content.completionCertSection.cbChooseDocument.isChecked = true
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
        lifecycleScope.launch {
            viewModel.handoverSubmit.collectLatest { res ->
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
        lifecycleScope.launch {
            viewModel.inspectionSubmit.collectLatest { res ->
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
    }

    override fun populateSpinners() {
        // Each list goes into its spinner in session order because the selection listeners map
        // positions back into these same session lists.
        SessionManager.getFilterData(this)?.workStatuses?.let { statuses ->
            binding.content.statusSection.spinnerStatus.setItem(statuses)
        }
        SessionManager.getFilterData(this)?.years?.let { years ->
            binding.content.expenditureSection.spinnerYear.setItem(years)
        }
        SessionManager.getFilterData(this)?.months?.let { months ->
            binding.content.expenditureSection.spinnerMonth.setItem(months)
            // preselect the previous month
            val month = DateUtils.getCurrentDate("MM", TimeZone.getDefault()).toIntOrZero()
            if (month > 1) {
                binding.content.expenditureSection.spinnerMonth.setSelection(month - 2, true)
            } else {
                binding.content.expenditureSection.spinnerMonth.setSelection(month - 1, true)
            }
        }
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener(WorkDetailClickListener(this, 0))
        // One constraints builder is shared by every date picker below, so the validator set here
        // applies to all of them.
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(com.google.android.material.datepicker.i_2.a())
        val content = binding.content
        content.headerStatus.root.setOnClickListener(WorkDetailClickListener2(this, 2))
        content.headerExpenditure.root.setOnClickListener(WorkDetailClickListener(this, 4))
        content.headerInspection.root.setOnClickListener(WorkDetailClickListener2(this, 5))
        content.headerUcSubmitted.root.setOnClickListener(WorkDetailClickListener(this, 6))
        content.headerUcAdjusted.root.setOnClickListener(WorkDetailClickListener2(this, 6))
        content.headerCompletionCert.root.setOnClickListener(WorkDetailClickListener(this, 7))
        content.headerHandover.root.setOnClickListener(WorkDetailClickListener2(this, 7))

        val statusSection = content.statusSection
        statusSection.layoutAttachment.root.setOnClickListener(WorkDetailClickListener(this, 8))
        statusSection.spinnerStatus.onItemSelectedListener = statusSelectedListener
        statusSection.spinnerMS.onItemSelectedListener = milestoneSelectedListener
        statusSection.switchIsITEGiven.setOnCheckedChangeListener(SectionCheckedChangeListener(1, statusSection))
        statusSection.etActualDate.setOnClickListener(DatePickerClickListener(constraintsBuilder, this, statusSection, 1))
        statusSection.etITEDate.setOnClickListener(WorkDetailPickerClickListener(constraintsBuilder, this, statusSection, 0))
        statusSection.btnSubmit.setOnClickListener(SectionActionClickListener(this, 3, statusSection))
        statusSection.btnAddDocument.setOnClickListener(WorkDetailClickListener(this, 1))

        val expenditureSection = content.expenditureSection
        expenditureSection.btnAddDocument.setOnClickListener(WorkDetailClickListener2(this, 0))
        expenditureSection.spinnerYear.onItemSelectedListener = categorySelectedListener
        expenditureSection.spinnerMonth.onItemSelectedListener = typeSelectedListener
        expenditureSection.btnSubmit.setOnClickListener(MultiActionClickListener(this, 4, expenditureSection))
        // The preview adds the typed amount to the loaded work's totalExpenditure. If the text
        // parses to 2500.0 and the total is 10000.0, the label receives 12500.0. Until work detail
        // arrives, expenditureItem is null and so is amount.
        expenditureSection.etAmount.doAfterTextChanged { editable ->
            val amount = expenditureItem?.let { editable?.toString().toDoubleAmount() + it.totalExpenditure }
            expenditureSection.txtExpenditureAmount.text =
                resources.getString(R.string.expenditure_amount, amount)
        }

        content.inspectionSection.rgInspectedBy.setOnCheckedChangeListener(CheckedChangeListener(1, this))

        val ucSubmittedSection = content.ucSubmittedSection
        ucSubmittedSection.etSubmittedDate.setOnClickListener(
            WorkDetailPickerClickListener(constraintsBuilder, this, ucSubmittedSection, 1)
        )
        ucSubmittedSection.btnAddDocument.setOnClickListener(WorkDetailClickListener2(this, 1))
        ucSubmittedSection.btnSubmit.setOnClickListener(MultiActionClickListener(ucSubmittedSection, 5, this))

        val ucAdjustedSection = content.ucAdjustedSection
        ucAdjustedSection.etDate.setOnClickListener(
            WorkDetailPickerClickListener(constraintsBuilder, this, ucAdjustedSection, 2)
        )
        ucAdjustedSection.btnAddDocument.setOnClickListener(WorkDetailClickListener2(this, 3))
        ucAdjustedSection.btnSubmit.setOnClickListener(MultiActionClickListener(ucAdjustedSection, 6, this))

        val completionCertSection = content.completionCertSection
        completionCertSection.etDate.setOnClickListener(
            DatePickerClickListener(constraintsBuilder, this, completionCertSection, 2)
        )
        completionCertSection.btnAddDocument.setOnClickListener(WorkDetailClickListener(this, 2))
        completionCertSection.btnSubmit.setOnClickListener(SectionActionClickListener(completionCertSection, 4, this))
        completionCertSection.cbChooseDocument.setOnCheckedChangeListener(FormCheckedChangeListener(1, content))

        val handoverSection = content.handoverSection
        handoverSection.etDate.setOnClickListener(
            DatePickerClickListener(constraintsBuilder, this, handoverSection, 3)
        )
        handoverSection.btnAddDocument.setOnClickListener(WorkDetailClickListener(this, 3))
        handoverSection.btnSubmit.setOnClickListener(SectionActionClickListener(handoverSection, 5, this))

        binding.btnAction.setOnClickListener(WorkDetailClickListener2(this, 4))
        binding.btnMenu.setOnClickListener(WorkDetailClickListener(this, 5))
    }

    /**
     * This does nothing without an "args_work_id" extra. Otherwise it starts every section's
     * request, and each result comes back through its own observer in setViewModels.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it is inflated and set as content before setup() and before
        // anything that reads it.
        binding = DetailBindingBase2.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }
}
