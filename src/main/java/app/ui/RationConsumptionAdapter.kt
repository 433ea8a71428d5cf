/*
 * Lists RationItemData entries as rows where the user types a consumed quantity and a remark for
 * each item. Each row shows the item's balance and allowed consumption, writes every edit straight
 * into its item and then passes the item to onItemChanged. Each holder keeps the watchers it
 * added, so a later binding can detach them before reusing the row.
 */
package app.ui

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.model.RationItemData
import com.fenvetro.worksschememonitoring.R

class RationConsumptionAdapter(
    context: Context,
    private val rationItemsList: ArrayList<RationItemData>,
    private val onItemChanged: (RationItemData) -> Unit
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val context = context

    class RationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemNameView: TextView = view.findViewById<TextView>(R.id.textViewItemName)!!
        val infoView: TextView = view.findViewById<TextView>(R.id.infotxt)!!
        val quantityInput: EditText = view.findViewById<EditText>(R.id.editTextConsumptionQuantity)!!
        val remarksInput: EditText = view.findViewById<EditText>(R.id.editTextRemarks)!!
        /** The watchers of the item the row last showed. */
        var quantityWatcher: TextWatcher? = null
        var remarksWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int = rationItemsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_ration, parent, false)
        // Only RationViewHolder is ever created here, so the cast in onBindViewHolder always
        // holds.
        return RationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rationViewHolder=holder as RationViewHolder
        val item = rationItemsList[position]

        rationViewHolder.itemNameView.text=item.getItemName()
        // This line is display only. The figures come from the item's formatting methods and are
        // not checked against the typed quantity here.
        rationViewHolder.infoView.text="Available Balance: ${item.balanceWithUnit()}   You can consume: ${item.totalConsWithUnit()}"

        // A recycled row still carries the watchers of the item it showed before: they come off
        // before its fields are set, or that item would take this one's values.
        rationViewHolder.quantityInput.removeTextChangedListener(rationViewHolder.quantityWatcher)
        rationViewHolder.remarksInput.removeTextChangedListener(rationViewHolder.remarksWatcher)
        // A null quantity shows as an empty field.
        val quantity=item.consumptionReported?.toString().orEmpty()
        rationViewHolder.quantityInput.setText(quantity)
        val remarks=item.getRemarks()
        rationViewHolder.remarksInput.setText(remarks)
        // Typed values go onto the item and are handed back to the screen.
        rationViewHolder.quantityWatcher = rationViewHolder.quantityInput.doAfterTextChanged { item.consumptionReported = it?.toString()?.toDoubleOrNull(); onItemChanged(item) }
        rationViewHolder.remarksWatcher = rationViewHolder.remarksInput.doAfterTextChanged { item.setRemarks(it?.toString()); onItemChanged(item) }
    }
}
