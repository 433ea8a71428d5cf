/*
 * Lists the past inspections of one work, fetched for the inspector type chosen in a radio group,
 * and shows each inspection's photos in a nested list. The work id comes lazily from the
 * "args_inspection_id" extra. A radio change sets inspectionBy, puts the view model's inspection
 * resource into loading and launches inspectionListCoroutine in the view model's scope.
 * observeViewModel reacts to that resource: loading shows a wait dialog, success passes the list
 * to the StateAdapter, and error shows the message. InspectionImagesBinder binds each row and
 * builds a separate adapter for that row's photos.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.ActivityInspectionDetailBinding
import app.listeners.InspectionDetailInjectBase
import app.types.InspectedByType
import app.viewmodel.jobs.inspectionListCoroutine
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter
import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ItemShowImagesBindingImpl
import app.databinding.ItemInspectionDetailBindingImpl
import app.datepicker.ItemActionHandler
import app.listeners.MultiActionClickListener
import app.model.FileAttachment
import app.model.WorkInspectionData
import coil.load

class InspectionDetailActivity : InspectionDetailInjectBase() {
    private lateinit var binding    : ActivityInspectionDetailBinding
    /**
     * viewModels() scopes the view model to this activity, so the fetched list survives
     * configuration changes.
     */
    val viewModel                   : InspectionViewModel by viewModels()
    /**
     * Starts as AGENCY until the radio listener sets it.
     */
    var inspectionBy = InspectedByType.AGENCY

    companion object {
        const val REQUEST_NONE = 0
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        // The recycler shows the StateAdapter's concat adapter, so states passed to setState
        // appear here.
        binding.recyclerView.adapter = adapter.concatAdapter
        // With no button checked, a later check() of any button counts as a change and fires the
        // checked-change listener.
        binding.radioGroup.clearCheck()
    }

    override fun observeViewModel() {
        viewModel.inspections.observe(this) {
            // Both a null resource and a null status land in the null branch and change nothing on
            // screen.
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // A success whose data or list is null leaves the adapter state as it was,
                    // though the wait dialog is still hidden.
                    it.data?.inspectionList?.let { list -> adapter.setState(Resource.success(list)) }
                }
                Status.ERROR   -> {
                    hideLoading()
                    // Falls back to the default error string when the resource carries no message.
                    showError(it.message ?: getString(R.string.default_error_message))
                }
                Status.LOADING -> {
                    showLoading(getString(R.string.please_wait), true)
                }
                null -> { /* do nothing*/ }
            }
        }
    }

    override fun onClearState() {
    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The chosen inspector type's past inspections of the work are listed (its ordinal is the
        // InspectionBy asked for); without a work id nothing is loaded.
        binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            inspectionBy = if (checkId == R.id.rbDepartment) InspectedByType.DEPARTMENT else InspectedByType.AGENCY
            inspectionId?.let { workId ->
                viewModel.inspectionsMutable.value = Resource.loading()
                // Runs in the view model's scope, so the fetch outlives activity recreation and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.inspectionListCoroutine(workId, inspectionBy.ordinal) }
            }
        }

        // Runs after the listener is set, so the initial selection also loads the agency's list.
        binding.radioGroup.check(R.id.rbAgency)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInspectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()

    }

    /**
     * Lazy read of the extra. It is null when absent, and then a radio change loads nothing.
     */
    val inspectionId: String? by lazy {
        intent?.extras?.getString("args_inspection_id")
    }

    /**
     * Lazy, so the adapter is built on first use in setupViews. Rows use item_inspection_detail
     * bound by InspectionImagesBinder, and layout_no_data is the no-data layout.
     */
    private val adapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content        = Content(
                    layout = R.layout.item_inspection_detail,
                    binder = InspectionImagesBinder(this)
                ),
                noData         = NoData(R.layout.layout_no_data)
            )
        )
    }
}

/**
 * Binds a past inspection's photos (its Photo field, one URL or several separated by commas) into
 * the row's photo list; a tap on a photo opens it large in the screen's image dialog.
 */
class InspectionImagesBinder(private val activity: InspectionDetailActivity) :
    (ViewDataBinding, WorkInspectionData, Int) -> Unit {

    /**
     * Rows whose binding is not the inspection detail layout are left untouched.
     */
    override fun invoke(binding: ViewDataBinding, item: WorkInspectionData, position: Int) {
        if (binding !is ItemInspectionDetailBindingImpl) return
        // Splits, trims and drops blanks. For example, "a.jpg, ,b.jpg" becomes two attachments,
        // "a.jpg" and "b.jpg". A null photo field gives an empty list. The trimmed string serves
        // as both the Uri and the file name that the image loader and tap handler use.
        val photos = item.photo.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .map { FileAttachment(Uri.parse(it), it) }
        // A new adapter is built on every bind, so a recycled row shows only the current
        // inspection's photos.
        val adapter = StateAdapter(
            StateAdapter.Builder<FileAttachment>(
                lifecycleOwner = activity,
                content = Content(
                    R.layout.item_show_images,
                    ItemActionHandler<FileAttachment> { MultiActionClickListener(activity, 1, it.fileName).onClick(null) },
                    binder = { row, photo, _ -> (row as ItemShowImagesBindingImpl).imageView.load(photo.fileName) }
                )
            )
        )
        binding.recyclerView.adapter = adapter.concatAdapter
        adapter.setState(Resource.success(photos))
        // Hides the photo list when the inspection has no photos, so the row leaves no empty
        // space.
        binding.recyclerView.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
    }
}
