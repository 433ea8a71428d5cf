package app.listeners

import android.view.View
import androidx.databinding.ViewDataBinding
import app.datepicker.showDatePicker
import app.databinding.FormDialogBinding
import app.databinding.ReportFormBinding2
import app.databinding.WorkFormBinding
import com.google.android.material.datepicker.a_2
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

/**
 * binding must match action: ReportFormBinding2 for 0, WorkFormBinding for 1 and FormDialogBinding
 * otherwise, else the cast throws ClassCastException on click.
 */
class WorkDetailPickerClickListener(
    private val constraints: a_2.b_2,
    private val activity: WorkDetailActivity,
    private val binding: ViewDataBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // All branches use the same picker settings and differ only in which setter
                // receives the chosen date.
                showDatePicker(
                    null, constraints, activity.supportFragmentManager, "WorkDetailActivity",
                    WorkDetailActivity.SubmittedDateTextSetter(binding as ReportFormBinding2), isForFilter = false, isDue = false, null
                )
            }
            1 -> {
                showDatePicker(
                    null, constraints, activity.supportFragmentManager, "WorkDetailActivity",
                    WorkDetailActivity.StartDateTextSetter(binding as WorkFormBinding), isForFilter = false, isDue = false, null
                )
            }
            else -> {
                showDatePicker(
                    null, constraints, activity.supportFragmentManager, "WorkDetailActivity",
                    WorkDetailActivity.EndDateTextSetter(binding as FormDialogBinding), isForFilter = false, isDue = false, null
                )
            }
        }
    }
}
