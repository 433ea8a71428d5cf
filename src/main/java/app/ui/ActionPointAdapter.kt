/*
 * Fills an expandable list in which each group is an inspection label and each child is an
 * editable action point. Group rows show the label and an arrow for the expanded state. Child rows
 * show the action point's names, points and comment, and offer a status spinner built from
 * statusList and preselected from the action point. Each new pick is written back into the action
 * point. The update button, info icon and history icon get listeners that hold this adapter and
 * the action point.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.listeners.MultiActionClickListener
import app.model.ActionStatusData
import app.model.WardenActionPointData
import app.ui.click.ActionClickListener
import com.fenvetro.worksschememonitoring.R

/**
 * groups gives the order, and childrenByGroup supplies each group's rows, so it needs a key for
 * each group that has rows.
 */
class ActionPointAdapter(
    private val context: Context,
    val groups: List<String>,
    private val childrenByGroup: Map<String, List<WardenActionPointData>>,
    var statusList: List<ActionStatusData>,
    val listener: ActionPointListener,
) : BaseExpandableListAdapter() {

    /**
     * The update button reaches onUpdate through StatusUpdateClickListener; the info and history
     * icons hand this adapter to their own click listeners.
     */
    interface ActionPointListener {
        fun onUpdate(actionPoint: WardenActionPointData, status: ActionStatusData, comment: String)
        fun onInfoClick(actionPoint: WardenActionPointData)
        fun onHistoryClick(actionPoint: WardenActionPointData)
    }
    companion object {
        const val IS_DEFAULT_POSITION = 0
    }
    override fun getGroupCount(): Int = groups.size
    override fun getChildrenCount(groupPosition: Int): Int =
        childrenByGroup[groups[groupPosition]]?.size ?: 0
    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]
    /**
     * Unlike getChildrenCount, this throws if the group has no map entry, so it relies on the list
     * asking only for counted children.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        childrenByGroup.getValue(groups[groupPosition])[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    /**
     * Ids are positions, so they change when the data changes; hasStableIds reports false to
     * match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    override fun hasStableIds(): Boolean = false


    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.actionpoint_header_layout, parent, false)

        val className = groups[groupPosition]
        view.requireViewById<TextView>(R.id.txtHeaderName).text = "Inspection# $className"

        val arrowIcon = view.requireViewById<ImageView>(R.id.imgBottomSheetArrow)
        arrowIcon.setImageResource(
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Recycled rows keep their old text, spinner and listeners, so every view and listener
        // below is set again for the current action point.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.actionpoint_child_layout, parent, false)
        // Bind data
        val report = getChild(groupPosition, childPosition) as WardenActionPointData
        val tvIssueName: TextView = view.requireViewById(R.id.tv_issue_name)
        val tvComment: TextView = view.requireViewById(R.id.tv_comment)
        val spinnerStatus = view.requireViewById<Spinner>(R.id.spinner_status)
        val btnUpdate: Button = view.requireViewById(R.id.btn_update_status)
        val iconInfo = view.requireViewById<ImageView>(R.id.info_icon)
        val historyInfo = view.requireViewById<ImageView>(R.id.history_icon)
        val etComment = view.requireViewById<EditText>(R.id.et_new_comment)
        tvIssueName.text = "${report.actionCategory} - ${report.actionSubCategory}"
        tvComment.text = report.actionPoints
        etComment.setText(report.hostelComment)

// Spinner adapter
        val statusNames = statusList.map { it.StatusText ?: "" }
        val spinnerAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            statusNames
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinnerStatus.adapter = spinnerAdapter


// Highlight logic
        val selectedIndex = statusList.indexOfFirst { it.StatusID == report.selectedStatusId }
        if(selectedIndex >= 0) {
            spinnerStatus.setSelection(selectedIndex)
        } else {
            // fallback search by status text
            val fallbackIndex = statusList.indexOfFirst { it.StatusText == report.statusText }
            if(fallbackIndex >= 0){
                spinnerStatus.setSelection(fallbackIndex)
            }
        }


// On spinner select
        spinnerStatus.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The pick is stored on the action point itself, so when the row is rebound after
                // scrolling, the id lookup above restores it.
                val selectedStatus = statusList[position]
                report.selectedStatusId = selectedStatus.StatusID
                report.selectedstatusText = selectedStatus.StatusText
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        // The listener reads the spinner and comment box at click time, so it sends the current
        // choice and text, not the values bound here.
        btnUpdate.setOnClickListener(
            StatusUpdateClickListener(
                this,
                spinnerStatus,
                etComment,
                report
            )
        )
        iconInfo.setOnClickListener(ActionClickListener(this, ActionClickListener.CLICK_AP_REPORT_SELECT, report))
        historyInfo.setOnClickListener(MultiActionClickListener(this, 8, report))
        return view
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
