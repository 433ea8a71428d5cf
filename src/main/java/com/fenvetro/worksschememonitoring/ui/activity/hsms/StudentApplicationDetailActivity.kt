/*
 * Shows one student's hostel application and lets the user approve it, reject it or raise an
 * objection. The application and hostel IDs come from the launching intent. loadData marks the
 * details LiveData as loading and fetches on an IO coroutine. The actionDetails observer then
 * binds the first returned detail, loads its photo and stores it as selectedApplication. The
 * action buttons do nothing until that field is set. Each one asks for confirmation and then sends
 * an action through the view model, and the actionResult observer closes the screen on success or
 * error.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import coil.load
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ActivityStudentAppliationDetailBinding
import app.ui.hilt.StudentApplicationDetailBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ApplicationDetail
import app.session.SessionManager

class StudentApplicationDetailActivity : StudentApplicationDetailBaseActivity() {

    private lateinit var binding: ActivityStudentAppliationDetailBinding

    /**
     * Read from the extra keyed "appliationID". It is null when there are no extras or the key is
     * absent, and in that case loadData fetches nothing.
     */
    private val applicationId: String? by lazy { intent.extras?.getString("appliationID") }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the intent has no
     * extras at all. loadData also maps null to 0.
     */
    private val hostelId: Int? by lazy { intent.extras?.getInt("hostelID") }

    private val viewModel: SeatAllotmentViewModel by viewModels()

    /**
     * Set only by a successful details load. The button listeners ignore clicks while it is null
     * and read its IDs for every action.
     */
    private var selectedApplication: ApplicationDetail? = null

    /**
     * This reads binding.toolbar, so binding must already be inflated. The details fetch is also
     * started from here.
     */
    override fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        loadData()
    }

    override fun observeViewModel() {
        // Loading shows a progress dialog. An error shows its message, or the default one, and
        // closes the screen, so a failed load never leaves an empty form behind.
        viewModel.actionDetails.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        showProgress(getString(R.string.please_wait), true)
                    }

                    Resource.Status.ERROR -> {
                        hideProgress()
                        showError(it.message ?: getString(R.string.default_error_message))
                        finish()
                    }

                    Resource.Status.SUCCESS -> {
                        // Only the first entry of applicationDetails is used. An empty or null
                        // list leaves the view unbound and selectedApplication null, but progress
                        // is still hidden.
                        it.data?.applicationDetails?.firstOrNull()?.let { details ->
                            binding.setViewModel(details)
                            selectedApplication = details
                            if (!details.photo.isNullOrEmpty()) {
                                // The photo value is appended to a fixed base URL. place_holder
                                // shows while the image loads and error_placeholder shows if the
                                // load fails.
                                binding.imageIcon.load(
                                    "https://hsms.example/api/SM_MobileAppLogin/AppLogin${details.photo}"
                                ) {
                                    crossfade(true)
                                    placeholder(R.drawable.place_holder)
                                    error(R.drawable.error_placeholder)
                                }
                            } else {
                                binding.imageIcon.setImageResource(R.drawable.place_holder)
                            }
                        }
                        hideProgress()
                    }
                }
            }
        }

        // Result of an approve, reject or objection action. Both success and error finish the
        // activity, and error shows its message first.
        viewModel.actionResult.observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        showProgress(getString(R.string.please_wait), true)
                    }

                    Resource.Status.ERROR -> {
                        hideProgress()
                        showError(it.message ?: getString(R.string.default_error_message))
                        finish()
                    }

                    Resource.Status.SUCCESS -> {
                        hideProgress()
                        finish()
                    }
                }
            }
        }
    }

    override fun loadData() {
        if (applicationId != null) {
            val model = viewModel
            val id = applicationId.orEmpty()
            val hostel = hostelId ?: 0
            // Setting LOADING before launching makes the observer show progress at once, without
            // waiting for the IO coroutine.
            model.mutableActionDetails.value = Resource.loading()
            // Fetch the application details in the background
            model.viewModelScope.launch(Dispatchers.IO) {
                model.fetchActionDetails(id, hostel)
            }
        }
    }

    override fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Reject flow: the remark in inputFirst is checked only after the user confirms. An empty
        // or blank remark shows an error instead of sending actionId 13.
        binding.btnThird.setOnClickListener {
            if (selectedApplication == null) return@setOnClickListener
            showConfirmDialog(getString(R.string.msg_confirm_reject)) {
                if (binding.inputFirst.text.toString().trim().isEmpty()) {
                    showError(getString(R.string.error_empty_rejection_msg))
                } else {
                    viewModel.getStudentActionDetails(
                        applicationId = selectedApplication?.applicationId.toString(),
                        actionId = 13,
                        hostelId = selectedApplication?.hostelId.toString().toInt(),
                        itemId = selectedApplication?.itemId.toString().toInt(),
                        ssoId = SessionManager.getLoggedUser(this@StudentApplicationDetailActivity)?.ssoId.toString(),
                        operationRemark = binding.inputFirst.text.toString().trim()
                    )
                }
            }

        }
        // Approve flow sends actionId 12 with an empty remark, so no input field is required.
        binding.btnFirst.setOnClickListener {
            if (selectedApplication == null) return@setOnClickListener
            showConfirmDialog(getString(R.string.msg_confirm_approve)) {
                viewModel.getStudentActionDetails(
                    applicationId = selectedApplication?.applicationId.toString(),
                    actionId = 12,
                    hostelId = selectedApplication?.hostelId.toString().toInt(),
                    itemId = selectedApplication?.itemId.toString().toInt(),
                    ssoId = SessionManager.getLoggedUser(this@StudentApplicationDetailActivity)?.ssoId.toString(),
                    operationRemark = ""
                )
            }
        }
        // Objection flow works like reject, but it requires the remark in inputSecond and sends
        // actionId 8.
        binding.btnSecond.setOnClickListener {
            if (selectedApplication == null) return@setOnClickListener
            showConfirmDialog(getString(R.string.msg_confirm_objection)) {
                if (binding.inputSecond.text.toString().trim().isEmpty()) {
                    showError(getString(R.string.error_empty_objection_msg))
                } else {
                    viewModel.getStudentActionDetails(
                        applicationId = selectedApplication?.applicationId.toString(),
                        actionId = 8,
                        hostelId = selectedApplication?.hostelId.toString().toInt(),
                        itemId = selectedApplication?.itemId.toString().toInt(),
                        ssoId = SessionManager.getLoggedUser(this@StudentApplicationDetailActivity)?.ssoId.toString(),
                        operationRemark = binding.inputSecond.text.toString().trim()
                    )
                }
            }

        }

    }

    /**
     * onConfirm runs only from the Yes button. No just dismisses the dialog, so cancelling never
     * reaches the view model.
     */
    fun showConfirmDialog(message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("Yes") { _, _ ->
                onConfirm() // call only after user confirms
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }


    /**
     * binding must be assigned before initData. The overridden setup methods here read it and
     * would fail on an uninitialized lateinit if initData reaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudentAppliationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

}
