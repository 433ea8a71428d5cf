/*
 * Shows a list of form reports: the spinner is filled from the FormSummary list passed in the
 * launching intent and hands selections to FormReportSpinnerListener, while the recycler view
 * shows report items from the view model's reportResultsView. Each SUCCESS result replaces
 * formsList and launches UpdateListDataCoroutine on the main thread; LOADING and ERROR drive the
 * loading dialog and messages. Tapping a report opens FormWebViewActivity with that report's id
 * and name. onCreate assigns binding before calling initialize(), and initViews and observeData
 * both read binding.
 */
package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel
import app.databinding.ActivityFromreportlistBinding
import app.forms.FormReportSpinnerListener
import app.forms.HiltReportListActivity
import app.forms.UpdateListDataCoroutine
import app.model.FormSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.HostelStudentItem
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class FormReportListActivity : HiltReportListActivity() {

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFromreportlistBinding

    val viewModel by viewModels<formsReportsViewModel>()

    /**
     * Cleared and refilled on each successful result, so it holds only the latest report list and
     * never piles up old items.
     */
    val formsList = ArrayList<HostelStudentItem>()

    /**
     * Held as a Lazy value rather than a delegate, so callers read .value. The builder runs on the
     * first read in initViews, after construction, when formClickListener (declared further down)
     * is already set.
     */
    val reportListAdapter = lazy {
        StateAdapter<HostelStudentItem>(
            builder = StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(R.layout.report_inspection_list, formClickListener)
            )
        )
    }

    /**
     * Placed after the report adapter in the ConcatAdapter, so its rows come after the report
     * rows.
     */
    val noDataAdapter = lazy {
        StateAdapter<String>(
            builder = StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(R.layout.layout_no_data)
            )
        )
    }


    override fun initViews() {
        setSupportActionBar(binding.toolbar)

        // A missing "formsList" extra gives an empty spinner instead of a null list.
        val sourceFormsList =
            intent.getParcelableArrayListExtra<FormSummary>("formsList") ?: arrayListOf()

        // ArrayAdapter shows each FormSummary by its toString().
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sourceFormsList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        binding.spinner.onItemSelectedListener =
            FormReportSpinnerListener(sourceFormsList, this)

        binding.recyclerView.adapter =
            ConcatAdapter(reportListAdapter.value.concatAdapter, noDataAdapter.value.concatAdapter)
    }

    override fun observeData() {
        // Null emissions are skipped by the let.
        viewModel.reportResultsView.observe(this@FormReportListActivity) {
            it?.let {
                // Set before the branch, so the list is hidden during LOADING and ERROR and shown
                // only for SUCCESS.
                binding.recyclerView.visibility =
                    if (it.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        it.data?.let { data ->
                            data.getFormsReportList()?.let { it1 ->
                                try {
                                    formsList.clear()
                                    formsList.addAll(it1)
                                    // The update runs on the main thread after formsList has been
                                    // refilled with the new items.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        UpdateListDataCoroutine(this@FormReportListActivity).invokeSuspend()
                                    }
                                } catch (e: Exception) {
                                    showMessage(e.message.toString())
                                }
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
                        // A null message from the result falls back to the default error string.
                        val message = it.message ?: getString(R.string.default_error_message)
                        showMessage(message)
                    }

                    ResourceStatus.LOADING -> {
                        showLoading(getString(R.string.please_wait), false)
                    }
                }
            }
        }
    }

    override fun bindNavigation() {
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * The extra keys match what FormWebViewActivity reads. Its "source" of "View" is non-empty, so
     * that screen builds its URL from this item's id instead of Id=0. For example, an item with id
     * 42 sends the Id extra "42".
     */
    private val formClickListener = object : ItemActionHandler<HostelStudentItem> {
        override fun onItemClick(model: HostelStudentItem) {
            val intent = Intent(this@FormReportListActivity, FormWebViewActivity::class.java)
            intent.putExtra("Id", model.id.toString())
            intent.putExtra("fromName", model.name)
            intent.putExtra("source", "View")
            startActivity(intent)
        }
    }


    override fun initAdapters() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attached by setContentView below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_fromreportlist,
            null,
            false
        )
        setContentView(binding.root)
        initialize()
    }
}
