/*
 * Serves two buttons of the tender update form, told apart by the constructor that built it. One
 * opens a date picker whose selection goes to TenderDetailActivity.DateToFormatter for this
 * binding. The other validates the form and starts the tender submission in the view model.
 * Validation stops at the first failure and shows a single message. On success, the tender detail
 * state is set to loading before the submit coroutine is launched, so observers can show progress.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ItemUpdateTenderInfoBinding
import app.datepicker.showDatePicker
import app.datepicker.toApiDate
import app.session.SessionManager
import app.util.toSafeString
import app.viewmodel.jobs.tenderSubmitCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import kotlinx.coroutines.launch

class TenderSubmitClickListener : View.OnClickListener {
    /**
     * 0 means the date picker and 1 means submit. Only the constructors set it, and since both
     * take the same two types, swapping the argument order selects the other behaviour.
     */
    private val action: Int
    private val activity: TenderDetailActivity
    private val binding: ItemUpdateTenderInfoBinding

    // picks a date
    constructor(activity: TenderDetailActivity, binding: ItemUpdateTenderInfoBinding) {
        action = 0
        this.activity = activity
        this.binding = binding
    }

    // validates the form and submits the tender
    constructor(binding: ItemUpdateTenderInfoBinding, activity: TenderDetailActivity) {
        action = 1
        this.binding = binding
        this.activity = activity
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> showDatePicker(
                title = activity.getString(R.string.select_date),
                fragmentManager = activity.supportFragmentManager,
                onSelected = TenderDetailActivity.DateToFormatter(binding)
            )
            else -> {
                // Both date fields are required only when this checkbox is checked; otherwise they
                // may be empty and are still sent after toApiDate conversion.
                if (binding.otherCheckBox.isChecked) {
                    if (binding.titleText.text.isNullOrEmpty()) {
                        activity.showMessage(activity.getString(R.string.please_select_tender_floated_date))
                        return
                    }
                    if (binding.remarkText.text.isNullOrEmpty()) {
                        activity.showMessage(activity.getString(R.string.please_select_tender_opening_date))
                        return
                    }
                }
                // The tender type is checked before the amount; each failed check shows its own
                // message and sends nothing.
                if (activity.selectedTenderFor == null) {
                    activity.showMessage(activity.getString(R.string.please_select_type_of_tender))
                } else if (binding.nameEditText.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_tender_amount))
                } else {
                    // Both the tender ID and the signed-in user's SSO ID must exist; if either is
                    // missing, control falls through to the generic error message below.
                    if (activity.tenderIdArg != null && SessionManager.getUser(activity)?.ssoId != null) {
                        val viewModel = activity.viewModel
                        val workId = activity.tenderIdArg.toSafeString()
                        val ssoId = SessionManager.getUser(activity)?.ssoId ?: ""
                        val isTenderFloated = activity.binding.contentBinding.retryBinding.otherCheckBox.isChecked
                        val isAgreed = activity.binding.contentBinding.retryBinding.agreeCheckBox.isChecked
                        val tenderAmount = activity.binding.contentBinding.retryBinding.nameEditText.text.toSafeString()
                        // The opening date is read from the remark field and the floated date from
                        // the title field, matching the validation messages above.
                        val openingDate = toApiDate(activity.binding.contentBinding.retryBinding.remarkText.text.toSafeString())
                        val remarks = activity.binding.contentBinding.retryBinding.amountEditText.text.trim().toSafeString()
                        val floatedDate = toApiDate(activity.binding.contentBinding.retryBinding.titleText.text.toSafeString())
                        val tenderType = activity.selectedTenderFor ?: ""
                        val tenderTypeId = activity.selectedItemId
                        viewModel.mutableTenderDetail.value = Resource.loading()
                        viewModel.viewModelScope.launch {
                            viewModel.tenderSubmitCoroutine(
                                workId, tenderAmount, openingDate, remarks, isTenderFloated, isAgreed,
                                null, ssoId, floatedDate, tenderType, tenderTypeId
                            )
                        }
                        // Returning here keeps the generic error message from showing after a
                        // successful launch.
                        return
                    }
                    activity.showMessage(activity.getString(R.string.default_error_message))
                }
            }
        }
    }
}
