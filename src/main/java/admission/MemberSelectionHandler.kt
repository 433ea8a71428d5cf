package admission

import android.app.AlertDialog
import app.model.JanaadhaarMember
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import kotlin.jvm.internal.Ref

class MemberSelectionHandler(
    val activity: StudentAdmissionActivity,
    val dialog: Ref.ObjectRef<AlertDialog>
) : Function1<JanaadhaarMember, Unit> {

    override fun invoke(selectedMember: JanaadhaarMember) {
        // Five inputs are cleared before the picker is closed.
        activity.binding.textInput21.setText(null)
        activity.binding.textInput13.setText(null)
        activity.binding.textInput9.setText(null)
        activity.binding.textInput19.setText(null)
        activity.binding.textInput16.setText(null)
        if ((null as String?).equals("Female", false)) {
            activity.filterValue = 9
        } else if ((null as String?).equals("Male", false)) {
            activity.filterValue = 8
        }
        // The Ref may still be empty; then no dialog is dismissed.
        dialog.element?.dismiss()
    }
}
