/*
 * Shows one tender's details, a list of its assignment entries, and a collapsible form for adding
 * or editing an entry. loadTenderData asks the view model for the tender info and the assignment
 * list; the assignment result is bound to the layout, and each successful submitFlow value fills
 * the list adapter. The view model's toggle flows drive which panel is open: toggleStates and
 * toggleFlags each open one panel and close the others, and the collectors in setupObservers apply
 * visibility, arrow rotation, scrolling and form reset. onCreate assigns binding before
 * initialize(), and the setup overrides all read binding.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import app.databinding.ItemUpdateTenderInfoBinding
import app.databinding.ActivityTenderDetailBinding
import app.util.toSafeString
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.FormCheckedChangeListener
import app.listeners.HiltInjectBaseOne
import app.listeners.HintArrayAdapter
import app.listeners.ItemSelectedListener
import app.listeners.MultiActionClickListener
import app.listeners.TenderModelRemoveListener
import app.listeners.TenderSubmitClickListener
import app.model.FileAttachment
import app.model.TenderAssignmentDetail
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import ui.state.Content
import ui.state.StateAdapter
import app.datepicker.IssueViewState
import app.datepicker.GetPathCoroutine
import app.datepicker.currentTimeMillisSafe
import app.datepicker.formatMillis
import app.datepicker.getDisplayName
import app.datepicker.toDisplayDate
import java.util.TimeZone

class TenderDetailActivity : HiltInjectBaseOne() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityTenderDetailBinding

    var selectedTenderFor: String? = null

    /**
     * Holds the assignment ID of the entry loaded into the form by onItemSelected; reset to null
     * whenever the form collapses, so no entry stays selected.
     */
    var selectedItemId: Int? = null

    /**
     * Null when the launching intent has no "tender_id" extra; then loadTenderData and the reload
     * after a successful tenderDetail result do nothing.
     */
    internal val tenderIdArg: String? by lazy {
        intent.extras?.getString("tender_id")
    }

    internal val viewModel: TenderAssignmentViewModel by viewModels()

    /**
     * This same list instance is handed to TenderModelRemoveListener and to the adapter state, so
     * it is mutated in place rather than reassigned.
     */
    private val selectedDocuments = ArrayList<FileAttachment>()

    init {
        currentTimeMillisSafe()
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the activity is started; result.data is null when the picker returns nothing.
     */
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        lifecycleScope.launch { docPickerResult(result.data?.data) }
    }

    internal val documentAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder<FileAttachment>(
                lifecycleOwner = this,
                content = Content(
                    R.layout.item_select_documents,
                    TenderModelRemoveListener(this, selectedDocuments)
                )
            )
        )
    }

    /**
     * Kept lazy because it captures itemClickListener, which is declared below; an eager
     * initializer would run first and capture null. It is first read in setupViews, after all
     * fields are set.
     */
    private val layoutAdapter by lazy {
        StateAdapter(
            StateAdapter.Builder<TenderAssignmentDetail>(
                content = Content(
                    R.layout.layout_tender_info,
                    itemClickListener
                )
            )
        )
    }

    private val itemClickListener = object : IssueViewState<TenderAssignmentDetail> {
        override fun onItemSelected(view: View, model: TenderAssignmentDetail) {
            // Clicking the form header runs toggleStates, which inverts toggleState1; when the
            // form is collapsed, this opens it so the filled fields are visible.
            binding.contentBinding.errorBinding.root.performClick()
            binding.contentBinding.retryBinding.apply {
                otherCheckBox.setChecked(model.tenderFloated())
                agreeCheckBox.setChecked(model.bidOpened())
                titleText.setText(model.getTenderFloatedDate().toDisplayDate())
                remarkText.setText(model.getOpeningDate().toDisplayDate())
                nameEditText.setText(model.getTenderAmount().toSafeString())
                amountEditText.setText(model.getTenderRemark())
                // The label switches to update, and selectedItemId records which assignment the
                // form now edits.
                submitButton.setText(getString(R.string.update))
                selectedItemId = model.getTenderAssignmentID()

                // The spinner moves only when the tender-for value appears in the resource array,
                // for example to index 2 when it matches the third entry; an unknown value leaves
                // the current selection.
                val statusItems = resources.getStringArray(R.array.tender_for_items)
                if (statusItems.contains(model.getTenderFor()))
                    statusSpinner.setSelection(statusItems.indexOf(model.getTenderFor()))
            }
        }

        override fun onItemClick(model: TenderAssignmentDetail) {
            val intent = Intent(this@TenderDetailActivity, WorkOrderInfoActivity::class.java)
            intent.putExtra("args_tender_data", model)
            // workOrderLauncher is declared after this object, but it is used only on a click, by
            // which time construction has finished.
            workOrderLauncher.launch(intent)
        }
    }

    /**
     * A RESULT_OK from the work order screen reloads both the tender info and the list.
     */
    private val workOrderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) loadTenderData()
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.appBarBinding.recyclerView.adapter = layoutAdapter.concatAdapter

        val statusItems = resources.getStringArray(R.array.tender_for_items)
        val statusAdapter = HintArrayAdapter(
            this@TenderDetailActivity, android.R.layout.simple_spinner_item, statusItems
        )
        // The drop-down uses the same simple_spinner_item layout as the closed spinner.
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
        binding.contentBinding.retryBinding.statusSpinner.apply {
            adapter = statusAdapter
            onItemSelectedListener = ItemSelectedListener(
                this@TenderDetailActivity, statusItems
            )
        }
    }

    override fun setupObservers() {
        lifecycleScope.launch {
            // collectLatest drops an unfinished update if a newer state arrives. Collapsing also
            // clears every form field and selectedItemId, so the next open starts empty.
            viewModel.toggleState1.collectLatest { isExpanded ->
                if (isExpanded) {
                    binding.contentBinding.errorBinding.imageView.rotation = 180f
                    // The scroll is posted so it runs after the visibility change below has been
                    // applied, when the form's top position is known.
                    binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.contentBinding.retryBinding.root.top) }
                } else {
                    binding.contentBinding.errorBinding.imageView.rotation = 0f

                    selectedItemId = null
                    binding.contentBinding.retryBinding.apply {
                        otherCheckBox.setChecked(false)
                        agreeCheckBox.setChecked(false)
                        titleText.setText("")
                        remarkText.setText("")
                        statusSpinner.setSelection(0)
                        nameEditText.setText("")
                        amountEditText.setText("")
                    }
                }
                binding.contentBinding.retryBinding.root.visibility =
                    if (isExpanded) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            viewModel.toggleState2.collectLatest { isListVisible ->
                if (isListVisible) {
                    binding.appBarBinding.includedLayout.imageView.rotation = 180f
                    binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.appBarBinding.includedLayout.root.top) }
                } else {
                    binding.appBarBinding.includedLayout.imageView.rotation = 0f
                }

                binding.appBarBinding.recyclerView.visibility =
                    if (isListVisible) View.VISIBLE else View.GONE
            }
        }

        // On success, this branch clears the form, shows any message, requests the list again, and
        // records RESULT_OK, which the launching screen receives when this one finishes. Loading
        // shows a progress dialog, and an error shows the message or a default text.
        viewModel.tenderDetail.observe(this) { res ->
            if (res != null) {
                when (res.status) {
                    ResourceStatus.SUCCESS -> {
                        hideProgress()

                        binding.contentBinding.retryBinding.apply {
                            otherCheckBox.setChecked(false)
                            agreeCheckBox.setChecked(false)
                            titleText.setText("")
                            remarkText.setText("")
                            statusSpinner.setSelection(0)
                            nameEditText.setText("")
                            amountEditText.setText("")
                        }

                        res.message?.let { showMessage(it) }

                        tenderIdArg?.let {
                            viewModel.getAllTender(it)
                        }

                        setResult(RESULT_OK)
                    }

                    ResourceStatus.ERROR -> {
                        hideProgress()
                        showMessage(res.message ?: getString(R.string.default_error_message))
                    }

                    ResourceStatus.LOADING ->
                        showProgress(getString(R.string.please_wait), true)
                }
            }
        }

        viewModel.assignment.observe(this) { res ->
            if (res != null) {
                when (res.status) {
                    ResourceStatus.SUCCESS -> {
                        // Only the first entry of tenderAssignmentData is bound; a null or empty
                        // list leaves the binding unchanged.
                        res.data?.tenderAssignmentData?.firstOrNull()
                            ?.let(binding::setViewModel)
                        hideProgress()
                    }

                    ResourceStatus.ERROR -> {
                        hideProgress()
                        showMessage(res.message ?: getString(R.string.default_error_message))
                        // An error here closes the screen instead of leaving it without data.
                        finish()
                    }

                    ResourceStatus.LOADING ->
                        showProgress(getString(R.string.please_wait), true)
                }
            }
        }

        lifecycleScope.launch {
            // Only SUCCESS values reach the list adapter; loading and error values are ignored, so
            // the list keeps its last contents.
            viewModel.submitFlow.collectLatest { res ->
                if (res.status == ResourceStatus.SUCCESS) {
                    layoutAdapter.setState(
                        Resource.success(res.data?.getTenderList())
                    )
                }
            }
        }
    }

    override fun setupBinding() = loadTenderData()

    /**
     * Sends both requests for the same tender ID. It runs at setup and again after the work order
     * screen returns RESULT_OK.
     */
    fun loadTenderData() {
        tenderIdArg?.let { tenderId ->
            viewModel.getTenderInfo(tenderId.toSafeString())
            viewModel.getAllTender(tenderId.toSafeString())
        }
    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.contentBinding.apply {
            errorBinding.root.setOnClickListener {
                toggleStates()
            }

            retryBinding.apply {
                titleText.setOnClickListener(
                    MultiActionClickListener(this@TenderDetailActivity, 3, this@apply)
                )

                remarkText.setOnClickListener(
                    TenderSubmitClickListener(this@TenderDetailActivity, this@apply)
                )

                otherCheckBox.setOnCheckedChangeListener(FormCheckedChangeListener(0, this))

                submitButton.setOnClickListener(
                    TenderSubmitClickListener(this@apply, this@TenderDetailActivity)
                )
            }
        }

        binding.appBarBinding.includedLayout.root.setOnClickListener {
            toggleFlags()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTenderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()
    }

    // A picked document replaces the current selection; no document keeps it as it is.
    private suspend fun docPickerResult(uri: Uri?) {
        if (uri == null) {
            documentAdapter.setState(Resource.success(selectedDocuments))
            return
        }

        val mediaType = GetPathCoroutine(uri) as String?
        val displayName = getDisplayName(uri)
        val file = FileAttachment(uri, displayName, mediaType)
        // Clearing before adding keeps at most one document in the list.
        selectedDocuments.clear()
        selectedDocuments.add(file)

        documentAdapter.setState(Resource.success(selectedDocuments))
    }

    /**
     * Inverts the form state and closes the list and toggleState3/4. For example, with the form
     * collapsed, toggleState1 becomes true and toggleState2 becomes false, so the collectors show
     * the form and hide the list.
     */
    internal fun toggleStates() {
        lifecycleScope.launch {
            viewModel.apply {
                val isExpanded = !toggleState1.value
                toggleState1.emit(isExpanded)
                toggleState3.emit(false)
                toggleState4.emit(false)
                toggleState2.emit(false)
            }
        }
    }

    /**
     * Inverts list visibility and always collapses the form; through the toggleState1 collector,
     * that also clears the form fields and selectedItemId.
     */
    private fun toggleFlags() {
        lifecycleScope.launch {
            viewModel.apply {
                val isExpanded = !toggleState2.value
                toggleState2.emit(isExpanded)
                toggleState1.emit(false)
            }
        }
    }

    /**
     * A (Long) -> Unit callback that receives epoch milliseconds and writes them into titleText as
     * day, month and four-digit year separated by dashes, using the device's default time zone.
     */
    class DateFromFormatter(private val dateView: ItemUpdateTenderInfoBinding) :
        (Long) -> Unit {
        override fun invoke(millis: Long) {
            val formatted = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
            dateView.titleText.setText(formatted)
        }
    }

    /**
     * Works like DateFromFormatter but writes the formatted date into remarkText.
     */
    class DateToFormatter(private val dateView: ItemUpdateTenderInfoBinding) : (Long) -> Unit {
        override fun invoke(millis: Long) {
            val formatted = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
            dateView.remarkText.setText(formatted)
        }
    }
}
