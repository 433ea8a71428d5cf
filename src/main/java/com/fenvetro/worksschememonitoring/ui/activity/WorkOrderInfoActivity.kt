/*
 * Shows the work orders of one tender passed in the launching intent, plus an entry form for
 * creating or updating a work order. Setup asks the view model for the work order list and
 * collects two result flows. The list result decides whether the form or the list is visible. The
 * assignment result closes the screen with RESULT_OK on success. WorkOrderInfoDocumentsBinder
 * gives each listed row its own document adapter and sends taps to documentOpenListener. When a
 * row reports a selection, workOrderBinder copies its fields into the form. A picked file replaces
 * the single entry in selectedDocuments, and the nested date classes write a chosen date into a
 * form field.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import app.attendance.CheckedChangeListener
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ItemUpdateWorkOrderBinding
import app.databinding.ActivityWorkOrderInfoBinding
import app.databinding.ItemListDocumentsBindingImpl
import app.databinding.LayoutWorkOrderInfoBinding
import app.datepicker.GetPathCoroutine
import app.datepicker.currentTimeMillisSafe
import app.datepicker.formatMillis
import app.datepicker.getDisplayName
import app.datepicker.toDisplayDate
import androidx.databinding.ViewDataBinding
import app.datepicker.IssueViewState
import app.datepicker.ItemActionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.CompatUtil
import app.listeners.WorkOrderClickListener
import app.listeners.WorkOrderDateClickListener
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
    lateinit var binding: ActivityWorkOrderInfoBinding
    val viewModel by viewModels<TenderAssignmentViewModel>()

    /**
     * Lazy so the intent is read only once it exists. API 33 and later go through CompatUtil;
     * older versions use the deprecated getParcelable with key "args_tender_data". It is null when
     * the intent has no extras.
     */
    val tenderData: TenderAssignmentDetail? by lazy {
        if (Build.VERSION.SDK_INT >= 33) intent.extras?.let { CompatUtil.getTenderData(it) as TenderAssignmentDetail? } else
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable("args_tender_data")
    }

    /**
     * Stays null until workOrderBinder copies a selected order into the form.
     */
    var workOrderId: Int? = null
    /**
     * The same list instance is given to WorkOrderModelRemoveListener and to the document adapter,
     * so both see one shared state. loadPickedDocument clears it before adding, so a pick leaves
     * exactly one entry.
     */
    val selectedDocuments = ArrayList<FileAttachment>()
    /**
     * DateValidatorPointBackward.now() fixes its point when the activity object is built, so only
     * dates up to that moment validate.
     */
    val datePickerBuilder = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now())

    /**
     * Starts at the current time and is overwritten only by DueDateSelectionListener.
     */
    var selectedDateMillis: Long = currentTimeMillisSafe()

    /**
     * Registered as a property initializer because registration must happen before the activity
     * starts. The suspend call needs a coroutine, and a cancelled pick delivers a null uri.
     */
    val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> lifecycleScope.launch { loadPickedDocument(uri) } }
    /**
     * Reuses the entry form for editing. It makes the form visible even when the list result hid
     * it, remembers the order's id and relabels buttonI as update.
     */
    val workOrderBinder = object : IssueViewState<WorkOrderDetail> {
        override fun onItemSelected(view: View, model: WorkOrderDetail) {
            binding.includedLayout.run {
                root.visibility = View.VISIBLE
                workOrderId = model.workOrderId
                checkBoxK.isChecked = model.isWorkOrderIssued
                editTextP.setText(model.workOrderNumber)
                textViewY.text = model.workOrderIssueDate.toDisplayDate()
                textViewV.text = model.tenderAmount.toSafeString()
                editTextO.setText(model.approvedAmount.toSafeString())
                textViewX.text = model.expectedStartDate.toDisplayDate()
                textViewW.text = model.expectedEndDate.toDisplayDate()
                editTextL.setText(model.agreementNumber)
                textViewU.text = model.agreementDate.toDisplayDate()
                editTextN.setText(model.workOrderRemark)
                buttonI.text = getString(R.string.update)
            }
        }

        override fun onItemClick(model: WorkOrderDetail) {
        }
    }
    /**
     * Lazy because the listener needs the activity instance and the shared selectedDocuments list.
     */
    val documentAdapter by lazy {
        StateAdapter(StateAdapter.Builder(this, Content<FileAttachment>(
            layout = R.layout.item_select_documents,
            listener = WorkOrderModelRemoveListener(activity = this, models = selectedDocuments)
        )))
    }
    val workOrderAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this, Content<WorkOrderDetail>(
                    layout = R.layout.layout_work_order_info,
                    binder = WorkOrderInfoDocumentsBinder(activity = this)
                )
            )
        )
    }
    /**
     * Any model that is not a String fails the cast with ClassCastException. The text after the
     * last dot is tested for "pdf" ignoring case. For example "files/report.PDF" gives "PDF" and
     * opens the PDF viewer, while "photo.jpg" or a name without a dot (giving "") goes to
     * DocPreviewActivity.
     */
    val documentOpenListener = object : ItemActionHandler<Any> {
        override fun onItemClick(model: Any) {
            model as String
            if (model.substringAfterLast(".", "").contains("pdf", true)) {
                startActivity(
                    PdfViewerActivity.launchPdfFromUrl(
                        this@WorkOrderInfoActivity, model,
                        "UC Document", saveTo.ASK_EVERYTIME, true
                    )
                )
            } else {
                DocPreviewActivity.Launcher.start(this@WorkOrderInfoActivity, model)
            }
        }
    }

    /**
     * Reads binding, so binding must already be assigned; onCreate does that before calling
     * initialize().
     */
    override fun setupViews() {
        binding.includedLayout.recyclerViewT.adapter = documentAdapter.concatAdapter
        binding.includedLayout.setAmount(tenderData?.getTenderAmount())
        binding.recyclerView.adapter = workOrderAdapter.concatAdapter
    }

    /**
     * Each collector runs in its own coroutine because collectLatest suspends for as long as the
     * flow stays open.
     */
    override fun setupObservers() {
        lifecycleScope.launch {
            viewModel.assignFlow.collectLatest {
                val message = it.message
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        // On success any server message is shown before the screen closes with
                        // RESULT_OK.
                        if (message != null) showMessage(message)
                        setResult(RESULT_OK)
                        finish()
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        // An assignment error keeps the form open so the user can submit again.
                        showMessage(message ?: getString(R.string.default_error_message))
                    }
                    Resource.Status.LOADING -> showLoading(getString(R.string.please_wait), true)
                }
            }
        }
        // Both ids come from tenderData and are turned into strings before the request.
        viewModel.workOrderList(tenderData?.getProposalWorkID().toSafeString(), tenderData?.getTenderAssignmentID().toSafeString())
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
                        binding.recyclerView.visibility =
                            if (data?.workOrderList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // The adapter receives the list even when it is null or empty, matching
                        // the visibility chosen just above.
                        workOrderAdapter.setState(Resource.success(data?.workOrderList))
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showMessage(message ?: getString(R.string.default_error_message))
                        // A failure to load the list closes the screen, unlike an assignment
                        // error.
                        finish()
                    }
                    Resource.Status.LOADING -> showLoading(getString(R.string.please_wait), true)
                }
            }
        }
    }

    override fun setupBinding() {

    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener(WorkOrderClickListener(this, 0))
        binding.includedLayout.checkBoxK.setOnCheckedChangeListener(
            CheckedChangeListener(binding.includedLayout, 7, this)
        )
        binding.includedLayout.buttonJ.setOnClickListener(WorkOrderClickListener(this, 1))

        binding.includedLayout.textViewY.setOnClickListener(
            WorkOrderClickListener(this, 2, binding.includedLayout)
        )
        binding.includedLayout.textViewX.setOnClickListener(
            WorkOrderDateClickListener(this, binding.includedLayout, 0)
        )
        binding.includedLayout.textViewW.setOnClickListener(
            WorkOrderClickListener(this, 3, binding.includedLayout)
        )
        binding.includedLayout.textViewU.setOnClickListener(
            WorkOrderDateClickListener(this, binding.includedLayout, 1)
        )
        binding.includedLayout.buttonI.setOnClickListener(
            WorkOrderClickListener(this, 4, binding.includedLayout)
        )
    }

    /**
     * The binding must be inflated and set as content before initialize(), because the setup
     * methods read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkOrderInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * A null uri means nothing was picked; the current list is published again unchanged.
     * Otherwise the picked file replaces any earlier one.
     */
    suspend fun loadPickedDocument(uri: Uri?) {
        val documentUri = uri ?: run {
            documentAdapter.setState(Resource.success(selectedDocuments))
            return
        }
        // The result is cast to String? and passed along with the uri and display name; a null
        // path is passed as is.
        val path = GetPathCoroutine(documentUri) as String?
        selectedDocuments.clear()
        selectedDocuments.add(FileAttachment(documentUri, getDisplayName(documentUri), path))
        documentAdapter.setState(Resource.success(selectedDocuments))
    }

    /**
     * Writes the chosen date into textViewY as dd-MM-yyyy in the device time zone. For example, 0
     * millis on a device set to UTC shows "01-01-1970".
     */
    class ReceivedDateUpdater(private val binding: ItemUpdateWorkOrderBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.textViewY.text = dateMillis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    /**
     * Same as ReceivedDateUpdater, but writes into textViewW.
     */
    class CompletionDateUpdater(private val binding: ItemUpdateWorkOrderBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.textViewW.text = dateMillis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    /**
     * Same formatting, written into textViewU.
     */
    class ExpiryDateUpdater(private val binding: ItemUpdateWorkOrderBinding) : (Long) -> Unit {
        override fun invoke(dateMillis: Long) {
            binding.textViewU.text = dateMillis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        }
    }

    class DueDateSelectionListener(
        private val binding: ItemUpdateWorkOrderBinding,
        private val activity: WorkOrderInfoActivity,
    ) : (Long) -> Unit {

        /**
         * Unlike the other date classes, it also stores the raw millis on the activity, then shows
         * the date in textViewX as dd-MM-yyyy.
         */
        override fun invoke(dateMillis: Long) {
            activity.selectedDateMillis = dateMillis
            binding.textViewX.text = dateMillis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        }
    }
}

/**
 * Binds a listed work order: a long press puts it into the form for editing, and its documents
 * (AssignmentDocuments, one location or several separated by commas) open on a tap.
 */
class WorkOrderInfoDocumentsBinder(private val activity: WorkOrderInfoActivity) :
    (ViewDataBinding, WorkOrderDetail, Int) -> Unit {

    /**
     * Binds one row of the work order list; any binding of another layout type is left untouched.
     */
    override fun invoke(binding: ViewDataBinding, item: WorkOrderDetail, position: Int) {
        if (binding !is LayoutWorkOrderInfoBinding) return
        binding.setViewState(activity.workOrderBinder)
        // For example, "a.pdf, ,b.jpg" yields ["a.pdf", "b.jpg"]. A null value becomes "", which
        // splits into one blank entry that the filter drops, leaving an empty list.
        val documents = item.assignmentDocuments.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // A new adapter is made on every bind, so a recycled row never keeps the previous order's
        // documents.
        val adapter = StateAdapter(
            StateAdapter.Builder(activity, Content<String>(R.layout.item_list_documents, activity.documentOpenListener))
        )
        binding.recyclerView.adapter = adapter.concatAdapter
        adapter.setState(Resource.success(documents))
    }
}
