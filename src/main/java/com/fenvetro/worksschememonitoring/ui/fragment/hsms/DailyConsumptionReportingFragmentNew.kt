/*
 * Lets the user report the day's ration consumption for the first hostel in the session. The user
 * picks an item type from radio buttons, then a sub-category from a spinner, and the matching
 * ration items are shown in an editable list. loadData requests the categories. Their result
 * builds the radio buttons, and checking one requests sub-categories. The sub-category result
 * fills the spinner, and choosing one requests the items. All lists live in the activity-scoped
 * RationViewModel. Each request's outcome comes back through its own flow in setupObservers, which
 * handles the success, error and loading states.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.repo.ration.RationViewModel
import com.fenvetro.worksschememonitoring.ui.activity.hsms.SelectedRationItemsActivity
import com.sytenix.mapping.view.ActionClickListener
import app.ui.RationConsumptionAdapter
import app.attendance.HiltDailyConsumptionFragment
import app.databinding.FragmentDailyConsumptionReportingNewBinding
import app.model.RationItemData
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.session.SessionManager
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter
import app.datepicker.toFormattedCurrentTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

class DailyConsumptionReportingFragmentNew : HiltDailyConsumptionFragment() {

    /**
     * Item type id of the checked radio button; stays null until one is checked, and no items load
     * before then.
     */
    private var selectedId: Int? = null
    /**
     * Sub-category id taken from the spinner position; also required before items load.
     */
    private var selectedSubId: Int? = null
    /**
     * Computed once when the fragment is created, so every request from this instance sends the
     * same day, month and year.
     */
    private val formattedDate = toFormattedCurrentTime("dd-MMM-yyyy", TimeZone.getDefault())
    private val day = toFormattedCurrentTime("EEEE", TimeZone.getDefault())
    /**
     * Shared with other fragments of the same activity, so its lists outlive this fragment's view.
     */
    val viewModel: RationViewModel by activityViewModels()

    private lateinit var binding: FragmentDailyConsumptionReportingNewBinding

    private lateinit var adapter: RationConsumptionAdapter

    /**
     * First hostel in the stored hostel detail response, or null when there is none; lazy because
     * requireContext needs an attached fragment.
     */
    private val defaultItem by lazy {
        SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.firstOrNull()
    }

    /**
     * The fragment's editable copy of the loaded items, handed to RationConsumptionAdapter.
     */
    val itemList = arrayListOf<RationItemData>()
    private val defaultItemId by lazy {
        SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.firstOrNull()?.hostelId
    }
    /**
     * Shows consumptionList with the item layout, or the empty-data layout when there is nothing
     * to show.
     */
    private val listAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder(
                context,
                Content<RationItemData>(R.layout.item_consumption_list),
                null,
                NoData(R.layout.layout_empty_data)
            )
        )
    }

    private val subCatSelectionCallback =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long,
            ) {
                // The spinner position indexes viewModel.subCategories, so that list must hold the
                // same entries in the same order as the spinner.
                selectedSubId = viewModel.subCategories[p2].subCatID
                // Each spinner selection loads that sub-category's ration items straight away.
                CoroutineScope(Dispatchers.IO).launch {
                    // Both ids must be known; until a session type and a sub-category are chosen,
                    // nothing is loaded.
                    if (selectedId == null || selectedSubId == null) return@launch
                    // With no hostel in the session, the load is dropped without any message.
                    val hostelId = defaultItemId ?: return@launch
                    // The result arrives through itemListResultFlow, which rebuilds the
                    // RecyclerView.
                    viewModel.getRationItemList(itemTypeId = selectedId!!, subCategoryId = selectedSubId!!, hostelId = hostelId, lastDayDate = formattedDate)
                }
            }

            // Selecting nothing keeps the previous sub-category id.
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDailyConsumptionReportingNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        lifecycleScope.launch {
            // With no hostel in the session, hostelId is null and toString turns it into the text
            // "null", which is what gets sent.
            viewModel.getHostelInfo(defaultItem?.hostelId.toString(), formattedDate)
        }
        val hostelName = defaultItem?.hostelName
        // The title is null when the session has no hostel.
        binding.contentBinding.setTitle(hostelName)
    }

    override fun loadData() {
        // Empties the day's list first, so a fresh load starts with no pending consumptions.
        viewModel.consumptionList.clear()
        listAdapter.setState(Resource.success(viewModel.consumptionList))
        CoroutineScope(Dispatchers.IO).launch {
            // The categories reach the radio group through categoriesResultFlow.
            viewModel.getRationCategories()
        }
    }

    override fun setupListeners() {
        // Submit (fabAdd) adds the typed consumptions to the day's list, each within its balance
        // or with its remark.
        binding.fabAdd.setOnClickListener(ActionClickListener(25, this))
        binding.spinner.onItemSelectedListener = subCatSelectionCallback
        // View (fabSubmit) opens the day's list for review and confirmation.
        binding.fabSubmit.setOnClickListener {
            // Hands the current consumptionList to the review screen as a parcelable list extra.
            startActivity(Intent(requireContext(), SelectedRationItemsActivity::class.java)
                .putParcelableArrayListExtra("selectedRationItemsList", viewModel.consumptionList))
        }
    }

    // Resource status ordinals: 0 = success, 1 = error, 2 = loading
    override fun setupObservers() {
        // Each collector runs in its own lifecycleScope coroutine, so all five listen at once
        // until the scope ends; collectLatest drops a state's handling when a newer one arrives.
        lifecycleScope.launch {
            viewModel.categoriesResultFlow.collectLatest { state ->
                when (state.status.ordinal) {
                    0 -> {
                        hideLoading()
                        // Clearing the group before rebuilding keeps repeated successes from
                        // stacking duplicate buttons; if the data is null, the group stays empty.
                        binding.sessionRadioGroup.removeAllViews()
                        state.data?.rationCategoriesData?.let {
                            // itemTypes is replaced, so child index N of the group matches
                            // itemTypes[N].
                            viewModel.itemTypes.clear()
                            viewModel.itemTypes.addAll(it)
                            binding.sessionRadioGroup.removeAllViews()

                            for (item in viewModel.itemTypes) {
                                val radioButton = RadioButton(requireContext()).apply {
                                    text = item.getItemType()
                                    // Unique ids let RadioGroup track which button is checked.
                                    id = View.generateViewId()
                                    setButtonDrawable(R.drawable.radio_button_selector)
                                    setPadding(16, 16, 16, 16)
                                    layoutParams = RadioGroup.LayoutParams(
                                        RadioGroup.LayoutParams.WRAP_CONTENT,
                                        RadioGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(16, 8, 16, 8)
                                    }
                                }
                                binding.sessionRadioGroup.addView(radioButton)
                            }
                        }
                        binding.sessionRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val index = group.indexOfChild(group.findViewById<View>(checkedId))
                            selectedId = viewModel.itemTypes[index].getItemTypeId()
                            CoroutineScope(Dispatchers.IO).launch {
                                viewModel.getRationSubCategories(selectedId!!)
                            }
                        }
                    }
                    1 -> {
                        hideLoading()
                        showToast(state.message!!)
                    }
                    2 -> showMessage(getString(R.string.please_wait), false)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.subCategoriesResultFlow.collectLatest { state ->
                when (state.status.ordinal) {
                    0 -> {
                        hideLoading()
                        withContext(Dispatchers.Main) {
                            // Updates the spinner on the main thread, because it is a view.
                            binding.spinner.setItem(state.data?.rationSubCategoryData)
                        }

                        // Replaces subCategories so the spinner callback's position lookup finds
                        // the new entries.
                        state.data?.rationSubCategoryData?.let {
                            viewModel.subCategories.clear()
                            viewModel.subCategories.addAll(it)
                        }
                    }
                    1 -> {
                        hideLoading()
                        showToast(state.message!!)
                    }
                    2 -> showMessage(getString(R.string.please_wait), false)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.itemListResultFlow.collectLatest { state ->
                when (state.status.ordinal) {
                    0 -> {
                        hideLoading()
                        // The loaded items are copied into both the view model and this fragment's
                        // list; only the fragment copy is edited afterwards.
                        state.data?.rationDataList?.let {
                            viewModel.itemList.clear()
                            viewModel.itemList.addAll(it)
                            itemList.clear()
                            itemList.addAll(it)

                            // The adapter and itemList are rebuilt on each success. Edits only
                            // replace entries in itemList, so viewModel.itemList keeps the
                            // values as loaded.
                            adapter = RationConsumptionAdapter(requireContext(), itemList,{updatedItem ->
                                // replace the matching item in the local list
                                for (i in itemList.indices) {
                                    // Matches by item id, so every entry with that id is replaced
                                    // by the edited item.
                                    if (itemList[i].getItemIdValue() == updatedItem.getItemIdValue()) {
                                        itemList[i] = updatedItem
                                    }
                                }
                            })
                            val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                                requireContext()
                            )
                            // A new layout manager and adapter are attached on each successful
                            // load, which replaces the previous rows.
                            binding.recyclerView.layoutManager = layoutManager
                            binding.recyclerView.adapter = adapter
                        }
                    }
                    1 -> {
                        hideLoading()
                        showToast(state.message!!)
                    }
                    2 -> showMessage(getString(R.string.please_wait), false)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.hostelInfoResultFlow.collectLatest { state ->
                when (state.status.ordinal) {
                    0 -> {
                        hideLoading()
                        // Only the first hostel in the response is bound to the header.
                        state.data?.hostelDetails?.firstOrNull()?.let {
                            binding.contentBinding.setItem(it)
                        }
                    }
                    1 -> {
                        hideLoading()
                        showToast(state.message ?: getString(R.string.default_error_message))
                    }
                    2 -> showMessage(getString(R.string.please_wait), true)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.consumptionResultFlow.collectLatest { state ->
                when (state.status.ordinal) {
                    0 -> {
                        hideLoading()
                        // Falls back to a fixed text when the server sends no message.
                        showToast(state.message ?: "Submitted successfully")
                        // Once a submission succeeds, the day's list is emptied, so the review
                        // screen and listAdapter start empty again.
                        viewModel.consumptionList.clear()
                        listAdapter.setState(Resource.success(viewModel.consumptionList))
                    }
                    1 -> {
                        hideLoading()
                        showToast(state.message ?: getString(R.string.default_error_message))
                    }
                    2 -> showMessage(getString(R.string.please_wait), true)
                }
            }
        }
    }
}
