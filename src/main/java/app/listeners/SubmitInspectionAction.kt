/*
 * Wraps the inspection submit as a no-argument function that runs the activity's submitInspection
 * in a coroutine on the IO dispatcher.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitInspectionAction(
    private val activity: SubmitInspectionActivity
) : () -> Unit {
    override fun invoke() {
        // lifecycleScope cancels this job when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.submitInspection()
        }
    }
}
