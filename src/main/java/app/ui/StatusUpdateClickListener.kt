/*
 * On click, reads the spinner's current position and the typed comment, then passes them with the
 * action point to the adapter's listener. Positions line up with statusList because the spinner is
 * built from it in order.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.model.WardenActionPointData

class StatusUpdateClickListener(
    private val adapter: ActionPointAdapter,
    private val spinner: Spinner,
    private val commentInput: EditText,
    private val actionPoint: WardenActionPointData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedStatus = adapter.statusList[spinner.selectedItemPosition]
        val comment = commentInput.text.toString()

        // Notify listener
        adapter.listener.onUpdate(actionPoint, selectedStatus, comment)
    }
}
