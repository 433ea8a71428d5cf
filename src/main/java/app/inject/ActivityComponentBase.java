/*
 * Defines the abstract type an activity-level component must satisfy. It joins the app's
 * per-activity injector and entry-point interfaces with Hilt's ActivityComponent and its
 * activity-side entry points. ActivityComponentImpl extends it and gives every declared method a
 * body, so any interface added to this list needs a matching method there before the code
 * compiles. Hilt uses the entry points to ask an activity's component for the default ViewModel
 * factory and for a fragment component builder. ActivityComponentImpl answers these with
 * getHiltInternalFactoryFactory() and fragmentComponentBuilder().
 */
package app.inject;

import app.listeners.ASDetailEntryPoint;
import app.listeners.DocPreviewEntryPoint;
import app.listeners.HomeEntryPoint;
import app.listeners.InspectionDetailEntryPoint;
import app.listeners.JanaadhaarEntryPoint;
import app.listeners.MapViewEntryPoint;
import app.listeners.PhotoCaptureEntryPoint;
import app.listeners.ProgressReportEntryPoint;
import app.listeners.SplashEntryPoint;
import app.listeners.SubmitInspectionInjector;
import app.listeners.TenderDetailEntryPoint;
import app.listeners.WorkDetailEntryPoint;
import app.listeners.WorkOrderInfoEntryPoint;

import app.forms.FormDetailInjector;
import app.forms.WebViewInjector;
import app.forms.FormsHomeInjector;
import app.forms.InspectionFormListInjector;
import app.forms.OtherFormListInjector;
import app.forms.ReportListInjector;

import app.ui.hilt.AttendanceReportInjector;
import app.ui.hilt.FinalExpenditureInjector;
import app.ui.hilt.HSMSHomeInjector;
import app.ui.hilt.SelectedRationItemsInjector;
import app.ui.hilt.StudentApplicationDetailInjector;

import app.session.SeatAllotmentInjector;
import app.session.SessionDetailInjector;
import app.session.SessionHomeInjector;
import app.session.SessionListInjector;
import app.session.StudentListInjector;
import app.session.StudentProfileInjector;

import admission.AdmissionFormInjector;
import admission.AdmissionListInjector;

import com.fenvetro.worksschememonitoring.ui.auth.LoginInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The inject methods come from interfaces in the listeners, forms, ui.hilt, session, admission and
 * auth packages. The last four interfaces come from Hilt and Dagger and tie the type into Hilt's
 * activity lookup.
 */
public abstract class ActivityComponentBase implements ASDetailEntryPoint, DocPreviewEntryPoint, HomeEntryPoint, InspectionDetailEntryPoint, JanaadhaarEntryPoint, MapViewEntryPoint, PhotoCaptureEntryPoint, ProgressReportEntryPoint, SplashEntryPoint, SubmitInspectionInjector, TenderDetailEntryPoint, WorkDetailEntryPoint, WorkOrderInfoEntryPoint, FormDetailInjector, WebViewInjector, FormsHomeInjector, InspectionFormListInjector, OtherFormListInjector, AttendanceReportInjector, FinalExpenditureInjector, HSMSHomeInjector, SelectedRationItemsInjector, StudentApplicationDetailInjector, SessionHomeInjector, SessionListInjector, SessionDetailInjector, SeatAllotmentInjector, StudentListInjector, StudentProfileInjector, AdmissionFormInjector, AdmissionListInjector, LoginInjector, ReportListInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
