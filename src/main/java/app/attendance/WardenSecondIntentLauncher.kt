/*
 * Hands any intent it is given to the fragment's student photo launcher, wherever an (Intent) ->
 * Unit function is expected.
 */
package app.attendance

import android.content.Intent
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment

class WardenSecondIntentLauncher(private val fragment: WardenAttendanceFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.studentPhotoLauncher.launch(intent)
    }
}
