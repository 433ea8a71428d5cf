/*
 * Shows a list of inspections and opens the response screen for a tapped item. onCreate inflates
 * the binding and then calls the base class's initialize(). initUI attaches the lazily built
 * adapter and fills it at once from the view model's inspectionItems. setupObserver maps
 * inspectionDetails statuses to a loading dialog, a message, or closing the screen. A tap passes
 * the item's inspectionId to InspectionResponseActivity under the extra key that activity reads.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.databinding.ActivityInspectionListBinding
import app.datepicker.ItemActionHandler
import app.listeners.InspectionListBinding
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import ui.state.Content
import ui.state.StateAdapter

class InspectionListActivity : InspectionListBinding() {

    lateinit var binding: ActivityInspectionListBinding

    private val viewModel: InspectionViewModel by viewModels()

    /**
     * Lazy so that itemClickListener, declared below, is already initialized when the adapter is
     * first built in initUI; an eager initializer here would run first and capture null.
     */
    private val adapter by lazy {
        StateAdapter(
            builder = StateAdapter.Builder<TempInspectionModel>(
                lifecycleOwner = this,
                content = Content(
                    layout = R.layout.item_inspection_response,
                    listener = itemClickListener
                )
            )
        )
    }

    /**
     * Every item the adapter reports must be a TempInspectionModel, or the cast throws
     * ClassCastException.
     */
    private val itemClickListener = ItemActionHandler<Any> { item ->
        val tempInspection = item as TempInspectionModel
        val intent = Intent(this, InspectionResponseActivity::class.java)
            .putExtra("args_inspection_id", tempInspection.inspectionId)
        startActivity(intent)
    }

    /**
     * Null when the intent has no extras; 0 when the key is missing, since Bundle.getInt defaults
     * to 0.
     */
    private val operationId by lazy { intent.extras?.getInt("args_work_id") }

    companion object {
        const val NO_ID: Int = 0
    }

    override fun initData() {
    }

    override fun setupListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun setupObserver() {
        // A null resource falls into the empty else branch, and ERROR closes the screen without
        // showing any message.
        viewModel.inspectionDetails.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> {
                    showLoading(getString(R.string.please_wait), true)
                }

                Status.SUCCESS -> {
                    hideLoading()
                    showMessage("Success")
                }

                Status.ERROR -> {
                    hideLoading()
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun initUI() {
        setSupportActionBar(binding.toolbar)
        binding.recyclerView.adapter = adapter.concatAdapter
        // The list is set straight to success, so the adapter never shows a loading state for it.
        adapter.setState(Resource.success(viewModel.inspectionItems))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInspectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    data class TempInspectionModel(
        @JvmField val inspectionId: Int,
        @JvmField val workId: Int,
        @JvmField val workName: String,
        @JvmField val inspectionNote: String,
        @JvmField val inspectionDate: String,
        @JvmField val inspectionBy: String? = "Will Smith",
    )
}
