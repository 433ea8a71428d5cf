package app.inject;

import app.home.DashboardFragmentInjector;
import app.home.NotificationFragmentInjector;
import app.home.ProfileFragmentInjector;
import app.home.WorkListFragmentInjector;

import app.filter.CreateTSFragmentInjector;
import app.filter.TenderAssignmentInjector;

import app.attendance.ActionPointFragmentInjector;
import app.attendance.AttendanceFragmentInjector;
import app.attendance.HostelInfoInjector;
import app.attendance.StudentInformationInjector;
import app.attendance.StudentAttendanceInjector;
import app.attendance.StudentInfoInjector;
import app.attendance.WardenActionPointInjector;
import app.attendance.WardenAttendanceInjector;

import app.report.ReportFragmentInjector;

import app.ui.fragment.InspectionListInjector;
import app.ui.fragment.OtherFromListInjector;

/**
 * Combines the fragment injector interfaces listed here. A concrete subclass must implement an
 * inject method for each of them, plus the remaining interface methods.
 */
public abstract class ServiceComponentBase implements DashboardFragmentInjector, NotificationFragmentInjector, ProfileFragmentInjector, WorkListFragmentInjector, CreateTSFragmentInjector, TenderAssignmentInjector, InspectionListInjector, OtherFromListInjector, AttendanceFragmentInjector, ActionPointFragmentInjector, HostelInfoInjector, StudentInformationInjector, StudentAttendanceInjector, StudentInfoInjector, WardenActionPointInjector, WardenAttendanceInjector, ReportFragmentInjector, hc.a_2.b_2, kc.a_2 {
}
