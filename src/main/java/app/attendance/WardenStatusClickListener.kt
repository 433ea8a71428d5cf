package app.attendance

import android.view.View
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment

// Status filter buttons: index 0 shows all action points, any other index the resolved ones.
class WardenStatusClickListener(
    private val fragment: WardenActionPointFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(it: View) = when (index) {

        0 -> {

            fragment.filterByStatus("All")

            // The filter and the highlight are changed together, so the highlighted button always
            // matches the list shown.
            fragment.highlightStatusButton(fragment.binding.btnAllStatus)

        }

        else -> {

            fragment.filterByStatus("Resolved")

            fragment.highlightStatusButton(fragment.binding.btnCompleteStatus)
        }

    }
}
