/*
 * Spinner adapter whose position 0 is a hint: that row cannot be selected and is drawn grey in the
 * dropdown, while other rows keep their normal text colour.
 */
package app.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class HintArrayAdapter(
    context: Context, resource: Int, objects: Array<String?>
) :
    ArrayAdapter<String?>(context, resource, objects) {
    override fun isEnabled(position: Int): Boolean { // Disable the first item from Spinner
        return position != 0
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        // A newly created row saves its original text colours in its tag, so a recycled row that
        // was greyed as the hint gets those colours back at other positions.
        if (convertView == null) tv.tag = tv.textColors
        if (position == 0) {
            // Set the hint text color gray
            tv.setTextColor(Color.GRAY)
        } else {
            (tv.tag as? ColorStateList)?.let { tv.setTextColor(it) }
        }
        return view
    }
}
