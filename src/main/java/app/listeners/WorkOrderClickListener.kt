package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemUpdateWorkOrderBinding
import app.datepicker.showDatePicker
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import kotlinx.coroutines.launch

/**
 * The work order screen's buttons. action 0 goes back, 1 picks the order's document, 2 and 3 pick
 * the work order and expected end dates into [binding]'s fields, 4 submits the work order.
 */
class WorkOrderClickListener(
    private val activity: WorkOrderInfoActivity,
    private val action: Int,
    private val binding: ItemUpdateWorkOrderBinding? = null
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.documentPickerLauncher.launch("*/*")
            2 -> showDatePicker(
                title = activity.getString(R.string.select_date),
                fragmentManager = activity.supportFragmentManager,
                onSelected = WorkOrderInfoActivity.ReceivedDateUpdater(binding!!)
            )
            3 -> showDatePicker(
                title = activity.getString(R.string.select_date),
                fragmentManager = activity.supportFragmentManager,
                onSelected = WorkOrderInfoActivity.CompletionDateUpdater(binding!!)
            )
            else -> activity.lifecycleScope.launch { activity.SubmitWorkOrderInfoCoroutine() }
        }
    }
}
