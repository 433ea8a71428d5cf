package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.model.StudentAttendanceDetail as Student
import com.fenvetro.worksschememonitoring.R

/**
 * Students are keyed by class name; a name missing from studentsByClass shows as an empty group.
 */
class ClassAttendanceListAdapter (
    private val context: Context,
    private val groupNames: List<String>,
    private val studentsByClass: Map<String, List<Student>>
) : BaseExpandableListAdapter() {
    override fun getGroupCount(): Int = groupNames.size
    override fun getChildrenCount(groupPosition: Int): Int = studentsByClass[groupNames[groupPosition]]?.size ?: 0
    override fun getGroup(groupPosition: Int): Any = groupNames[groupPosition]
    /**
     * A missing class yields a blank Student, but an index past the end of a present list still
     * throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = studentsByClass[groupNames[groupPosition]]?.get(childPosition) ?: Student(null, null, "", "", "", "", "")
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    /**
     * Ids are positions and change when the data changes, which is why hasStableIds is false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    override fun hasStableIds(): Boolean = false
    /**
     * Gets a View that displays the given group. This [View] is only for the
     * group--the Views for the group's children will be fetched using
     * [.getChildView].
     *
     * @param groupPosition the position of the group for which the View is
     *
     * @param isExpanded whether the group is expanded or collapsed
     *
     * @param convertView the old view to reuse, if possible. You should check
     * that this view is non-null and of an appropriate type before
     * using. If it is not possible to convert this view to display
     * the correct data, this method can create a new view. It is not
     * guaranteed that the convertView will have been previously
     * created by
     * [.getGroupView].
     *
     * @param parent the parent that this view will eventually be attached to
     *
     * @return the View corresponding to the group at the specified position
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled header keeps its old arrow, so the icon is set on every call from isExpanded.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.header_item_layout, parent, false)
        val className = groupNames[groupPosition]
        view.findViewById<TextView>(R.id.txtClassName)!!.text = className

        val arrowIcon = view.findViewById<ImageView>(R.id.imgBottomSheetArrow)!!
        arrowIcon.setImageResource(
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
        return view
    }

    /**
     * Gets a View that displays the data for the given child within the given
     * group.
     *
     * @param groupPosition the position of the group that contains the child
     *
     * @param childPosition the position of the child (for which the View is
     * returned) within the group
     *
     * @param isLastChild Whether the child is the last child within the group
     *
     * @param convertView the old view to reuse, if possible. You should check
     * that this view is non-null and of an appropriate type before
     * using. If it is not possible to convert this view to display
     * the correct data, this method can create a new view. It is not
     * guaranteed that the convertView will have been previously
     * created by
     * [.getChildView].
     *
     * @param parent the parent that this view will eventually be attached to
     *
     * @return the View corresponding to the child at the specified position
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row keeps its old switch state and text, so all three are set on every bind.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.child_item_layout, parent, false)
        // Bind data
        val student = getChild(groupPosition, childPosition) as Student
        // Only 0 means absent; any other value, such as 1 or 2, turns the switch on.
        if(student.isAttend == 0){
            view.findViewById<SwitchCompat>(R.id.switchAttendance)!!.isChecked = false
        } else {
            view.findViewById<SwitchCompat>(R.id.switchAttendance)!!.isChecked = true
        }
        view.findViewById<TextView>(R.id.txtStudentName)!!.text = student.studentName
        view.findViewById<TextView>(R.id.txtStudentId)!!.text = student.studentId
        return view
    }

    /**
     * Whether the child at the specified position is selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
