package app.listeners

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity

class ItemSelectedListener(val activity: TenderDetailActivity, val hints: Array<String>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedBy = parent?.getItemAtPosition(position)
        // Picking the hint entry (hints[0]) sets selectedTenderFor to null and greys the shown text; any
        // other item is stored as its string form.
        activity.selectedTenderFor = if (selectedBy == hints[0]) {
            (view as TextView?)?.setTextColor(Color.GRAY)
            null
        } else {
            selectedBy.toString()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
