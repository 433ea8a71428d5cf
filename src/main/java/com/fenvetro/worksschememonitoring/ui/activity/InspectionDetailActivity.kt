package com.fenvetro.worksschememonitoring.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.RadioToolbarBinding
import listeners.InspectionDetailInjectBase
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import types.InspectedByType
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter

class InspectionDetailActivity : InspectionDetailInjectBase() {
    private lateinit var binding    : RadioToolbarBinding
    private val viewModel           : InspectionViewModel by viewModels()
    /**
     * While this is null, choosing a radio button does nothing.
     */
    var dialog: InspectedByType? = null

    companion object {
        const val REQUEST_NONE = 0
    }

    override fun setupViews() {
        setupToolbar(binding.toolbar)
        binding.recyclerView.adapter = adapter.concatAdapter
        // RadioGroup ignores a check of the id already checked. Starting with nothing checked
        // makes a later check(R.id.rbAgency) a change that reaches the listener.
        binding.radioGroup.clearCheck()
    }

    override fun observeViewModel() {
        viewModel.inspections.observe(this) {
            // A null resource or status is ignored.
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    // If the data or its list is null, the adapter keeps its previous state.
                    it.data?.inspectionList?.let { list -> adapter.setState(Resource.success(list)) }
                }
                Status.ERROR   -> {
                    hideLoading()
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
        binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            dialog.apply {
                when (checkId) {
                    R.id.rbAgency -> this?.agencyInspection()
                    R.id.rbConsultant -> {
                        this?.consultingEngineeringFirmInspection()
                    }
                    R.id.rbContractor -> {
                        this?.contractorInspection()
                    }
                }
            }
        }

        // Runs after the listener is set, so the initial selection also calls agencyInspection().
        binding.radioGroup.check(R.id.rbAgency)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()

    }

    private val inspectionId: String? by lazy {
        intent?.extras?.getString("args_inspection_id")
    }

    /**
     * Built on first use and bound to this activity's lifecycle.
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
