/*
 * Drives an expandable list in which each group title keys a list of ExpenditureItem rows, and
 * each row edits one item's remark, amount and vendor. Group order comes from groupList and
 * childMap supplies the rows, so a title with no entry in the map shows as an empty group. Each
 * edit is written into the row's item at once, and the item is then passed to onItemUpdated, so
 * the screen that owns the map sees changes as they are typed or picked. The vendors list is read
 * on every row binding, so a new value affects only rows bound after it is assigned.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.model.ExpenditureItem
import app.model.StockSupplier
import com.fenvetro.worksschememonitoring.R

class ExpenditureAdapter(
     context: Context,
    private val groupList: ArrayList<String>,
    childMap: LinkedHashMap<String, List<ExpenditureItem>>,
    val onItemUpdated: (ExpenditureItem) -> Unit
) : BaseExpandableListAdapter() {

     val context = context
    private val childMap = childMap

    lateinit var childItems: Map<String, List<ExpenditureItem>>

    /**
     * Suppliers offered in each row's spinner. A supplier with a null name shows as Unknown, and
     * spinner positions follow the same order as this list.
     */
    var vendors: List<StockSupplier> = emptyList()

    /**
     * The fallback applies only when the group title has no entry in childMap. A childPos past the
     * end of an existing list still throws from List.get.
     */
    override fun getChild(groupPos: Int, childPos: Int): ExpenditureItem {
        val group = groupList[groupPos]
        return childMap[group]?.get(childPos) ?: ExpenditureItem()
    }

    override fun getChildId(groupPos: Int, childPos: Int): Long = childPos.toLong()

    override fun getChildView(
        groupPos: Int,
        childPos: Int,
        isLast: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Item updated by the text watchers and the second vendor listener
        val item = getChild(groupPos, childPos)
        var view = convertView

        // A row is inflated only when the list has no recycled view to reuse, so every field and
        // listener below must be reset on each call.
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_expenditure, parent, false)
        }

val current = getChild(groupPos, childPos)


        // --- Bind views ---
        val remarksEt = view!!.findViewById<EditText>(R.id.editTextRemarks)!!
        val amountEt = view.findViewById<EditText>(R.id.editTextAmt)!!
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)!!
        val vendorSpinner = view.findViewById<Spinner>(R.id.spinnerVendorList)!!

        // --- VENDOR SPINNER SETUP ---
        val vendorNames = vendors.map { it.name ?: "Unknown" }
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            vendorNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vendorSpinner.adapter = adapter

        // Restore previously selected vendor
        if (current.vendor != null) {
            // The stored vendor string is matched by equality against the displayed names,
            // including the Unknown placeholder.
            val pos = adapter.getPosition(current.vendor)
            vendorSpinner.setSelection(pos)
        }

        vendorSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                    val selectedVendor = parent?.getItemAtPosition(pos).toString()
                    current.vendor = selectedVendor
                onItemUpdated(current)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        (remarksEt.tag as? TextWatcher)?.let { remarksEt.removeTextChangedListener(it) }
        (amountEt.tag as? TextWatcher)?.let { amountEt.removeTextChangedListener(it) }
        // The watchers are held in each EditText's tag and removed just above, so this setText
        // does not reach the item the recycled row showed before. The new watchers are attached
        // only after it, so restoring text does not call onItemUpdated.
        remarksEt.setText(current.remark)
        // A null amount shows as an empty field rather than as the text null.
        amountEt.setText(current.amount?.toString() ?: "")


        // --- TEXT WATCHERS ---
        remarksEt.tag = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, s: Int, c: Int, a: Int) {}
            // This fires on every change to the text, so onItemUpdated gets one call per
            // keystroke.
            override fun onTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
                item.remark = s.toString()
                onItemUpdated(item)
            }
            override fun afterTextChanged(s: Editable?) {}
        }.also { remarksEt.addTextChangedListener(it) }

        amountEt.tag = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, s: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
                // Text that does not parse stores null instead of keeping the last valid number.
                // For example, "12.5" gives 12.5, while "" or "abc" gives null.
                item.amount = s.toString().toDoubleOrNull()
                onItemUpdated(item)
            }
            override fun afterTextChanged(s: Editable?) {}
        }.also { amountEt.addTextChangedListener(it) }

        // --- PAYMENT TYPE RADIO LISTENER ---
        radioGroup.setOnCheckedChangeListener(
            PaymentTypeListener(current, vendorSpinner, this)
        )


        // --- VENDOR SPINNER SETUP ---
        vendorSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // The name comes from the vendorNames list captured in this binding, so a row uses
            // that list until it is bound again. For example, position 1 of [A, Unknown] stores
            // the string Unknown, not null.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // Every position stores the displayed vendor name at that position.
                item.vendor = vendorNames[pos]
                onItemUpdated(item)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        return view
    }

    override fun getChildrenCount(groupPos: Int): Int {
        val group = groupList[groupPos]
        // Returns 0 for a title that has no entry in childMap, matching the fallback in getChild.
        return childMap[group]?.size ?: 0
    }

    override fun isChildSelectable(p0: Int, p1: Int) = true

    override fun getGroup(groupPos: Int): Any = groupList[groupPos]

    override fun getGroupCount(): Int = groupList.size

    override fun getGroupId(groupPos: Int): Long = groupPos.toLong()

    override fun getGroupView(
        groupPos: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.expandableheader, parent, false)
        }
        val tvHeaderTitle = view!!.findViewById<TextView>(R.id.tvHeaderTitle)!!
        val ivArrow = view.findViewById<ImageView>(R.id.ivArrow)!!
        val headerTitle = groupList[groupPos]
        tvHeaderTitle.text = headerTitle
        // The same arrow image is turned 180 degrees when the group is expanded and 0 when it is
        // collapsed.
        ivArrow.rotation = if (isExpanded) 180f else 0f

        return view
    }

    /**
     * Ids are plain positions that shift when groups or rows move, so the list is told not to rely
     * on them.
     */
    override fun hasStableIds(): Boolean = false
}
