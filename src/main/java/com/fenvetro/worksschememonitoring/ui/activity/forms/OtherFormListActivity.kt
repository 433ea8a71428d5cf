/*
 * Lists form summaries loaded through FormsListViewModel and opens the tapped one in
 * FormWebViewActivity. After onCreate sets the binding and calls init(), setupViews attaches a
 * ConcatAdapter that joins a forms adapter and an empty-state adapter, then requests the list. The
 * formsList observer toggles progress, list visibility and snackbars by status. On success it
 * refills formItems and passes the data to one adapter.
 */
package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.fenvetro.worksschememonitoring.ui.activity.MainActivity
import com.sytenix.mapping.view.ActionClickListener
import app.forms.HiltOtherFormListActivity
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel
import app.databinding.ActivityOtherformsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.FormSummary
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class OtherFormListActivity : HiltOtherFormListActivity() {


    private val viewModel: FormsListViewModel by viewModels()
    /**
     * Holds only the items of the most recent successful response; each success clears it before
     * adding.
     */
    val formItems = ArrayList<FormSummary>()

    lateinit var binding: ActivityOtherformsBinding

    /**
     * Created lazily on first access in setupViews; by then itemClickHandler, declared further
     * down, has been initialized during construction.
     */
    private val formsAdapter by lazy {
        StateAdapter<FormSummary>(
            StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    R.layout.from_list_layout,
                    itemClickHandler,
                )
            )
        )
    }

    /**
     * Renders one placeholder row when a success arrives with no forms.
     */
    private val emptyStateAdapter by lazy {
        StateAdapter<String>(
            StateAdapter.Builder(
                lifecycleOwner = this, content = Content(R.layout.layout_no_data)
            )
        )
    }


    /**
     * Sends the form id converted to text and the form name as extras to the web view screen.
     */
    private val itemClickHandler = object : ItemActionHandler<FormSummary> {
        override fun onItemClick(model: FormSummary) {
            val intent = Intent(this@OtherFormListActivity, FormWebViewActivity::class.java)
            intent.putExtra("Id", model.getId().toString())
            intent.putExtra("fromName", model.getFormName())
            intent.putExtra("source", "")
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before init() and before the observer or showSnackbar touch binding,
        // since a lateinit read before assignment throws.
        binding =
            ActivityOtherformsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.recyclerView.adapter = ConcatAdapter(
            formsAdapter.concatAdapter,
            emptyStateAdapter.concatAdapter
        )
        // Empties old items before fetching, so a fresh response never appends to a previous one.
        formItems.clear()
        viewModel.getFormsList("2")
    }

    override fun observeViewModel() {

        viewModel.formsList.observe(this) { response ->
            response?.let {
                // Only SUCCESS shows the list; during LOADING and ERROR it is gone.
                binding.recyclerView.visibility =
                    if (it.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        hideProgress()
                        // If data or its forms list is null, nothing is rendered and the previous
                        // adapter state remains.
                        it.data?.getFormsData()?.let { data ->
                            try {
                                formItems.clear()
                                formItems.addAll(data)
                                // Only the copy and the launch call are inside the try; the
                                // coroutine body executes later. Example: with zero forms, the
                                // empty-state adapter gets a one-item list; with five forms,
                                // formsAdapter receives a new five-item ArrayList copy.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    if (formItems.isEmpty()) {
                                        emptyStateAdapter.setState(Resource.success(listOf("No data available.")))
                                    } else {
                                        formsAdapter.setState(Resource.success(ArrayList(formItems)))
                                    }
                                }
                            } catch (e: Exception) {
                                showSnackbar(this, e.message.toString())
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideProgress()
                        // Uses the response message if present, else the default error string.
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
            // With no earlier screen in the task, MainActivity is opened on Timeline with the task
            // cleared; otherwise back navigation is dispatched.
            if (this.isTaskRoot) {
                startActivity(
                    Intent(this, MainActivity::class.java).putExtra("fragmentPath", "Timeline")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The history button opens the reports of this list's forms.
        binding.fab.setOnClickListener(ActionClickListener(12, this))
    }

    companion object {
        private const val INITIAL_POSITION = 0

        /**
         * Reaches binding through the passed activity, so the binding must already be set when
         * this is called.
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
