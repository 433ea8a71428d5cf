package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.databinding.ActivitySubmitInspectionBindingImpl
import app.datepicker.ItemActionHandler
import app.datepicker.ValueListener
import app.datepicker.getDisplayName
import app.datepicker.loadUri
import app.listeners.ImagePreviewLongClickListener
import app.listeners.InspectionClickListener
import app.listeners.InspectionSubmitClickListener
import app.listeners.SubmitInspectionInjector
import app.listeners.SubmitInspectionResultHandler
import app.listeners.SubmitInspectionSingleRemover
import app.model.FileAttachment
import app.model.InspectionData
import app.model.WorkMonitoringModel
import app.session.HiltSessionActivity
import app.session.SessionManager
import app.work.BaseBinding
import app.work.WorkDao
import app.work.WorkRemark
import app.work.WorkRemarkImageDao
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.worker.InspectionReportWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.state.Content
import ui.state.StateAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An inspection of one work (extra args_work_id, from the inspection list): a note with up to
 * three camera photos makes a report, several reports can be added, and documents from storage go
 * with them. Submitting keeps each report on the device (a WorkRemark row and its work_images
 * rows) and hands it to InspectionReportWorker, which uploads it once a network is up. The work's
 * details come from the work table that WorkInspectionWorker fills; its location opens on a map.
 */
class SubmitInspectionActivity : HiltSessionActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** Set by the injection graph (SubmitInspectionInjector). */
    lateinit var workDAO: WorkDao
    lateinit var photoDAO: WorkRemarkImageDao

    lateinit var binding: ActivitySubmitInspectionBindingImpl
    lateinit var workDetail: WorkMonitoringModel

    /** The reports added so far, and the note's photos and the documents not yet in one. */
    val reports = ArrayList<InspectionData>()
    val selectedImages = ArrayList<FileAttachment>()
    val selectedDocuments = ArrayList<FileAttachment>()

    val imageAdapterHolder = lazy {
        StateAdapter(StateAdapter.Builder(this, Content<FileAttachment>(R.layout.item_select_images, binder = InspectionPhotoItemBinder(this))))
    }
    val documentAdapterHolder = lazy {
        StateAdapter(StateAdapter.Builder(this, Content<FileAttachment>(R.layout.item_select_documents, SubmitInspectionSingleRemover(this))))
    }
    private val reportAdapter by lazy {
        StateAdapter(StateAdapter.Builder(this, Content<InspectionData>(R.layout.item_inspection_report, binder = InspectionItemBinder(this))))
    }

    /** A tapped photo of a report opens large. */
    val reportDialogShower = ItemActionHandler<FileAttachment> { ImagePreviewLongClickListener(this, it, 0).onLongClick(binding.root) }

    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubmitInspectionResultHandler(this, 0))
    val driveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubmitInspectionResultHandler(this, 1))

    /** The media picker's choices: a photo from the camera, or a document from storage. */
    val mediaPickerListener = object : ValueListener<String> {
        override fun onLeftAction() { binding.layoutFundingSource.firstButton.performClick() }
        override fun onRightAction() =
            SubmitInspectionIntentHandler(this@SubmitInspectionActivity).invoke(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
    }

    /** Hands the image picker's intent to the camera launcher. */
    class CameraIntentCallback(private val host: SubmitInspectionActivity) : (Intent) -> Unit {
        override fun invoke(intent: Intent) = host.cameraLauncher.launch(intent)
    }

    /** The OK of an alert that only informs. */
    object PhotoLimitAlertAction : () -> Unit {
        override fun invoke() {}
    }

    object MissingDataAlertAction : () -> Unit {
        override fun invoke() {}
    }

    fun getWorkId(): Int = intent.getIntExtra("args_work_id", 0)

    override fun inject(component: Any) = (component as SubmitInspectionInjector).injectActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_inspection)
        initialize()
    }

    override fun setupViews() {
        binding.layoutFundingSource.listView.adapter = imageAdapterHolder.value.concatAdapter
        binding.layoutSchemeHeader.recyclerView.adapter = documentAdapterHolder.value.concatAdapter
        binding.layoutSection.recyclerView.adapter = reportAdapter.concatAdapter
    }

    override fun setupObservers() {
        // The work as the work table holds it; a work missing from it shows no details.
        lifecycleScope.launch {
            val work = withContext(Dispatchers.IO) { workDAO.findByProposalId(getWorkId()) } ?: return@launch
            workDetail = work
            binding.setViewModel(work)
        }
    }

    override fun setupListeners() {
        binding.toolBar.setNavigationOnClickListener(InspectionClickListener(this, 1))
        binding.layoutFundingSource.firstButton.setOnClickListener(InspectionClickListener(this, 0))
        binding.layoutFundingSource.secondButton.setOnClickListener(InspectionSubmitClickListener(this, 0))
        binding.layoutSchemeHeader.button.setOnClickListener(InspectionClickListener(this, 3))
        binding.buttonSecondary.setOnClickListener(InspectionClickListener(this, 2))
        binding.buttonPositive.setOnClickListener(InspectionSubmitClickListener(this, 1))
        binding.fabNew.setOnClickListener(InspectionSubmitClickListener(this, 2))
    }

    /** A photo from the camera joins the note's photos; a document from storage, the documents. */
    suspend fun addPhoto(uri: Uri?) = attach(uri, selectedImages, imageAdapterHolder.value)

    suspend fun addDocument(uri: Uri?) = attach(uri, selectedDocuments, documentAdapterHolder.value)

    /** The picked file, copied into the app's files, joins [list], which [adapter] shows. */
    private suspend fun attach(uri: Uri?, list: ArrayList<FileAttachment>, adapter: StateAdapter<FileAttachment>) {
        if (uri == null) return
        val file = FileAttachment(uri, getDisplayName(uri) ?: uri.lastPathSegment, loadUri(uri))
        withContext(Dispatchers.Main) {
            list.add(file)
            adapter.setState(Resource.success(list))
        }
    }

    /** The note and its photos become a report; the note field and the photos start afresh. */
    fun addReport(note: String) {
        reports.add(InspectionData(note, ArrayList(selectedImages)))
        reportAdapter.setState(Resource.success(reports))
        selectedImages.clear()
        imageAdapterHolder.value.setState(Resource.success(selectedImages))
        binding.layoutFundingSource.inputField.text.clear()
    }

    /**
     * Keeps each report (the documents go with the first) in the WorkRemark and work_images tables
     * and enqueues InspectionReportWorker for it; then the screen closes. A note and photos not
     * added as a report are left out.
     */
    suspend fun submitInspection() {
        val workId = getWorkId()
        val addedBy = SessionManager.getUser(this)?.ssoId.orEmpty()
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val network = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        reports.forEachIndexed { index, report ->
            val row = photoDAO.insertRemark(WorkRemark(0, workId, report.remark, addedBy, date))
            val files = report.images.orEmpty() + if (index == 0) selectedDocuments else emptyList()
            files.forEach { photoDAO.insertImage(BaseBinding("${workId}_$row", it.filePath.orEmpty(), it.fileName.orEmpty())) }
            WorkManager.getInstance(this).enqueue(
                OneTimeWorkRequestBuilder<InspectionReportWorker>().setConstraints(network)
                    .setInputData(workDataOf("args_work_table_id" to row)).build()
            )
        }
        withContext(Dispatchers.Main) {
            showToast(getString(R.string.msg_inspection_submitted))
            finish()
        }
    }
}
