/*
 * Lists the logged-in user's SQMF history and opens a detail screen for a tapped entry. onCreate
 * inflates the binding before initViews, and every override that touches binding or the Snackbar
 * helper depends on that order. populateHistoryData attaches a list adapter followed by an
 * empty-state adapter, marks sessionStatus as loading and starts SqmfHistoryCoroutine for the
 * user's ssoId in the view model's scope. setupObservers reacts to sessionStatus: loading shows a
 * progress indicator, an error shows a Snackbar, and success copies the response rows into
 * historyItems and launches LoadSqmfHistory on the main dispatcher.
 */
package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.content.Intent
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
import app.session.LoadSqmfHistory
import app.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.viewmodel.jobs.SqmfHistoryCoroutine
import app.databinding.ActivitySqmfReportBinding
import app.model.HistoryData
import app.model.SqmfHistoryResponse
import ui.state.Content
import ui.state.StateAdapter

class SQMFHistoryListActivity : BaseSessionActivity() {

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Reads activity.binding, so calling it before onCreate assigns binding throws
         * UninitializedPropertyAccessException.
         */
        private fun showErrorMessage(activity: SQMFHistoryListActivity, text: String) {
            Snackbar.make(activity.binding.root, text, Snackbar.LENGTH_LONG).show()
        }
    }

    lateinit var binding : ActivitySqmfReportBinding
    val viewModel: SessionViewModel by viewModels()
    /**
     * Holds only the latest successful response, because each success clears it before adding the
     * new rows.
     */
    val historyItems = ArrayList<HistoryData>()
    /**
     * Lazy creation defers the adapter until populateHistoryData asks for its value, by which time
     * listHandler, declared below, has been initialised.
     */
    val listAdapter = lazy { initListAdapter() }
    val emptyAdapter = lazy { initEmptyAdapter() }
    val listHandler = ItemClickListener()


    inner class ItemClickListener : ItemActionHandler<HistoryData> {
        override fun onItemClick(model: HistoryData) {
            val intent = Intent(this@SQMFHistoryListActivity, SQMFDetailActivity::class.java)
            // The detail screen receives the tapped row under the key "historyData"; HistoryData
            // must be Parcelable or Serializable for this putExtra overload to accept it.
            intent.putExtra("historyData", model)
            startActivity(intent)
        }
    }

    override fun populateHistoryData() {
        setSupportActionBar(binding.toolbar)
        // Item rows come first and the no-data rows follow in the same RecyclerView.
        binding.recyclerView.adapter = ConcatAdapter(listAdapter.value.concatAdapter, emptyAdapter.value.concatAdapter)
        // With no logged-in user nothing is fetched and the status is left untouched, so no
        // loading indicator appears.
        SessionManager.getLoggedUser(this)?.let { ssoLogin ->
            ssoLogin.ssoId.toString().also { ssoId ->
                viewModel.mutableSessionStatus.value = Resource.loading()
                viewModel.viewModelScope.launch { SqmfHistoryCoroutine(viewModel, ssoId).run() }
            }
        }
    }

    override fun setupObservers() {
        viewModel.sessionStatus.observe(this){result->
            result?.let { resource ->
                binding.recyclerView.visibility = if(resource.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when(resource.status)
                {
                    ResourceStatus.SUCCESS->{
                        hideLoading()
                        val fetchSessionResponse = resource.data as SqmfHistoryResponse?
                        fetchSessionResponse?.let {
                            // A null response or a null SQMFHistoryData skips the update and keeps
                            // the previous rows.
                            it.SQMFHistoryData?.let { sessionHistory->
                                try {
                                    historyItems.clear()
                                    historyItems.addAll(sessionHistory)
                                    // The catch covers only the clear, addAll and launch calls;
                                    // launch returns at once, so failures inside LoadSqmfHistory
                                    // are not reported by this Snackbar.
                                    lifecycleScope.launch(Dispatchers.Main, block = LoadSqmfHistory(this@SQMFHistoryListActivity))
                                } catch (e: Exception) {
                                    showErrorMessage(this@SQMFHistoryListActivity, e.message.toString())
                                }
                            }
                        }
                    }
                    ResourceStatus.ERROR->{
                        hideLoading()
                        // A null message falls back to the default error string.
                        val message = resource.message ?: getString(R.string.default_error_message)
                        showErrorMessage(this@SQMFHistoryListActivity, message)
                    }
                    ResourceStatus.LOADING->{
                        showLoading(getString(R.string.please_wait), false)
                    }
                }

            }
        }
    }

    private fun initListAdapter() = StateAdapter<HistoryData>(
        StateAdapter.Builder(
            lifecycleOwner = this,
            content = Content(R.layout.sqmfhistory_list, listHandler)
        )
    )

    private fun initEmptyAdapter() = StateAdapter<String>(
        StateAdapter.Builder(
            lifecycleOwner = this,
            content = Content(layout = R.layout.layout_no_data)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySqmfReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    // Nothing extra to set up for this screen.
    override fun setupViews() {}

    override fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d("SQMFListActivity", "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Log.d("SQMFListActivity", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("SQMFListActivity", "onStop")
    }

}
