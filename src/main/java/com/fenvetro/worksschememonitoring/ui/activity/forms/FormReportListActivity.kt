package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel
import app.databinding.InspectionBaseBinding
import app.forms.FormReportSpinnerListener
import app.forms.HiltReportListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.HostelStudentItem
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class FormReportListActivity : HiltReportListActivity() {

    private lateinit var binding: InspectionBaseBinding

    private val viewModel by viewModels<formsReportsViewModel>()

    private val formsList = ArrayList<HostelStudentItem>()

    private val reportListAdapter by lazy {
        StateAdapter(
            builder = StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(R.layout.report_inspection_list, formClickListener)
            )
        )
    }

    private val noDataAdapter by lazy {
        StateAdapter(
            builder = StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(R.layout.layout_no_data)
            )
        )
    }


    override fun initViews() {
        setSupportActionBar(binding.toolbar)

        val sourceFormsList =
            intent.getParcelableArrayListExtra<HostelStudentItem>("formsList") ?: arrayListOf()

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sourceFormsList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        binding.spinner.onItemSelectedListener =
            FormReportSpinnerListener(
                formsList = sourceFormsList,
                fragmentActivity = this,
            )

        binding.rvASList.adapter =
            ConcatAdapter(reportListAdapter.concatAdapter, noDataAdapter.concatAdapter)
    }

    override fun observeData() {
        viewModel.reportResultsView.observe(this@FormReportListActivity) {
            it?.let {
                binding.rvASList.visibility =
                    if (it.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        it.data?.let { data ->
                            data.formsReportList?.let { it1 ->
                                try {
                                    formsList.clear()
                                    formsList.addAll(it1)
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        reportListAdapter.submitList(formsList)
                                    }
                                } catch (e: Exception) {
                                    showMessage(e.message.toString())
                                }
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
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

    private val formClickListener = object : ItemActionHandler<HostelStudentItem> {
        override fun onItemClick(model: HostelStudentItem) {
            val intent = Intent(this@FormReportListActivity, FormWebViewActivity::class.java)
            intent.putExtra("Id", model.id.toString())
            intent.putExtra("fromName", model.name)
            intent.putExtra("source", "View")
            startActivity(intent)
        }
    }


    private fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun initAdapters() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
