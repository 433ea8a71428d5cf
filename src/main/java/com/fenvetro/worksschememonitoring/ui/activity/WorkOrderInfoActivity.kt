package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.rajat.pdfviewer.PdfViewerActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import app.attendance.CheckedChangeListener
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ReportFormBinding
import app.databinding.ToolbarListBinding
import app.datepicker.DateUtilsKt
import app.datepicker.FileUtilsKt
import app.datepicker.IssueViewState
import app.datepicker.ItemActionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.CompatUtil
import app.listeners.WorkOrderClickListener
import app.listeners.WorkOrderDateClickListener
import app.listeners.WorkOrderFormClickListener
import app.listeners.WorkOrderInfoInjectBase
import app.listeners.WorkOrderModelRemoveListener
import app.model.FileAttachment
import app.model.TenderAssignmentDetail
import app.model.WorkOrderDetail
import ui.state.Content
import ui.state.StateAdapter
import app.util.toSafeString
import java.util.TimeZone

class WorkOrderInfoActivity : WorkOrderInfoInjectBase() {
    lateinit var binding: ToolbarListBinding
    val viewModel by viewModels<TenderAssignmentViewModel>()

    /**
     * On API 33 and above the extras are read through CompatUtil; older versions use the
     * deprecated getParcelable with the "args_tender_data" key. This stays null when no extras
     * were passed.
     */
    val tenderData: TenderAssignmentDetail? by lazy {
        if (Build.VERSION.SDK_INT >= 33) intent.extras?.let { CompatUtil.getTenderData(it) } else
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable("args_tender_data")
    }

    /**
     * This is set when an existing work order is bound into the form, and stays null for a new
     * entry.
     */
    var workOrderId: Int? = null
    val selectedDocuments = ArrayList<FileAttachment>()
    val datePickerBuilder = CalendarConstraints.Builder()
        .setValidator(com.google.android.material.datepicker.i_2.a())

    /**
     * This holds the current time until a start date is picked; DueDateSelectionListener
     * overwrites it.
     */
    var selectedDateMillis: Long = DateUtilsKt.currentTimeMillisSafe()

    val documentPickerLauncher = registerForActivityResult(
        c.d_2()
    ) { uri -> lifecycleScope.launch { loadPickedDocument(uri) } }
    val workOrderBinder = object : IssueViewState<WorkOrderDetail>() {
        override fun bind(view: View, model: WorkOrderDetail) {
            binding.includedLayout.run {
                root.visibility = View.VISIBLE
                workOrderId = model.workOrderId
                cbWorkOrderIssued.isChecked = model.isWorkOrderIssued
                etWorkOrderNumber.setText(model.workOrderNumber)
                tvWorkOrderDate.text = model.workOrderIssueDate
                tvTenderAmount.text = model.tenderAmount.toSafeString()
                etApprovedAmount.setText(model.approvedAmount.toSafeString())
                tvStartDate.text = model.expectedStartDate
                tvEndDate.text = model.expectedEndDate
                etAgreementNumber.setText(model.agreementNumber)
                tvAgreementDate.text = model.agreementDate
                etRemark.setText(model.workOrderRemark)
                // With an existing order bound, the submit button reads as an update.
                btnSubmit.text = getString(R.string.update)
            }
        }

        override fun onItemClick(model: WorkOrderDetail) {
        }
    }
    val documentAdapter by lazy {
        StateAdapter(StateAdapter.Builder(this, Content(
            layout = R.layout.item_select_documents,
            listener = WorkOrderModelRemoveListener(activity = this, items = selectedDocuments)
        )))
    }
    val workOrderAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this, Content(
                    layout = R.layout.layout_work_order_info,
                    binder = WorkOrderInfoDocumentsBinder(activity = this)
                )
            )
        )
    }
    val documentOpenListener = object : ItemActionHandler<Any>() {
        // The model must be a String holding the document location, since the cast on the next
        // line throws for any other type.
        override fun handle(model: Any) {
            model as String
            // Only the text from the last dot onward is tested, case-insensitively, so
            // "report.PDF" opens in the PDF viewer and every other extension goes to
            // DocPreviewActivity.
            if (model.substring(model.lastIndexOf(".")).contains("pdf", true)) {
                startActivity(
                    PdfViewerActivity.launchPdfFromUrl(
                        this@WorkOrderInfoActivity, model,
                        "UC Document", "", true
                    )
                )
            } else {
                DocPreviewActivity.Launcher.start(this@WorkOrderInfoActivity, model)
            }
        }
    }

    override fun setupAdapters() {
        binding.includedLayout.rvDocuments.adapter = documentAdapter.concatAdapter
        // This is null when no tender data was passed.
        binding.includedLayout.setAmount(tenderData?.tenderAmount)
        binding.rvWorkOrderList.adapter = workOrderAdapter.concatAdapter
    }

    override fun setViewModels() {
        lifecycleScope.launch {
            // This flow carries the submit result: success reports RESULT_OK to the caller and
            // closes the screen.
            viewModel.assignFlow.collectLatest {
                val message = it.message
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        if (message != null) showMessage(message)
                        setResult(RESULT_OK)
                        finish()
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showMessage(message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showLoading(getString(R.string.please_wait), true)
                }
            }
        }
        // The result of this request arrives on resultFlow, collected below.
        viewModel.workOrderList(tenderData?.proposalWorkID.toSafeString(), tenderData?.tenderAssignmentID.toSafeString())
        lifecycleScope.launch {
            viewModel.resultFlow.collectLatest {
                val message = it.message
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        val data = it.data
                        // The entry form is shown only when no work order exists yet
                        binding.includedLayout.root.visibility =
                            if (data?.workOrderList.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // This is always the inverse of the entry form above, so exactly one of
                        // the two is visible.
                        binding.rvWorkOrderList.visibility =
                            if (data?.workOrderList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        workOrderAdapter.setState(Resource.mapToState(data?.workOrderList))
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showMessage(message ?: getString(R.string.default_error_message))
                        // A failed load closes the screen, unlike a failed submit, which leaves
                        // the form open for another try.
                        finish()
                    }
                    Resource.Status.LOADING -> showLoading(getString(R.string.please_wait), true)
                }
            }
        }
    }

    override fun onClearState() {

    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener(WorkOrderClickListener(this, 0))
        binding.includedLayout.cbWorkOrderIssued.setOnCheckedChangeListener(
            CheckedChangeListener(binding.includedLayout, 7, this)
        )
        binding.includedLayout.btnSelectDocument.setOnClickListener(WorkOrderClickListener(this, 1))

        binding.includedLayout.tvWorkOrderDate.setOnClickListener(
            WorkOrderDateClickListener(this, binding.includedLayout, 0)
        )
        binding.includedLayout.tvStartDate.setOnClickListener(
            WorkOrderFormClickListener(this, binding.includedLayout, 0)
        )
        binding.includedLayout.tvEndDate.setOnClickListener(
            WorkOrderDateClickListener(this, binding.includedLayout, 1)
        )
        binding.includedLayout.tvAgreementDate.setOnClickListener(
            WorkOrderFormClickListener(this, binding.includedLayout, 1)
        )
        binding.includedLayout.btnSubmit.setOnClickListener(
            WorkOrderDateClickListener(binding.includedLayout, this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before setupViews runs, or any read of it
        // throws.
        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    suspend fun loadPickedDocument(uri: Uri?) {
        // A null uri means the picker returned nothing; the adapter is refreshed with the current
        // selection unchanged.
        val documentUri = uri ?: run {
            documentAdapter.setState(Resource.mapToState(selectedDocuments))
            return
        }
        val path = FileUtilsKt.loadUri(this, documentUri)
        // Clearing first keeps at most one picked document, so a new pick replaces the previous
        // one.
        selectedDocuments.clear()
        selectedDocuments.add(FileAttachment(documentUri, FileUtilsKt.getDisplayName(this, documentUri), path))
        documentAdapter.setState(Resource.mapToState(selectedDocuments))
    }

    /**
     * The picked millis are formatted as dd-MM-yyyy in the device's default time zone; 0 in a UTC
     * zone gives "01-01-1970".
     */
    class ReceivedDateUpdater(private val binding: ReportFormBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.tvWorkOrderDate.text = DateUtilsKt.formatMillis(dateMillis, "dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    class CompletionDateUpdater(private val binding: ReportFormBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.tvEndDate.text = DateUtilsKt.formatMillis(dateMillis, "dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    class ExpiryDateUpdater(private val binding: ReportFormBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.tvAgreementDate.text = DateUtilsKt.formatMillis(dateMillis, "dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    class DueDateSelectionListener(
        private val binding: ReportFormBinding,
        private val activity: WorkOrderInfoActivity,
    ) : (Long) -> Unit {

        /**
         * Unlike the other updaters, this one also stores the millis on the activity.
         */
        override fun invoke(dateMillis: Long) {
            activity.selectedDateMillis = dateMillis
            binding.tvStartDate.text = DateUtilsKt.formatMillis(dateMillis, "dd-MM-yyyy", TimeZone.getDefault())
        }
    }
}
