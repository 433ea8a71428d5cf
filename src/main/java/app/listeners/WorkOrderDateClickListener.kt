package app.listeners

import android.view.View
import app.datepicker.showDatePicker
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity.DueDateSelectionListener
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity.ExpiryDateUpdater
import app.databinding.ItemUpdateWorkOrderBinding

// action 0 picks the expected start date, any other value picks a date within the activity's constraints
class WorkOrderDateClickListener(
    private val activity: WorkOrderInfoActivity,
    private val binding: ItemUpdateWorkOrderBinding,
    private val action: Int
) : View.OnClickListener {
    /**
     * Each picker writes its result through its own listener, so the two dates land in different
     * fields.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Only the other picker applies the activity's date constraints; the expected start
            // date accepts any date.
            0 -> showDatePicker(
                title = "Select expected work starting date",
                fragmentManager = activity.supportFragmentManager,
                onSelected = DueDateSelectionListener(binding, activity),
            )
            else -> showDatePicker(
                title = activity.getString(R.string.select_date),
                constraintsBuilder = activity.datePickerBuilder,
                fragmentManager = activity.supportFragmentManager,
                onSelected = ExpiryDateUpdater(binding),
            )
        }
    }

}
