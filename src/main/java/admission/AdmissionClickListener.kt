/*
 * Handles a tap on the student admission screen, with the behavior picked once by fbType when the
 * listener is built. One path opens a two-item chooser whose choice goes to DialogChoiceListener
 * with code 4. Another checks the Jan Aadhaar input and then starts the family lookup on the
 * activity's view model. The last path gathers the labels of every empty field and unselected
 * spinner and shows them together in one dialog. The listener keeps no state of its own and reads
 * the activity's views fresh on each click.
 */
package admission

import android.app.AlertDialog
import android.view.View
import android.widget.Spinner
import androidx.lifecycle.viewModelScope
import app.listeners.DialogChoiceListener
import com.google.android.material.textfield.TextInputEditText
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import kotlinx.coroutines.launch

/**
 * Click handler used by StudentAdmissionActivity.
 *
 * fbType == 0 → file / photo source chooser
 * fbType == 1 → Jan Aadhaar search btn
 * otherwise → required-field check
 */
class AdmissionClickListener(
    val activity: StudentAdmissionActivity,
    val fbType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (fbType) {
            0 -> {
                // setItems passes the tapped position to its listener, so reordering these labels
                // changes which action each choice runs.
                val cs = arrayOf<CharSequence>("Choose from Files", "Take a Photo")
                AlertDialog.Builder(activity)
                    .setTitle("Select Option")
                    .setItems(cs, DialogChoiceListener(4, activity))
                    .show()
            }
            1 -> {
                val text = activity.binding.etJanAdhar.getText()
                // A null text gives null; otherwise surrounding spaces are removed, so an input of
                // only spaces becomes empty and counts as missing.
                val trimmedText: String? = if (text != null) text.toString().let {
                    it.trim()
                } else {
                    null
                }
                if (trimmedText.isNullOrEmpty()) {
                    // The error is only shown on the field and no lookup starts.
                    activity.binding.etJanAdhar.setError("Jan Aadhar is required")
                } else {
                    val model = activity.getJanaadhaarViewModel()
                    // fetchFamily runs in a coroutine in the view model's scope, so onClick
                    // returns at once and the work is cancelled when that view model is cleared.
                    model.viewModelScope.launch {
                        model.fetchFamily(trimmedText)
                    }
                }
            }
            else -> {
                // Labels are kept in the order of the checks below, and that is the order of the
                // lines in the dialog.
                val missingFields = ArrayList<String>()

                // Each check can add its label to missingFields, and the lines that follow rely on
                // that list being filled in this call order.
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etSession), "Session")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etJanAdhar), "Jan Aadhar")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etAdharCard), "Aadhaar No")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etName), "Student Name")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etCast), "Caste Category")

                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etSchool), "Last School")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etOnumber), "Total Marks Obtained")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etTNumber), "Total Marks")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etfile), "Last Marksheet File")
                StudentAdmissionActivity.checkRequiredText(missingFields, activity.findViewById<TextInputEditText>(R.id.etAddmissionSchool), "Admission School")

                // The spinner checks come after every text check, so their labels always appear
                // last in the message.
                StudentAdmissionActivity.checkRequiredSelection(missingFields, activity.findViewById<Spinner>(R.id.spinnerLastClass), "Last Class")
                StudentAdmissionActivity.checkRequiredSelection(missingFields, activity.findViewById<Spinner>(R.id.spinnerPassingYear), "Passing Year")
                StudentAdmissionActivity.checkRequiredSelection(missingFields, activity.findViewById<Spinner>(R.id.spinnerNewClass), "New Class")

                // When nothing is missing, no dialog is shown and this branch does nothing more.
                if (missingFields.isNotEmpty()) {
                    // Each label becomes one bullet line, for example "Session" gives "• Session
                    // is required", with one line per field.
                    val message = missingFields.joinToString("\n", transform = RequiredMessageFormatter)
                    AlertDialog.Builder(activity)
                        .setTitle("Missing Required Fields")
                        .setMessage(message)
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
        }
    }
}
