package app.attendance

import android.view.View
import android.widget.CompoundButton
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ItemUpdateWorkOrderBinding
import app.model.StudentAttendanceData
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment

/**
 * caseIndex decides what target and owner must be. Values 0–6 expect StudentAttendanceData and
 * StudentAttendanceFragment, and any other value expects ItemUpdateWorkOrderBinding and
 * WorkOrderInfoActivity. A mismatch throws ClassCastException.
 */
class CheckedChangeListener(
    private val target: Any,
    private val caseIndex: Int,
    private val owner: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (caseIndex) {
            in 0..6 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                // Cases 0-6 are the classes' rows. The row flag changes at once, and the class's
                // mark-all box then shows whether every student of the class is present.
                item.isPresent = isChecked
                val classId = item.classId ?: return
                fragment.rowOf(classId).rightView.checkBox.isChecked =
                    fragment.classes[classId]?.students?.all { it.isPresent } == true
            }
            else -> {
                val binding = target as ItemUpdateWorkOrderBinding
                val activity = owner as WorkOrderInfoActivity
                binding.groupQ.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Unchecking clears the three text fields and every selected document, then pushes
                // the empty list to the adapter. Checking again restores none of it.
                if (!isChecked) {
                    binding.editTextP.setText("")
                    binding.textViewY.setText("")
                    binding.editTextN.setText("")
                    activity.selectedDocuments.clear()
                    activity.documentAdapter.setState(Resource.success(activity.selectedDocuments))
                }
            }
        }
    }
}
