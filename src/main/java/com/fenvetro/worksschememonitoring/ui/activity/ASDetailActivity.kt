/*
 * Shows one work's technical sanction and sends or reverts its TS. onCreate sets up the binding
 * and then calls initialize(). setupBinding asks the view model for the work's detail by its id.
 * On success, the workDetail observer keeps the first sanction, binds it, takes its coordinates
 * and starts loading the reverted TS list. Picked files build up in five lists, one per document
 * kind, and each list has its own adapter. The view model's flows carry action states, results and
 * eight section flags back to this screen.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.databinding.LayoutRevertTsBinding
import app.databinding.LayoutShowMapBinding
import app.databinding.ActivityAsdetailBindingImpl
import app.datepicker.showDatePicker
import app.datepicker.toApiDate
import app.listeners.ASDetailActionListener
import app.listeners.ASDetailClickListener
import app.listeners.ASDetailInjectBase
import app.listeners.ASDetailMapClickListener
import app.listeners.ASDetailPickResultHandler
import app.listeners.ASDetailResultHandler
import app.listeners.DialogClickListener
import app.listeners.ItemRemovalCallback
import app.listeners.MultiActionClickListener2
import app.listeners.OpenLocationSettingsAction
import app.model.FileAttachment
import app.model.RevertedTSData
import app.model.SanctionDetail
import app.session.SessionManager
import app.types.ItemKind
import app.ui.click.ActionClickListener
import app.viewmodel.jobs.revertedTsListCoroutine
import app.viewmodel.jobs.submitTsByAgencyContinuation
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import com.sytenix.ApiKey
import com.sytenix.ArcGISEnvironment
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.BasemapStyle
import com.sytenix.mapping.Viewpoint
import kotlinx.coroutines.launch
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter

/**
 * The technical sanction (TS) of one work, opened from the TS list with "args_work_id": the work's
 * sanctions in sections that open and close from their header rows, the TS form (number, date,
 * amount, location, latitude and longitude picked on the map, the TS, site plan, DPR, drawing and
 * other documents), its submission, its revert with a remark, the reverted TS history and the
 * work's location on a map.
 */
class ASDetailActivity : ASDetailInjectBase() {

    /**
     * Assigned in onCreate before initialize(); any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAsdetailBindingImpl
    /**
     * Created on first access and kept across configuration changes in this activity's
     * ViewModelStore.
     */
    val viewModel by viewModels<TSViewModel>()
    /**
     * Holds the first sanction of the latest successful detail load. It is null before that, and
     * also when the answer holds no sanctions.
     */
    var sanctionDetail: SanctionDetail? = null
    /**
     * These are coordinates as text. submitTs needs both to be non-empty, and
     * showWorkLocationDialog needs both to parse as numbers.
     */
    var latitude: String? = null
    var longitude: String? = null

    /**
     * Each list is handed, with its kind, to its adapter's ItemRemovalCallback. submitTs reads
     * only the first entry of each list.
     */
    val tsDocuments = arrayListOf<FileAttachment>()
    val siteplanDocuments = arrayListOf<FileAttachment>()
    val drawingDocuments = arrayListOf<FileAttachment>()
    val dprDocuments = arrayListOf<FileAttachment>()
    val otherDocuments = arrayListOf<FileAttachment>()

    /**
     * documentAdapter returns a Lazy, so no StateAdapter is built while fields initialise. Each
     * one is built in setupViews when .value is first read, after setContentView.
     */
    val tsDocumentSelectAdapter = documentAdapter(ItemKind.TS, tsDocuments)
    val siteplanSelectAdapter = documentAdapter(ItemKind.SITE_PLAN, siteplanDocuments)
    val drawingSelectAdapter = documentAdapter(ItemKind.DRAWING, drawingDocuments)
    /**
     * The DPR list uses the kind DRPR.
     */
    val dprSelectAdapter = documentAdapter(ItemKind.DRPR, dprDocuments)
    val otherSelectAdapter = documentAdapter(ItemKind.OTHER, otherDocuments)
    /**
     * Lazy like the document adapters. It uses layout_item_ts_revert rows and layout_no_data as
     * its no-data layout.
     */
    val revertAdapter = lazy {
        StateAdapter(StateAdapter.Builder(this, Content<RevertedTSData>(R.layout.layout_item_ts_revert), noData = NoData(R.layout.layout_no_data)))
    }

    /**
     * One contract serves all six launchers. AndroidX requires registerForActivityResult before
     * the activity starts, which these field initialisers satisfy.
     */
    private val resultContract = ActivityResultContracts.StartActivityForResult()
    /**
     * There are two handler classes, and each instance gets this activity and an index from 0 to
     * 2. checkLocationPermission launches locationResult to open LocationPickerActivity.
     */
    val locationResult = registerForActivityResult(resultContract, ASDetailResultHandler(this, 0))
    val docResultForDPR = registerForActivityResult(resultContract, ASDetailResultHandler(this, 1))
    val docResultForDrawing = registerForActivityResult(resultContract, ASDetailResultHandler(this, 2))
    val docResultForTS = registerForActivityResult(resultContract, ASDetailPickResultHandler(this, 0))
    val docResultForSitePlan = registerForActivityResult(resultContract, ASDetailPickResultHandler(this, 1))
    val docResultForOther = registerForActivityResult(resultContract, ASDetailPickResultHandler(this, 2))

    /**
     * Builds the Lazy for one document list. Its rows use item_select_ts_documents, and its
     * removal callback gets the kind, this activity and the same list shown.
     */
    private fun documentAdapter(kind: ItemKind, items: ArrayList<FileAttachment>) = lazy {
        StateAdapter(StateAdapter.Builder(this, Content<FileAttachment>(R.layout.item_select_ts_documents, listener = ItemRemovalCallback(kind, this, items))))
    }

    /**
     * Null when the screen starts without the extra. Then setupBinding sends no request, the
     * success branch loads no reverted list, and submitTs stops after its checks.
     */
    fun getWorkId(): String? = intent.getStringExtra("args_work_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asdetail)
        // Lets LiveData used in the layout's bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this
        initialize()
    }

    override fun setupViews() {
        with(binding.includeHeader) {
            // The included sections are numbered differently from the kinds: fifth is TS, fourth
            // site plan, first DPR, second drawing and third other.
            fifthItemBinding.recyclerList.adapter = tsDocumentSelectAdapter.value.concatAdapter
            fourthItemBinding.recyclerList.adapter = siteplanSelectAdapter.value.concatAdapter
            firstItemBinding.recyclerList.adapter = dprSelectAdapter.value.concatAdapter
            secondItemBinding.recyclerList.adapter = drawingSelectAdapter.value.concatAdapter
            thirdItemBinding.recyclerList.adapter = otherSelectAdapter.value.concatAdapter
        }
        binding.recyclerView.adapter = revertAdapter.value.concatAdapter
    }

    override fun setupBinding() {
        // Without a work id nothing is requested and the screen stays unbound.
        getWorkId()?.let { viewModel.workDetail(it) }
    }

    override fun setupObservers() {
        viewModel.workDetail.observe(this) { resource ->
            when (resource.status) {
                // The loading dialog cannot be cancelled; ERROR and SUCCESS both hide it.
                Resource.Status.LOADING -> showLoading(getString(R.string.please_wait), false)
                Resource.Status.ERROR -> {
                    hideLoading()
                    showMessage(resource.message ?: getString(R.string.default_error_message))
                }
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // Only the first sanction is used. An empty or missing list binds null and
                    // clears both coordinates.
                    sanctionDetail = resource.data?.getWorkDetailsData()?.firstOrNull()
                    binding.setViewModel(sanctionDetail)
                    latitude = sanctionDetail?.latitude
                    longitude = sanctionDetail?.longitude
                    // The reverted TS list is requested only after a successful detail load, and
                    // each success starts another load.
                    getWorkId()?.let { id -> lifecycleScope.launch { revertedTsListCoroutine(viewModel, id) } }
                }
            }
        }
        // Each Resource is cast to Resource<Any> without a check, so any payload type reaches the
        // handlers.
        @Suppress("UNCHECKED_CAST")
        viewModel.assignment.observe(this) { processWorkScreenState(it as Resource<Any>) }
        // The assignment LiveData and actionFlow feed the same handler, while resultFlow goes to
        // handleSuccessResult. These collectors run in lifecycleScope, so they stop only when the
        // activity is destroyed.
        lifecycleScope.launch { viewModel.actionFlow.collect { processWorkScreenState(it as Resource<Any>) } }
        lifecycleScope.launch { viewModel.resultFlow.collect { handleSuccessResult(it as Resource<Any>) } }
        // Each header row opens and closes its section through one of the view model's flags.
        with(viewModel) {
            // Each flag's collector applies the new value to one section; for example,
            // toggleState5 drives the revert section.
            lifecycleScope.launch { toggleState1.collect { applyFirstSheetVisibility(it) } }
            lifecycleScope.launch { toggleState2.collect { setBottomSheetArrowVisibility(it) } }
            lifecycleScope.launch { toggleState3.collect { applyThirdSheetVisibility(it) } }
            lifecycleScope.launch { toggleState4.collect { applyFourthSheetVisibility(it) } }
            lifecycleScope.launch { toggleState5.collect { applyRevertSheetVisibility(it) } }
            lifecycleScope.launch { toggleState6.collect { setCardSchemeVisibility(it) } }
            lifecycleScope.launch { toggleState7.collect { applyHeaderSheetVisibility(it) } }
            lifecycleScope.launch { toggleState8.collect { applyListSheetVisibility(it) } }
        }
    }

    override fun setupListeners() {
        // Each view gets its own listener instance, and the class and index passed here are all
        // that tell one view's click from another's.
        binding.toolbar.setNavigationOnClickListener(ASDetailClickListener(this, 0))
        binding.row1.root.setOnClickListener(ASDetailActionListener(this, 6))
        binding.row2.root.setOnClickListener(ASDetailClickListener(this, 8))
        binding.row3.root.setOnClickListener(ASDetailActionListener(this, 0))
        binding.row4.root.setOnClickListener(ASDetailClickListener(this, 1))
        binding.row5.root.setOnClickListener(ASDetailClickListener(this, 2))
        binding.row6.root.setOnClickListener(ASDetailActionListener(this, 1))
        binding.row7.root.setOnClickListener(ASDetailClickListener(this, 3))
        binding.row8.root.setOnClickListener(ASDetailActionListener(this, 2))
        with(binding.includeHeader) {
            primaryButton.setOnClickListener(ASDetailClickListener(this@ASDetailActivity, 4))
            fifthItemBinding.actionButton.setOnClickListener(ASDetailClickListener(this@ASDetailActivity, 5))
            fourthItemBinding.actionButton.setOnClickListener(ASDetailClickListener(this@ASDetailActivity, 6))
            thirdItemBinding.actionButton.setOnClickListener(ASDetailClickListener(this@ASDetailActivity, 7))
            firstItemBinding.actionButton.setOnClickListener(ASDetailActionListener(this@ASDetailActivity, 4))
            secondItemBinding.actionButton.setOnClickListener(ASDetailActionListener(this@ASDetailActivity, 5))
            titleText.setOnClickListener(ASDetailActionListener(this@ASDetailActivity, 3))
            // Only past dates can be picked; DateTextSetter receives the chosen date.
            firstInput.setOnClickListener {
                showDatePicker(fragmentManager = supportFragmentManager, onSelected = DateTextSetter(this@ASDetailActivity), onlyPastDates = true)
            }
            titleLabel.setOnClickListener { showWorkLocationDialog() }
            secondaryButton.setOnClickListener { submitTs() }
        }
    }

    /** Checks the TS form, then asks for confirmation and sends the TS with its documents. */
    private fun submitTs() {
        val form = binding.includeHeader
        val number = form.fourthInput.text.toString().trim()
        // The displayed date is converted to the API's form; an empty result stops submission at
        // the date check.
        val date = toApiDate(form.firstInput.text.toString())
        val amount = form.secondInput.text.toString().trim()
        val location = form.thirdInput.text.toString().trim()
        // Only the first failing check gives a message. For example, an empty number and an empty
        // date show only msg_enter_ts_number. Of the five documents, only the TS document is
        // required.
        val message = when {
            number.isEmpty() -> R.string.msg_enter_ts_number
            date.isEmpty() -> R.string.msg_select_ts_date
            amount.isEmpty() -> R.string.msg_enter_ts_amount
            location.isEmpty() -> R.string.msg_enter_ts_location
            latitude.isNullOrEmpty() || longitude.isNullOrEmpty() -> R.string.msg_select_lat_long
            tsDocuments.isEmpty() -> R.string.msg_select_ts_document
            else -> null
        }
        // Returns the Unit from showMessage, which ends the method.
        if (message != null) return showMessage(getString(message))
        val workId = getWorkId() ?: return
        // The same SSO id goes in as both addedBy and modifiedBy; it is empty when no user is
        // stored.
        val ssoId = SessionManager.getUser(this)?.ssoId.orEmpty()
        // Nothing is sent until the user confirms. The assignment value is set to loading before
        // the request starts, so its observer shows the loading state first.
        showConfirmDialog(msg = getString(R.string.alert_submit_ts), onConfirm = {
            viewModel.assignmentMutable.value = Resource.loading()
            viewModel.viewModelScope.launch {
                // Paths come first in the order TS, site plan, DPR, drawing, other, then the form
                // fields, then the file names in the same order. A kind with no pick passes an
                // empty path and name. The call runs in viewModelScope, so it is not cancelled
                // with the activity.
                viewModel.submitTsByAgencyContinuation(
                    tsDocuments.firstOrNull()?.filePath.orEmpty(), siteplanDocuments.firstOrNull()?.filePath.orEmpty(),
                    dprDocuments.firstOrNull()?.filePath.orEmpty(), drawingDocuments.firstOrNull()?.filePath.orEmpty(),
                    otherDocuments.firstOrNull()?.filePath.orEmpty(),
                    workId, number, date, amount, location, latitude.orEmpty(), longitude.orEmpty(), ssoId, ssoId,
                    tsDocuments.firstOrNull()?.fileName.orEmpty(), siteplanDocuments.firstOrNull()?.fileName.orEmpty(),
                    dprDocuments.firstOrNull()?.fileName.orEmpty(), drawingDocuments.firstOrNull()?.fileName.orEmpty(),
                    otherDocuments.firstOrNull()?.fileName.orEmpty()
                )
            }
        })
    }

    /** The remark dialog: its revert button hands the remark to MultiActionClickListener2. */
    fun showRevertDialog() {
        // Inflated without a parent; the dialog supplies one through setView.
        val dialogBinding = DataBindingUtil.inflate<LayoutRevertTsBinding>(layoutInflater, R.layout.layout_revert_ts, null, false)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // The listener gets the dialog's binding to read the remark and the dialog itself, with
        // index 0.
        dialogBinding.confirmButton.setOnClickListener(MultiActionClickListener2(dialogBinding, this, dialog, 0))
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * On OK, fine location is requested with LOCATION_REQUEST (1001); Cancel goes to
     * DialogClickListener with index 0.
     */
    fun showLocationRationale() {
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.permission_required_for_operation)
            .setPositiveButton(R.string.ok) { _, _ ->
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
            }
            .setNegativeButton(R.string.cancel, DialogClickListener(0, this))
            .show()
    }

    /** The work's location on a map at 1:2000, with buttons to recenter on the device and on the work. */
    fun showWorkLocationDialog() {
        // If either coordinate is missing or not a number, no dialog opens; for example, "26.9"
        // with an empty longitude shows nothing.
        val lat = latitude?.toDoubleOrNull() ?: return
        val long = longitude?.toDoubleOrNull() ?: return
        val mapBinding = DataBindingUtil.inflate<LayoutShowMapBinding>(layoutInflater, R.layout.layout_show_map, null, false)
        val mapView = mapBinding.mapView
        MapViewHelper.setUp(mapView)
        ArcGISEnvironment.apiKey = ApiKey.create("YOUR_ARCGIS_API_KEY")
        ArcGISEnvironment.applicationContext = applicationContext
        mapView.map = ArcGISMap(BasemapStyle.OsmStandard)
        // Viewpoint takes latitude first, then longitude, then the scale.
        mapView.setViewpoint(Viewpoint(lat, long, 2000.0))
        // start() suspends, so it runs in lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { mapView.locationDisplay.dataSource.start() }
        val dialog = AlertDialog.Builder(this).setView(mapBinding.root).setCancelable(true).create()
        MapViewHelper.releaseOnDismiss(dialog, mapView, this)
        mapBinding.fabAdd.setOnClickListener(ActionClickListener(this, ActionClickListener.CLICK_LOCATION_RECENTER, mapView))
        // The save button gets the work's parsed coordinates together with the map view.
        mapBinding.fabSave.setOnClickListener(ASDetailMapClickListener(this, mapView, lat, long))
        mapBinding.btnAction.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        const val ZERO_INDEX = 0
        /**
         * Request code for fine location; used both here and by the rationale dialog.
         */
        const val LOCATION_REQUEST = 1001

        /** Opens the location picker once fine location is granted and GPS is on; else asks for each. */
        fun checkLocationPermission(activity: ASDetailActivity) {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            // A granted permission with GPS off shows the settings dialog instead of the picker.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked; network location alone counts as off.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    activity.locationResult.launch(Intent(activity, LocationPickerActivity::class.java))
                } else {
                    activity.showConfirmDialog(
                        title = activity.getString(R.string.permission_required),
                        msg = activity.getString(R.string.msg_enable_gps),
                        ok = activity.getString(R.string.open_setting),
                        onConfirm = OpenLocationSettingsAction(activity)
                    )
                }
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                activity.showLocationRationale()
            } else {
                // Reached on the first request, and also after the user chose not to be asked
                // again. In that second case the system denies at once without a prompt.
                ActivityCompat.requestPermissions(activity, arrayOf(permission), LOCATION_REQUEST)
            }
        }
    }
}
