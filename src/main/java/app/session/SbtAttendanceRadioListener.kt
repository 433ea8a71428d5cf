/*
 * Reacts to radio button changes on two different screens, and the integer passed in at
 * construction decides which one. With selector 0 the target is treated as the session request
 * activity, and an SBT yes/no choice shows or hides its SBT layout. With any other selector the
 * target is treated as the warden attendance fragment: its two text fields get the morning or
 * evening reporting strings, and then its attendance window is recomputed.
 */
package app.session

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioGroup
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment

class SbtAttendanceRadioListener(
    private val selector: Int,
    private val target: Any
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when (selector) {

            // ------------------------------------------------------------------
            // 0 → SBT Selection (Session Request Activity)
            // ------------------------------------------------------------------
            0 -> {

                // The cast throws ClassCastException if selector 0 is paired with a target that is
                // not SQMFRequestActivity, so the caller must match selector and target.
                val activity = target as SQMFRequestActivity

                // Any checked id other than the two SBT buttons leaves the layout as it was,
                // including -1 when the group is cleared.
                when (checkedId) {

                    R.id.radioNoSBT ->
                        activity.binding.layoutSbt.visibility = GONE

                    R.id.radioYesSBT ->
                        activity.binding.layoutSbt.visibility = VISIBLE
                }
            }

            // ------------------------------------------------------------------
            // Others → Reporting Time Toggle (Warden Attendance)
            // ------------------------------------------------------------------
            else -> {

                val fragment = target as WardenAttendanceFragment

                when (checkedId) {

                    R.id.rbMorning -> {

                        fragment.binding.textSecond.text =
                            fragment.getString(R.string.title_reporting_morning)

                        fragment.binding.textFirst.text =
                            fragment.getString(R.string.reporting_time_morning)
                    }

                    R.id.rbEvening -> {

                        fragment.binding.textSecond.text =
                            fragment.getString(R.string.title_reporting_evening)

                        fragment.binding.textFirst.text =
                            fragment.getString(R.string.reporting_time_evening)
                    }
                }

                // This call sits outside the inner when, so it runs for every checked id, even one
                // that left both labels unchanged.
                fragment.updateAttendanceWindow()
            }
        }
    }
}
