/*
 * Takes the family member picked in a list, copies that member's details into the admission form,
 * sets the activity's filterValue from gender, and closes the picker. The picker is read from the
 * Ref only when this handler runs, so it can be stored after the handler is built, and a null
 * dialog is simply not dismissed.
 */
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
        // The member's name, father's name, date of birth, mobile and gender fill the student's
        // inputs before the picker is closed.
        activity.binding.textInput21.setText(selectedMember.NAME)
        activity.binding.textInput13.setText(selectedMember.FATHER_NAME_ENG)
        activity.binding.textInput9.setText(selectedMember.DOB)
        activity.binding.textInput19.setText(selectedMember.MOBILE_NO)
        activity.binding.textInput16.setText(selectedMember.GENDER)
        // The gender match is case-sensitive, so "female" matches neither branch, and any other
        // value leaves filterValue as it was.
        if (selectedMember.GENDER.equals("Female", false)) {
            activity.filterValue = 9
        } else if (selectedMember.GENDER.equals("Male", false)) {
            activity.filterValue = 8
        }
        dialog.element?.dismiss()
    }
}
