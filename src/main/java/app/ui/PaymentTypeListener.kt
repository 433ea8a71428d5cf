/*
 * Keeps an expenditure item's paidBy in step with a radio group. It records the chosen payer,
 * shows the vendor spinner only for the vendor choice, then tells the adapter the item changed.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup
import android.widget.Spinner
import app.model.ExpenditureItem
import com.fenvetro.worksschememonitoring.R

class PaymentTypeListener(
    private val item: ExpenditureItem, private val vendorSpinner: Spinner,
    private val adapter: ExpenditureAdapter
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id, including -1 when the group is cleared, sets paidBy to null.
        item.paidBy = when (checkedId) {
            R.id.radioPaidByMe -> "PaidByMe"
            R.id.radioVendor -> "Vendor"
            else -> null
        }

        // Show/hide vendor spinner
        if (checkedId == R.id.radioVendor) {
            vendorSpinner.visibility = View.VISIBLE
        } else {
            vendorSpinner.visibility = View.GONE
        }

        // Notify the adapter that the item changed
        adapter.onItemUpdated(item)
    }
}
