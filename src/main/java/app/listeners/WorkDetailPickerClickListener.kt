/*
 * Opens a date picker on click and writes the confirmed date into a row binding chosen by the
 * action number. Every branch uses the same constraints, fragment manager and tag. Only the target
 * view and the way the date is written differ.
 */
package app.listeners

import android.view.View
import androidx.databinding.ViewDataBinding
import app.datepicker.showDatePicker
import app.databinding.ItemWmUcAdjustedBinding
import app.databinding.ItemAddWorkStatusBinding
import app.databinding.ItemWmUcSubmittedBinding
import app.datepicker.formatMillis
import com.google.android.material.datepicker.CalendarConstraints
import com.fenvetro.worksschememonitoring.ui.activity.SubmittedDateTextSetter
import java.util.TimeZone
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

/**
 * binding must match action: ItemAddWorkStatusBinding for 0, ItemWmUcSubmittedBinding for 1 and ItemWmUcAdjustedBinding
 * otherwise, else the cast throws ClassCastException on click.
 */
class WorkDetailPickerClickListener(
    private val constraints: CalendarConstraints.Builder,
    private val activity: WorkDetailActivity,
    private val binding: ViewDataBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Here the binding is cast while the argument is built, so a wrong binding fails
                // at click time, before the picker shows.
                showDatePicker(
                    constraintsBuilder = constraints, fragmentManager = activity.supportFragmentManager, tag = "WorkDetailActivity",
                    onSelected = SubmittedDateTextSetter(binding as ItemAddWorkStatusBinding)
                )
            }
            1 -> {
                // Here the cast sits inside the lambda, so it runs only once a date is confirmed.
                // The selected millis are formatted as day-month-year with dashes, in the device's
                // default time zone.
                showDatePicker(
                    constraintsBuilder = constraints, fragmentManager = activity.supportFragmentManager, tag = "WorkDetailActivity",
                    onSelected = { (binding as ItemWmUcSubmittedBinding).dateView.text = it.formatMillis("dd-MM-yyyy", TimeZone.getDefault()) }
                )
            }
            else -> {
                showDatePicker(
                    constraintsBuilder = constraints, fragmentManager = activity.supportFragmentManager, tag = "WorkDetailActivity",
                    onSelected = { (binding as ItemWmUcAdjustedBinding).title.text = it.formatMillis("dd-MM-yyyy", TimeZone.getDefault()) }
                )
            }
        }
    }
}
