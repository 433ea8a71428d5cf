/*
 * Shows the ration items handed over through the launching intent and lets the user confirm them.
 * The list is copied into the shared view model and shown through an adapter. The confirm button
 * asks the view model to confirm the ration, using a timestamp and the session's first hostel
 * detail. A coroutine collects the request's states to show progress, report an error, or open the
 * home screen on success.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import app.ui.RationItemAdapter
import android.os.Bundle
import android.os.Parcelable
import android.widget.ListView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.repo.ration.RationViewModel
import app.databinding.ActivityDailyconsumptionItemlistBinding
import app.ui.hilt.SelectedRationItemsBaseActivity
import app.datepicker.toFormattedCurrentTime as formatCurrentTime
import app.model.RationItemData
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ConfirmRationRequestStatus
import java.util.TimeZone

class SelectedRationItemsActivity : SelectedRationItemsBaseActivity() {
    // Data binding variable
    private lateinit var binding: ActivityDailyconsumptionItemlistBinding

    // List view for ration items
    private lateinit var rationItemsListView: ListView

    /**
     * Formatted once, when the activity is constructed, so every confirmation from this instance
     * carries that same time rather than the time of the tap.
     */
    private val currentTime =
        formatCurrentTime("dd-MMM-yyyy", TimeZone.getDefault())

    /** Lazily initialize the ViewModel for accessing ration data. */
    internal val viewModel by viewModels<RationViewModel>()

    /** Gets the first hostel detail from the session. */
    private val firstHostelDetail = lazy {
        // Null when the session has no hostel response, no detail list, or an empty one.
        SessionManager.getHostelDetailResponse(this)?.hostelDetails?.firstOrNull()
    }

    /** Sets up various components needed for the activity's UI. */
    override fun setupUi() {
        setSupportActionBar(binding.toolbar)
        // Swaps the content view set in onCreate for a data-bound layout, so later uses of binding
        // refer to this new instance.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_dailyconsumption_itemlist
        )

        // Setup toolbar
        val toolBar: Toolbar = findViewById(R.id.toolBar)!!
        setSupportActionBar(toolBar)
        toolBar.setNavigationOnClickListener { finish() }
        supportActionBar?.title = "Selected Ration Item List"

        // Setup the ListView with [ RationItemAdapter ]
        rationItemsListView = binding.listView
        // A missing extra falls back to an empty list, so the screen shows no rows instead of
        // failing.
        val selectedRationItemList =
            intent.getParcelableArrayListExtra<RationItemData>("selectedRationItemsList") ?: emptyList()
        // Replaces whatever the view model already holds.
        viewModel.selectedRationItemList.clear()
        viewModel.selectedRationItemList.addAll(selectedRationItemList)

        // The adapter receives the intent's list itself, while the view model holds its own copies
        // of the same elements.
        val adapter = RationItemAdapter(
            this,
            0,
            selectedRationItemList,
        )
        rationItemsListView.adapter = adapter
    }

    /** Collects the confirm-ration request states and updates the UI accordingly. */
    override fun setupCoroutine() {
        // Collection pauses while the activity is stopped, so UI calls run only while it is
        // visible.
        lifecycleScope.launchWhenStarted {
            viewModel.confirmRationRequestMediator.collect {
                when (it.status) {
                    ConfirmRationRequestStatus.SUCCESS -> {
                        hideLoading()
                        // The activity is not finished here and stays on the back stack.
                        HSMSHomeActivity.start(this@SelectedRationItemsActivity)
                    }
                    ConfirmRationRequestStatus.LOADING -> {
                        showProgress(getString(R.string.please_wait), false)
                    }
                    ConfirmRationRequestStatus.ERROR -> {
                        hideLoading()
                        // Falls back to a generic message when the error has none.
                        showError(it.message ?: getString(R.string.default_error_message))
                    }
                }
            }
        }
    }

    override fun setupData() {}

    /** Sets up the click listeners of the toolbar and the confirm button. */
    override fun setupListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.fab.setOnClickListener {
            // Each tap starts a new confirm request, and its states reach the collector in
            // setupCoroutine.
            viewModel.confirmRation(
                mediaDateTime = currentTime,
                hostelDetail = firstHostelDetail.value // May be null.
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before initialize() so that any setup code it triggers can read it.
        binding = ActivityDailyconsumptionItemlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }
}
