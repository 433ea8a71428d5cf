/*
 * Lists forms fetched through FormsListViewModel in a RecyclerView and opens FormWebViewActivity,
 * either for a tapped form or for a new one from the floating button. setupViews puts a content
 * StateAdapter and a no-data StateAdapter into one ConcatAdapter and requests the list. loadData
 * observes formsList, and each Resource status shows a wait message, a toast, or the forms. The
 * formSummaries field is the shared buffer that is refilled on every successful result before it
 * reaches the content adapter.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.forms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.fragment.HiltOtherFromListFragmentBase
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormWebViewActivity
import com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel
import app.databinding.FragmentOtherFormlistNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.FormSummary
import app.model.AllFormsDataResponse as FormsDataResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class otherFromListFragment : HiltOtherFromListFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below works only while
     * the view exists.
     */
    private var binding: FragmentOtherFormlistNewBinding? = null

    private val viewModel by viewModels<FormsListViewModel>()
    private val formSummaries = ArrayList<FormSummary>()

    /**
     * Lazy because viewLifecycleOwner is only readable once the view exists, so the first access
     * must come after onCreateView; the laziness also lets it use itemClickListener, which is
     * declared later.
     */
    private val contentState by lazy {
        StateAdapter<FormSummary>(
            StateAdapter.Builder(
                lifecycleOwner = viewLifecycleOwner,
                content = Content(layout = R.layout.from_list_layout, listener = itemClickListener)
            )
        )
    }

    private val noDataState by lazy {
        StateAdapter<String>(
            StateAdapter.Builder(
                lifecycleOwner = viewLifecycleOwner,
                content = Content(layout = R.layout.layout_no_data)
            )
        )
    }

    /**
     * The unchecked cast throws ClassCastException if the adapter ever passes an item that is not
     * a FormSummary.
     */
    private val itemClickListener = ItemActionHandler<Any> { o ->
        val formSummary = o as FormSummary
        openForm(formSummary)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherFormlistNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        binding!!.run {
            val adapter = ConcatAdapter(contentState.concatAdapter, noDataState.concatAdapter)
            recyclerView.adapter = adapter
        }
        // Emptied before the new request so the buffer never mixes old entries with fresh results.
        formSummaries.clear()
        viewModel.getFormsList("2")

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        binding!!.run {
            // The floating button always opens a blank form, unlike row taps, which pass an
            // existing form's id.
            fab.setOnClickListener { createNewFromForm() }
        }
    }

    override fun loadData() {
        // Bound to the view lifecycle, so the observer is removed with the view and receives the
        // latest value again when a new view subscribes.
        viewModel.formsList.observe(viewLifecycleOwner, ::handleFormsListResult)
    }

    /**
     * A null resource is ignored. The list is visible only on SUCCESS and hidden while loading or
     * after an error.
     */
    private fun handleFormsListResult(resource: Resource<FormsDataResponse?>?) {
        resource?.let { result ->

            binding!!.recyclerView.isVisible = result.status == ResourceStatus.SUCCESS
            when (result.status) {
                ResourceStatus.LOADING ->
                    showMessage(getString(R.string.please_wait), false)

                ResourceStatus.ERROR -> {
                    hideLoading()
                    showToast(result.message ?: getString(R.string.default_error_message))
                }

                ResourceStatus.SUCCESS -> {
                    hideLoading()

                    // If the data or its forms list is null, the adapter keeps whatever it showed
                    // before.
                    result.data?.let { formsListResponse ->
                        formsListResponse.getFormsData()?.let { forms ->
                            updateFormsList(forms)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun updateFormsList(formList: List<FormSummary>) {

        try {

            formSummaries.clear()
            formSummaries.addAll(formList)

            // The adapter update runs on the main thread after a 50 ms delay. The surrounding try
            // covers only the synchronous clear, addAll and launch, not failures inside this
            // coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(50)
                contentState.setState(Resource.success(formSummaries))
            }

        } catch (e: Exception) {
            showToast(e.message.toString())
        }
    }

    private fun openForm(form: FormSummary) {
        val intent = Intent(requireContext(), FormWebViewActivity::class.java)
        // The id is sent as text, and "source" is always empty from this screen.
        intent.putExtra("Id", form.getId().toString())
        intent.putExtra("fromName", form.getFormName())
        intent.putExtra("source", "")
        startActivity(intent)
    }

    private fun createNewFromForm() {
        // If the fragment is detached, context is null and the click does nothing.
        context?.let {
            val intent = Intent(it, FormWebViewActivity::class.java)
            // An empty Id together with a fixed title marks this as a new form instead of an
            // existing one.
            intent.putExtra("Id", "")
            intent.putExtra("fromName", "فرم های سرپرست گروه")
            intent.putExtra("source", "")
            startActivity(intent)
        }
    }
}
