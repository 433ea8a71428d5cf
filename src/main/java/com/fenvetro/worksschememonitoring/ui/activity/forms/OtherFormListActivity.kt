package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.forms.HiltOtherFormListActivity
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel
import app.databinding.FabRecyclerToolbarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.FormSummary
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class OtherFormListActivity : HiltOtherFormListActivity() {


    private val viewModel: FormsListViewModel by viewModels()
    private val _formItems = ArrayList<FormSummary>()

    lateinit var binding: FabRecyclerToolbarBinding

    /**
     * Lazy, so the adapter is built on first use in setupViews; by then itemClickHandler, declared
     * below, is initialized, which an eager initializer here would not see.
     */
    private val formsAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.from_list_layout,
                    itemClickHandler,
                )
            )
        )
    }

    private val emptyStateAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = this, content = Content(R.layout.layout_no_data)
            )
        )
    }


    private val itemClickHandler = object : ItemActionHandler<FormSummary> {
        override fun onItemClick(model: FormSummary) {
            val intent = Intent(this@OtherFormListActivity, FormWebViewActivity::class.java)
            intent.putExtra("Id", model.id.toString())
            intent.putExtra("fromName", model.formName)
            intent.putExtra("source", "")
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and any read before this assignment throws, so it is set before
        // init().
        binding =
            FabRecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.rvASList.adapter = ConcatAdapter(
            formsAdapter.concatAdapter,
            emptyStateAdapter.concatAdapter
        )
        _formItems.clear()
        // This screen asks for list "2"; InspectionFormListActivity asks the same view model for
        // "1".
        viewModel.getFormsList("2")
    }

    override fun observeViewModel() {

        viewModel.formsList.observe(this) { response ->
            response?.let {
                // The list is visible only on SUCCESS; LOADING and ERROR hide it.
                binding.rvASList.visibility =
                    if (it.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        hideProgress()
                        // A SUCCESS without formsData hides the progress but leaves the current
                        // rows as they were.
                        it.data?.formsData?.let { data ->
                            try {
                                // Cleared first so each SUCCESS replaces the rows instead of
                                // appending to them.
                                _formItems.clear()
                                _formItems.addAll(data)
                                lifecycleScope.launch(Dispatchers.Main) {
                                    formsAdapter.submitList(_formItems)
                                }
                            } catch (e: Exception) {
                                showSnackbar(this, e.message.toString())
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideProgress()
                        showSnackbar(this, it.message ?: getString(R.string.default_error_message))
                    }

                    ResourceStatus.LOADING -> showProgress(getString(R.string.please_wait), false)
                }
            }
        }
    }

    override fun onResumeHook() {}

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener {
            // As task root, going back would leave the app, so MainActivity is opened with
            // fragmentPath "Timeline" instead.
            if (this.isTaskRoot) {
                forwardAndRemoveTasks<MainActivity>(
                    arrayOf(
                        Pair(
                            "fragmentPath",
                            "Timeline"
                        )
                    )
                )
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.fab.setOnClickListener {
            // Sends the same extra keys as an item click, but all empty rather than a form's id
            // and name.
            forwardTo(this)
            {
                putExtra("Id", "")
                putExtra("fromName", "")
                putExtra("source", "")
            }
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0

        /**
         * The companion has no activity instance, so the caller passes the one whose binding root
         * hosts the snackbar.
         */
        fun showSnackbar(activity: OtherFormListActivity, message: String) {
            with(activity)
            {
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }
}
