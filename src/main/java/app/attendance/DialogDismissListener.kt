/*
 * Click handler for a dialog button that tells the attendance fragment a location request was
 * declined, by invoking its locationCallback with false.
 */
package app.attendance

import android.content.DialogInterface
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

class DialogDismissListener(private val fragment: StudentAttendanceFragment, private val __label__: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (__label__) {
            0 -> {
                // The safe call makes the click a no-op when no callback is set.
                fragment.locationCallback?.invoke(false)
            }

            1 -> {
                fragment.locationCallback?.invoke(false)
            }

            else -> {
                fragment.locationCallback?.invoke(false)
            }
        }
    }
}
