/*
 * Handles clicks on the session request screen. Selector 0 opens a date picker seeded from the
 * activity's calendar, and any other selector launches the home activity for a non-warden user.
 * The activity supplies both the calendar and the date-set callback, so the chosen date is handled
 * there, not here.
 */
package app.session

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity
import java.util.Calendar

class SqmfClickListener(
    private val selector: Int,
    private val activity: SQMFRequestActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (selector) {

            // ------------------------------------------------------------------
            // 0 → Calendar / Date Picker
            // ------------------------------------------------------------------
            0 -> {

                val cal = activity.calendar

                // DatePickerDialog takes zero-based months as Calendar.MONTH stores them, so the
                // value passes through unchanged. A new dialog is built on every click.
                DatePickerDialog(
                    activity,
                    activity.datePickerDialog,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                ).show()
            }

            // ------------------------------------------------------------------
            // Others → Open MagicBusHomeActivity
            // ------------------------------------------------------------------
            else -> {

                val intent = Intent(
                    activity,
                    MagicBusHomeActivity::class.java
                )

                // Marks the launch as a non-warden one. The flag is the string "NO", not a
                // boolean, so the reader must compare strings.
                intent.putExtra("isWarden", "NO")

                activity.startActivity(intent)
            }
        }
    }
}
