/*
 * Component contract receiving the StudentAttendanceFragment to inject, called once per instance.
 */
package app.attendance;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment;

public interface StudentAttendanceInjector {
    void injectStudentAttendance(StudentAttendanceFragment instance);
}
