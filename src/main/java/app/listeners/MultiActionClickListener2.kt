/*
 * Handles clicks on detail screens, with caseIndex deciding how payload, host and extra are cast.
 * Case 0 checks a revert remark. If a sanction tsId and a signed-in user's ssoId are both present,
 * it starts revertTsContinuation in the view model's scope and closes the dialog. The other cases
 * open a date picker with the given calendar constraints and send the chosen date to a setter
 * bound to a different row binding. Passing the wrong types for a case fails with a cast exception
 * when the view is clicked.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import app.util.StringUtils
import app.databinding.ItemWmCompletionCertBinding
import app.databinding.LayoutRevertTsBinding
import app.databinding.ItemWmHandoverBinding
import app.databinding.ItemAddWorkStatusBinding
import app.session.SessionManager
import androidx.lifecycle.viewModelScope
import app.datepicker.showDatePicker
import app.viewmodel.jobs.revertTsContinuation
import com.google.android.material.datepicker.CalendarConstraints
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.AdjustedDateTextSetter
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailBPicker
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailDPicker
import kotlinx.coroutines.launch
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 * payload and extra are untyped so one class can serve several screens. What they hold changes per
 * caseIndex, as the casts in each branch show.
 */
class MultiActionClickListener2(val payload: Any?, val host: BaseActivity, val extra: Any?, val caseIndex: Int):View.OnClickListener
{
    override fun onClick(v: View?) {
        when(caseIndex)
        {
            0->
            {
                val binding=payload as LayoutRevertTsBinding
                val activity= host as ASDetailActivity
                val dialog=extra as AlertDialog

                val inputField = binding.inputField
                // A remark made only of spaces counts as empty. The dialog stays open so the user
                // can enter one.
                if (inputField.text.trim().isEmpty()) {
                    activity.showToast(activity.getString(R.string.enter_remark))
                } else {
                    // A missing user leaves userSSoid null, which routes to the generic error
                    // below.
                    val userSSoid = SessionManager.getUser(activity)?.ssoId

                    // Both the sanction's tsId and the user's ssoId are required. If either is
                    // missing, nothing is sent and the dialog stays open.
                    if (activity.sanctionDetail?.tsId != null && userSSoid != null) {
                        val model = activity.viewModel
                        val tsId = StringUtils.toSafeString(activity.sanctionDetail?.tsId)
                        val remark = inputField.text.trim().toString()
                        // The request runs in viewModelScope, so it is not tied to the dialog. The
                        // dismiss below happens right after the launch, not after the request
                        // finishes.
                        model.viewModelScope.launch { model.revertTsContinuation(tsId, remark, userSSoid) }
                        dialog.dismiss()
                    } else {
                        activity.showToast(activity.getString(R.string.default_error_message))
                    }
                }
            }

            1->
            {
                val start = payload as CalendarConstraints.Builder
                val activity= host as WorkDetailActivity
                val binding=extra as ItemAddWorkStatusBinding
                // Every date branch uses the same fragment tag and differs only in the setter and
                // the binding it writes to. Here the chosen date goes to AdjustedDateTextSetter on
                // the work-status row.
                showDatePicker(
                    constraintsBuilder = start,
                    fragmentManager = activity.supportFragmentManager,
                    tag = "WorkDetailActivity",
                    onSelected = AdjustedDateTextSetter(binding)
                )
            }

            2->
            {
                val start = payload as CalendarConstraints.Builder
                val activity= host as WorkDetailActivity
                val binding=extra as ItemWmCompletionCertBinding
                // This is the same picker as case 1, but WorkDetailBPicker writes the date into
                // the completion-certificate binding.
                showDatePicker(
                    constraintsBuilder = start,
                    fragmentManager = activity.supportFragmentManager,
                    tag = "WorkDetailActivity",
                    onSelected = WorkDetailBPicker(binding)
                )
            }

            else->
            {
                val start = payload as CalendarConstraints.Builder
                val activity= host as WorkDetailActivity
                val binding=extra as ItemWmHandoverBinding
                // Any caseIndex above 2 lands here, and WorkDetailDPicker writes the date into the
                // handover binding.
                showDatePicker(
                    constraintsBuilder = start,
                    fragmentManager = activity.supportFragmentManager,
                    tag = "WorkDetailActivity",
                    onSelected = WorkDetailDPicker(binding)
                )
            }
        }
    }

}
