/*
 * Lists students grouped under class names in an expandable list, with two switches per student
 * that set its attendance and reportedAttendance flags. The switches write 1 or 0 straight into
 * the StudentRecord held in the map and call no callback, so the caller reads the results back
 * from the same records. Group order follows groupList, and a class with no entry in the map shows
 * no rows.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.model.StudentRecord
import com.fenvetro.worksschememonitoring.R

class SessionAttendanceAdapter(
     context: Context,
    val groupList: List<String>,
    childitems: Map<String, List<StudentRecord>>
) : BaseExpandableListAdapter() {

     val context = context
    private val childMap: Map<String, List<StudentRecord>> = childitems

    override fun getChild(groupPos: Int, childPos: Int): Any {
        val group = groupList[groupPos]
        // The blank placeholder is returned only when the group name has no entry in the map.
        // Switch changes made on it are not kept, because it is not stored anywhere.
        return childMap[group]?.get(childPos) ?: StudentRecord("", "", "", null, "", "", null, null)
    }

    override fun getChildId(groupPos: Int, childPos: Int): Long = childPos.toLong()

    override fun getChildView(
        groupPos: Int,
        childPos: Int,
        isLast: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.sessionchild_item_layout, parent, false)
        }

        // The cast holds because getChild returns either a map entry or a StudentRecord
        // placeholder.
        val student = getChild(groupPos, childPos) as StudentRecord

        val switchAttendance = view!!.findViewById<SwitchCompat>(R.id.switchAttendance)!!
        val txtStudentName = view.findViewById<TextView>(R.id.txtStudentName)!!
        val txtStudentId = view.findViewById<TextView>(R.id.txtStudentId)!!
        val switchSeekh = view.findViewById<SwitchCompat>(R.id.switchSeekh)!!

        // Listeners are cleared before isChecked is set, so the old listener on a recycled row
        // does not write the new state into the student it showed before.
        switchAttendance.setOnCheckedChangeListener(null)
        switchSeekh.setOnCheckedChangeListener(null)
        // Only a stored 1 checks the switch; 0, null or any other value leaves it off.
        switchAttendance.isChecked = student.getIsAttend()?.equals(1) ?: false
        txtStudentName.text = student.getStudentName()
        txtStudentId.text = student.getStudentId()
        switchSeekh.isChecked = student.reportedAttendance?.equals(1) ?: false

        // These listeners are attached after the states are restored, so setting isChecked above
        // changes no record.
        switchAttendance.setOnCheckedChangeListener { _, isChecked ->
            student.setIsAttend(if (isChecked) 1 else 0)
        }
        switchSeekh.setOnCheckedChangeListener { _, isChecked ->
            student.reportedAttendance = if (isChecked) 1 else 0
        }

        return view
    }

    override fun getChildrenCount(groupPos: Int): Int {
        val group = groupList[groupPos]
        return childMap[group]?.size ?: 0
    }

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
                .inflate(R.layout.header_item_layout, parent, false)
        }

        val txtClassName = view!!.findViewById<TextView>(R.id.txtClassName)!!
        val imgArrow = view.findViewById<ImageView>(R.id.imgBottomSheetArrow)!!

        txtClassName.text = groupList[groupPos]
        // The arrow image swaps between up and down to match the group's expanded state.
        imgArrow.setImageResource(
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )

        return view
    }

    override fun isChildSelectable(p0: Int, p1: Int): Boolean = true

    /**
     * Ids are positions, so they are not stable when the lists change.
     */
    override fun hasStableIds(): Boolean = false

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
