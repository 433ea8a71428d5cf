/*
 * Lists forms fetched through FormsListViewModel and opens a tapped form in FormWebViewActivity.
 * setupViews puts two StateAdapters into a ConcatAdapter, one for form rows and one for a single
 * placeholder row, and asks the view model for the list with the argument "1". loadData observes
 * formsList with the view lifecycle; on success it copies the results into itemList, fills one
 * adapter and empties the other. All view access goes through binding, so these hooks only work
 * between onCreateView and onDestroyView.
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
import app.ui.fragment.HiltInspectionListFragmentBase
import com.sytenix.mapping.view.ActionClickListener as i_2
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormWebViewActivity
import com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel
import app.databinding.FragmentInspectionFormlistNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.FormSummary
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter

class InspectionListFragment : HiltInspectionListFragmentBase() {
    private val viewModel by viewModels<FormsListViewModel>()
    /**
     * Holds the latest successful result. It is cleared when the list is requested and again
     * before each refill on success, and the adapters receive a copy of it rather than the list
     * itself.
     */
    val itemList = ArrayList<FormSummary>()

    private var _binding: FragmentInspectionFormlistNewBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Lazy because viewLifecycleOwner can only be read once the view exists; it is first read when
     * the ConcatAdapter is built.
     */
    private val listAdapter by lazy {
        StateAdapter<FormSummary>(
            StateAdapter.Builder(
                lifecycleOwner = viewLifecycleOwner, content = Content(
                    layout = R.layout.from_list_layout,
                    listener = itemClickListener
                )
            )
        )
    }
    /**
     * Shows at most one row, the placeholder text, when a success carries no forms.
     */
    private val noDataAdapter by lazy {
        StateAdapter<String>(
            StateAdapter.Builder(
                lifecycleOwner = viewLifecycleOwner, content = Content(
                    layout = R.layout.layout_no_data
                )
            )
        )
    }

    /**
     * Each tap opens the form screen: the id goes as a string extra under "Id", the name under
     * "fromName", and "source" is always empty.
     */
    val itemClickListener = ItemActionHandler { model: Any ->
        (model as FormSummary).run {
            val formIntent = Intent(requireContext(), FormWebViewActivity::class.java)
            formIntent.putExtra(
                "Id",
                "${getId()}"
            )
            formIntent.putExtra("fromName", getFormName())
            formIntent.putExtra("source", "")
            startActivity(formIntent)
        }
    }

    companion object {

        const val INITIAL_POSITION = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInspectionFormlistNewBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view be collected while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        binding.run {
            // ConcatAdapter shows listAdapter's rows first, then noDataAdapter's; after any
            // success only one of them holds rows.
            list.adapter = ConcatAdapter(listAdapter.concatAdapter, noDataAdapter.concatAdapter)
            itemList.clear()
            viewModel.getFormsList("1")
        }
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.run {
            fab.setOnClickListener(i_2(24, this@InspectionListFragment))
        }
    }

    override fun loadData() {
        viewModel.formsList.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                // The list is hidden while loading and on error, and shown only on success,
                // whatever rows the adapters hold.
                binding.list.isVisible = resource.status == ResourceStatus.SUCCESS
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        hideLoading()
                        // A success with no data or no forms payload leaves itemList and both
                        // adapters as they were.
                        resource.data?.getFormsData()?.let { items ->
                            try {
                                itemList.clear()
                                itemList.addAll(items)
                                // Both adapters get their new state inside this coroutine. For
                                // three forms, noDataAdapter is emptied and listAdapter shows a
                                // copy of the three.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // An empty list shows one placeholder row through
                                    // noDataAdapter and clears listAdapter; otherwise the
                                    // placeholder row is cleared.
                                    if (itemList.isEmpty()) {
                                        listAdapter.setState(Resource.success(ArrayList<FormSummary>()))
                                        noDataAdapter.setState(Resource.success(listOf("No data available.")))
                                    } else {
                                        noDataAdapter.setState(Resource.success(emptyList<String>()))
                                        listAdapter.setState(Resource.success(ArrayList(itemList)))
                                    }
                                }
                            } catch (e: Exception) {
                                // The toast shows the exception message, or the text "null" when
                                // the exception has none.
                                showToast(e.message.toString())
                            }
                        }
                    }

                    ResourceStatus.ERROR -> {
                        hideLoading()
                        val message =
                            resource.message ?: getString(R.string.default_error_message)
                        showToast(message)
                    }

                    ResourceStatus.LOADING -> {
                        showMessage(getString(R.string.please_wait), false)
                    }
                }
            }
        }
    }
}
