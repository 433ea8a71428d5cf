/*
 * Injects the attendance report activity through its generated component the first time its
 * context becomes available.
 */
package app.ui.hilt;

import com.fenvetro.worksschememonitoring.ui.activity.hsms.AttendanceReportActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AttendanceReportInjectListener implements OnContextAvailableListener {
    public final AttendanceReportBaseActivity activity;

    public AttendanceReportInjectListener(AttendanceReportBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so a repeated callback does nothing.
            activity.injected = true;
            AttendanceReportInjector injector =
                    (AttendanceReportInjector) activity.generatedComponent();
            // Throws ClassCastException unless the activity is an AttendanceReportActivity.
            AttendanceReportActivity attendanceReportActivity = (AttendanceReportActivity) activity;
            injector.injectAttendanceReportActivity();
        }
    }
}
