/*
 * Handles the terms screen's two buttons. Going back goes through the back dispatcher, so any
 * registered back callbacks run first. The other button opens the admission form on top of the
 * terms screen, and this code does not finish the terms screen.
 */
package admission

import android.content.Intent
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.TermsAcceptanceActivity

class TermsClickListener(
    val activity: TermsAcceptanceActivity,
    val fbType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // fbType 0 goes back; any other value opens the admission form.
        when (fbType) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.startActivity(Intent(activity, StudentAdmissionActivity::class.java))
            }
        }
    }
}
