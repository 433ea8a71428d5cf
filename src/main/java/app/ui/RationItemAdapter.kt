/*
 * Renders RationItemData entries in an ArrayAdapter-backed list, each as a name, a consumed amount
 * with its unit and an optional remark.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model.RationItemData
import com.fenvetro.worksschememonitoring.R

class RationItemAdapter(
    context: Context,
    resource: Int,
    items: List<RationItemData>
) : ArrayAdapter<RationItemData>(context, resource, items) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        if (view == null) {
            // resource only reaches the ArrayAdapter base class. Rows here are always inflated
            // from item_ration_data.
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_ration_data, parent, false)
        }

        val item = getItem(position)

        view?.findViewById<TextView>(R.id.textItemName)?.text =
            item?.getItemName() ?: "N/A"

        // For example, a quantity of 2.0 with unit kg reads "- 2.0 kg". A missing quantity or unit
        // shows 0 in its place.
        view?.findViewById<TextView>(R.id.textQuantity)?.text =
            "- ${item?.consumptionReported ?: 0} ${item?.getUnitName() ?: 0}"

        view?.findViewById<TextView>(R.id.textRemark)?.text =
            item?.getRemarks() ?: ""
        val noRemarks= view?.findViewById<TextView>(R.id.textRemark)
        // A null, empty or blank remark hides the line instead of leaving an empty gap.
        noRemarks?.visibility =
            if (noRemarks?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        return view!!
    }
}
