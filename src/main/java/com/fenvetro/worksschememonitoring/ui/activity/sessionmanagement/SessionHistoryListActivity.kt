/*
 * Lists session history entries fetched through the shared SessionViewModel; tapping an entry has
 * no effect. onCreate must inflate the binding before initViews because the overrides and the
 * Snackbar helper all read it. populateHistoryData attaches the item adapter followed by the
 * no-data adapter, marks sessionUpdate as loading and calls SessionHistoryFetch on the view model
 * inside its scope, with no logged-in-user check. setupObservers handles each status of
 * sessionUpdate: progress while loading, a Snackbar on error, and on success the response rows
 * replace historyItems before LoadSessionHistory is launched on the main dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
import app.session.BaseSessionActivity
import app.session.LoadSessionHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.viewmodel.jobs.SessionHistoryFetch
import app.databinding.ActivitySessionReportBinding
import app.model.SessionHistoryData
import app.model.SessionHistoryResponse
import ui.state.Content
import ui.state.StateAdapter

class SessionHistoryListActivity : BaseSessionActivity() {

    companion object {
        const val DEFAULT_CODE = 0
        private fun showErrorMessage(activity: SessionHistoryListActivity, text: String) {
            Snackbar.make(activity.binding.root, text, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Declared before the lazy adapters, which only read it when populateHistoryData first asks
     * for their value.
     */
    val listHandler = ItemClickListener()
    lateinit var binding : ActivitySessionReportBinding
    val viewModel: SessionViewModel by viewModels()
    /**
     * Replaced wholesale on each successful response, so it never accumulates rows from earlier
     * fetches.
     */
    val historyItems = ArrayList<SessionHistoryData>()
    val listAdapter = lazy { initListAdapter() }
    val emptyAdapter = lazy { initEmptyAdapter() }

    inner class ItemClickListener : ItemActionHandler<SessionHistoryData> {
        // Selecting a session history item does nothing.
        override fun onItemClick(model: SessionHistoryData) {
        }
    }

    override fun populateHistoryData() {
        setSupportActionBar(binding.toolBar)
        binding.list.adapter = ConcatAdapter(listAdapter.value.concatAdapter, emptyAdapter.value.concatAdapter)
        // Loading is set before the fetch starts so the observer shows progress first.
        viewModel.mutableSessionUpdate.value = Resource.loading()
        viewModel.viewModelScope.launch { viewModel.SessionHistoryFetch() }
    }

    override fun setupObservers() {
        viewModel.sessionUpdate.observe(this){result->
            result?.let { resource ->
                binding.list.visibility = if(resource.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when(resource.status)
                {
                    ResourceStatus.SUCCESS->{
                        hideLoading()
                        val fetchSessionResponse = resource.data as SessionHistoryResponse?
                        fetchSessionResponse?.let {
                            // A null response or a null sessionHistoryData leaves the existing
                            // rows as they were.
                            it.sessionHistoryData?.let { sessionHistory->
                                try {
                                    historyItems.clear()
                                    historyItems.addAll(sessionHistory)
                                    // Only the synchronous clear, addAll and launch calls are
                                    // covered by the catch; errors raised later inside
                                    // LoadSessionHistory do not reach it.
                                    lifecycleScope.launch(Dispatchers.Main, block = LoadSessionHistory(this@SessionHistoryListActivity))
                                } catch (e: Exception) {
                                    showErrorMessage(this@SessionHistoryListActivity, e.message.toString())
                                }
                            }
                        }
                    }
                    ResourceStatus.ERROR->{
                        hideLoading()
                        // Falls back to the default error string when the resource carries no
                        // message.
                        val message = resource.message ?: getString(R.string.default_error_message)
                        showErrorMessage(this@SessionHistoryListActivity, message)
                    }
                    ResourceStatus.LOADING->{
                        showLoading(getString(R.string.please_wait), false)
                    }
                }

            }
        }
    }

    // Nothing extra to set up for this screen.
    override fun setupViews() {}

    override fun setupClickListeners() {
        binding.toolBar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /**
     * Each row uses the sessionhistory_list layout and sends clicks to listHandler, which ignores
     * them.
     */
    private fun initListAdapter() = StateAdapter<SessionHistoryData>(
        StateAdapter.Builder(
            lifecycleOwner = this,
            content = Content(R.layout.sessionhistory_list, listHandler)
        )
    )

    private fun initEmptyAdapter() = StateAdapter<String>(
        StateAdapter.Builder(
            lifecycleOwner = this,
            content = Content(layout = R.layout.layout_no_data)
        )
    )

    override fun onDestroy() {
        super.onDestroy()
        Log.d("SessionHistoryListActivity", "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Log.d("SessionHistoryListActivity", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("SessionHistoryListActivity", "onStop")
    }

}
