/*
 * Component method that the inject listener calls for the attendance report activity.
 */
package app.ui.hilt;

public interface AttendanceReportInjector {
    void injectAttendanceReportActivity();
}
