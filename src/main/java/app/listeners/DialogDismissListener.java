/*
 * Click listener whose type code picks which of four activity classes has a static field read;
 * every branch then dismisses the dialog, so the dialog closes whatever the code is.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity;
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity;
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity;
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Codes 0, 1 and 2 each have their own case; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reading the static field makes sure the activity class is initialized.
        switch (type) {
            case 0:
                int homeFlag = HomeActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 1:
                int startIndex = ModuleSelectionActivity.START_INDEX;
                dialog.dismiss();
                break;
            case 2:
                int hsmsFlag = HSMSHomeActivity.INIT_FLAG;
                dialog.dismiss();
                break;
            default:

                // For example, type 7 lands here: the StudentAdmissionActivity field is read, and
                // then the dialog is dismissed.
                int admissionFlag = StudentAdmissionActivity.INIT_FLAG;
                dialog.dismiss();
                break;
        }
    }
}
