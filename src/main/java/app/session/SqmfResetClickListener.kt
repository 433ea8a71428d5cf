/*
 * Handles a click inside the dialog of SQMFRequestActivity. When it is built with resetFilters
 * true, it puts the activity's filter form back to a blank state by writing straight to the
 * activity's view binding, and in every case it then closes the dialog. The resetting spinners
 * select index 0, text fields are set to empty text, radio groups have no selection, and
 * checkboxes are unchecked. Several dependent layouts are hidden. Because the steps run in order,
 * a later write to the same view decides that view's final state.
 */
package app.session

import android.app.AlertDialog
import android.view.View
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

/**
 * The activity and dialog are held for the listener's lifetime, and every view it touches is
 * reached through activity.binding.
 */
class SqmfResetClickListener(
    private val resetFilters: Boolean,
    private val activity: SQMFRequestActivity,
    private val dialog: AlertDialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // When resetFilters is false, nothing on the form changes and the click only dismisses the
        // dialog.
        if (resetFilters) {
            // Any selection or check-change listeners that the activity attached may fire for each
            // of these changes, so the order of steps can affect what those listeners observe.
            activity.binding.spinnerZ0.setSelection(0)
            activity.binding.editTextQ0.setText("")
            activity.binding.spinnerY0.setSelection(0)
            activity.binding.spinnerW0.setSelection(0)
            activity.binding.editTextP0.setText("")
            activity.binding.spinnerA1.setSelection(0)
            activity.binding.radioGroupE1.clearCheck()
            activity.binding.radioGroupV0.clearCheck()
            // layoutF0 is hidden here but shown again further down, so after the reset it ends up
            // VISIBLE.
            activity.binding.layoutF0.visibility = View.GONE
            activity.binding.layoutV0.visibility = View.GONE
            activity.binding.spinnerX0.setSelection(0)
            activity.binding.radioGroupM0.clearCheck()
            activity.binding.editTextO0.setText("")
            activity.binding.editTextD0.setText("")
            activity.binding.editTextG0.setText("")
            activity.binding.checkBoxZ.setChecked(false)
            activity.binding.checkBoxA0.setChecked(false)
            activity.binding.layoutC0.visibility = View.GONE
            activity.binding.radioGroupP0.clearCheck()
            activity.binding.radioGroupL0.clearCheck()
            activity.binding.radioGroupJ0.clearCheck()
            activity.binding.layoutB0.visibility = View.GONE
            activity.binding.radioGroupQ0.clearCheck()
            activity.binding.checkBoxB0.setChecked(false)
            activity.binding.layoutS0.visibility = View.GONE
            activity.binding.radioGroupO0.clearCheck()
            activity.binding.layoutT0Extra.visibility = View.GONE
            activity.binding.radioGroupR0.clearCheck()
            activity.binding.checkBoxC0.setChecked(false)
            activity.binding.layoutD1.visibility = View.GONE
            activity.binding.radioGroupH0.clearCheck()
            activity.binding.radioGroupN0.clearCheck()
            activity.binding.checkBoxX.setChecked(false)
            activity.binding.checkBoxM.setChecked(false)
            activity.binding.checkBoxP.setChecked(false)
            activity.binding.checkBoxY.setChecked(false)
            activity.binding.checkBoxU.setChecked(false)
            activity.binding.checkBoxN.setChecked(false)
            activity.binding.checkBoxO.setChecked(false)
            activity.binding.checkBoxQ.setChecked(false)
            activity.binding.checkBoxT.setChecked(false)
            activity.binding.checkBoxL.setChecked(false)
            activity.binding.checkBoxS.setChecked(false)
            activity.binding.checkBoxV.setChecked(false)
            activity.binding.layoutZ0.visibility = View.GONE
            activity.binding.radioGroupK0.clearCheck()
            activity.binding.radioGroupI0.clearCheck()
            activity.binding.checkBoxW.setChecked(false)
            activity.binding.layoutE0.visibility = View.GONE
            activity.binding.editTextH0.setText("")
            activity.binding.editTextN0.setText("")
            // This is the last write to layoutF0, so this one decides its final state. layoutV0 is
            // hidden a second time and stays GONE.
            activity.binding.layoutF0.visibility = View.VISIBLE
            activity.binding.layoutV0.visibility = View.GONE

            // This second group clears more checkboxes and text fields and hides layoutR0,
            // finishing the blank form.
            activity.binding.checkBoxU0.setChecked(false)
            activity.binding.checkBoxF1.setChecked(false)
            activity.binding.checkBoxY0.setChecked(false)
            activity.binding.checkBoxA0Extra.setChecked(false)
            activity.binding.checkBoxI.setChecked(false)
            activity.binding.checkBoxS0.setChecked(false)
            activity.binding.checkBoxC1.setChecked(false)
            activity.binding.checkBoxJ.setChecked(false)
            activity.binding.layoutR0.visibility = View.GONE
            activity.binding.editTextM0.setText("")
            activity.binding.editTextK0.setText("")
            activity.binding.editTextI0.setText("")
            activity.binding.editTextJ0.setText("")
            activity.binding.editTextL0.setText("")
        }
        // This runs outside the if, so the dialog closes whether or not the fields were reset.
        dialog.dismiss()
    }
}
