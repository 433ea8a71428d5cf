/*
 * Component contract receiving the WardenAttendanceFragment to inject, called once per instance.
 */
package app.attendance;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment;

public interface WardenAttendanceInjector {
    void injectWardenAttendance(WardenAttendanceFragment instance);
}
