/*
 * Going back through onBackPressedDispatcher lets registered back callbacks handle the press. The
 * job is launched in the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import kotlinx.coroutines.launch

// action 0 goes back, any other value starts the activity's job
class TenderDetailClickListener(
    private val activity: TenderDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.lifecycleScope.launch(block = TenderDetailActivity.ActionJob(activity, null))
        }
    }
}
