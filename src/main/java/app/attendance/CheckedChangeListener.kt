package app.attendance

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ReportFormBinding
import app.model.StudentAttendanceData
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * caseIndex decides what target and owner must be. Values 0–6 expect StudentAttendanceData and
 * StudentAttendanceFragment, and any other value expects ReportFormBinding and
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
            0 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                // The row flag changes at once on the calling thread. The update then runs on IO
                // in the fragment's lifecycleScope, so it is cancelled if that lifecycle is
                // destroyed.
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // Cases 0–6 differ only in which update method they call.
                    fragment.updatePresentAllIx(fragment)
                }
            }
            1 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAllVi(fragment)
                }
            }
            2 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAllVII(fragment)
                }
            }
            3 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAllVIII(fragment)
                }
            }
            4 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAll(fragment)
                }
            }
            5 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAllListB(fragment)
                }
            }
            6 -> {
                val item = target as StudentAttendanceData
                val fragment = owner as StudentAttendanceFragment
                item.isPresent = isChecked
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.updatePresentAllListC(fragment)
                }
            }
            else -> {
                val binding = target as ReportFormBinding
                val activity = owner as WorkOrderInfoActivity
                binding.groupWorkOrderInfo.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Unchecking clears the three text fields and every selected document, then pushes
                // the empty list to the adapter. Checking again restores none of it.
                if (!isChecked) {
                    binding.editTextWorkOrder.setText("")
                    binding.textViewWorkOrder.setText("")
                    binding.editTextWorkOrderNote.setText("")
                    activity.selectedDocuments.clear()
                    activity.documentAdapter.value.setState(Resource.success(activity.selectedDocuments))
                }
            }
        }
    }
}
