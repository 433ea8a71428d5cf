/*
 * Fragment-level base type that pairs the app's fragment injector interfaces with Hilt's
 * FragmentComponent and the fragment entry point for the default ViewModel factory.
 * FragmentComponentImpl in ViewComponentHolder.java extends it and supplies the bodies, so any
 * interface added here needs a method there. That subclass answers the factory request by
 * delegating to the activity component.
 */
package app.inject;

import app.home.DashboardFragmentInjector;
import app.home.NotificationFragmentInjector;
import app.home.ProfileFragmentInjector;
import app.home.WorkListFragmentInjector;

import app.filter.CreateTSFragmentInjector;
import app.filter.TenderAssignmentInjector;

import app.attendance.ActionPointFragmentInjector;
import app.attendance.DailyConsumptionInjector;
import app.attendance.HsmsReportingInjector;
import app.attendance.StudentInformationInjector;
import app.attendance.StudentAttendanceInjector;
import app.attendance.StudentInfoInjector;
import app.attendance.WardenActionPointInjector;
import app.attendance.WardenAttendanceInjector;

import app.report.ReportFragmentInjector;

import app.ui.fragment.InspectionListInjector;
import app.ui.fragment.OtherFromListInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentEntryPoint contributes the factory method; the injector interfaces contribute the inject
 * methods.
 */
public abstract class ServiceComponentBase implements DashboardFragmentInjector, NotificationFragmentInjector, ProfileFragmentInjector, WorkListFragmentInjector, CreateTSFragmentInjector, TenderAssignmentInjector, InspectionListInjector, OtherFromListInjector, DailyConsumptionInjector, ActionPointFragmentInjector, HsmsReportingInjector, StudentInformationInjector, StudentAttendanceInjector, StudentInfoInjector, WardenActionPointInjector, WardenAttendanceInjector, ReportFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
