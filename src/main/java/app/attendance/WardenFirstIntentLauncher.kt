/*
 * Hands any intent it is given to the fragment's selfie photo launcher, wherever an (Intent) ->
 * Unit is expected.
 */
package app.attendance

import android.content.Intent
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment

class WardenFirstIntentLauncher(private val fragment: WardenAttendanceFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.selfiePhotoLauncher.launch(intent)
    }
}
