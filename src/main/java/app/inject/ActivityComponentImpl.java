/*
 * Supplies each activity's injection and its ViewModel factory. Most inject methods have empty
 * bodies; only SubmitInspectionActivity and LoginActivity receive fields, taken from AppComponent
 * providers. getHiltInternalFactoryFactory() pairs the list of ViewModel class names with a
 * ViewModelFactoryImpl over the app and retained components. fragmentComponentBuilder() hands this
 * component to a ViewComponentHolder, so fragments reuse the same factory. Each
 * ActivityComponentBuilder.build() creates a new instance, while the AppComponent and retained
 * component are shared.
 */
package app.inject;

import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity;
import com.fenvetro.worksschememonitoring.ui.auth.LoginActivity;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * App-wide component; every provider used by the inject methods and the ViewModel factory is
     * taken from it.
     */
    public final AppComponent singletonCImpl;

    /**
     * The retained component this activity component was built under; it is passed on to
     * ViewModelFactoryImpl and ViewComponentHolder.
     */
    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * This self reference is what fragmentComponentBuilder() passes on to each ViewComponentHolder.
     */
    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty inject methods like this one assign nothing, so calling them leaves the activity
     * unchanged.
     */
    @Override
    public void injectPhotoCapture() {
    }

    @Override
    public void injectDocPreviewActivity() {
    }

    @Override
    public void injectWebView() {
    }

    @Override
    public void injectInspectionDetail() {
    }

    @Override
    public void injectFormDetail() {
    }

    /**
     * Fills both DAO fields of the activity from AppComponent providers. The activity must be
     * non-null, since a field is written at once.
     */
    @Override
    public void injectActivity(SubmitInspectionActivity arg0) {
        arg0.workDAO = singletonCImpl.getWorkDaoProvider().get();
        arg0.photoDAO = singletonCImpl.getWorkRemarkImageDaoProvider().get();
    }

    @Override
    public void injectFinalExpenditureListActivity() {
    }

    @Override
    public void injectSplash() {
    }

    @Override
    public void injectASDetailActivity() {
    }

    @Override
    public void injectFormsHome() {
    }

    @Override
    public void injectTenderDetail() {
    }

    @Override
    public void injectInspectionFormList() {
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
        // LoginActivity.appDatabase is assigned directly, so it must stay public and non-final.
        arg0.appDatabase = singletonCImpl.getAppDatabaseProvider().get();
    }

    @Override
    public void injectSelectedRationItemsActivity() {
    }

    @Override
    public void injectAdmissionForm() {
    }

    @Override
    public void injectOtherFormList() {
    }

    @Override
    public void injectWorkDetailActivity() {
    }

    @Override
    public void injectStudentProfile() {
    }

    @Override
    public ViewComponentHolder fragmentComponentBuilder() {
        // Each call gives a new holder; fragment components built from it delegate to this
        // component's ViewModel factory.
        return new ViewComponentHolder(singletonCImpl, activityRetainedCImpl, activityComponentImpl);
    }

    @Override
    public void injectReportList() {
    }

    @Override
    public void injectAdmissionList() {
    }

    @Override
    public void injectSessionList() {
    }

    /**
     * These 19 names are the same keys, in the same order, that ViewModelComponentImpl maps to
     * providers. Keep both lists in step when adding or removing a ViewModel. The RationViewModel
     * key carries its own package.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The set and the factory are made anew on each call. ImmutableSet.of drops a repeated
        // name silently, so a duplicate here goes unnoticed, while the same duplicate in
        // ViewModelComponentImpl's map makes ImmutableMap's build() throw. Example: a request for
        // RationViewModel is matched here by its repo.ration name, then looked up under the same
        // string in that map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel", "com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel", "com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel", "com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel", "com.fenvetro.worksschememonitoring.viewmodel.ExpenditureViewModel", "com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel", "com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel", "com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel", "com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel", "com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel", "com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel", "com.fenvetro.worksschememonitoring.repo.ration.RationViewModel", "com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel", "com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel", "com.fenvetro.worksschememonitoring.viewmodel.StudentApplicationViewModel", "com.fenvetro.worksschememonitoring.viewmodel.TSViewModel", "com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel", "com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel", "com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel"), new ViewModelFactoryImpl(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectHSMSHomeActivity() {
    }

    @Override
    public void injectAttendanceReportActivity() {
    }

    @Override
    public void injectSeatAllotment() {
    }

    @Override
    public void injectSessionDetail() {
    }

    @Override
    public void injectStudentList() {
    }

    @Override
    public void injectSessionHome() {
    }

    @Override
    public void injectHomeActivity() {
    }

    @Override
    public void injectJanaadhaar() {
    }

    @Override
    public void injectMapView() {
    }

    @Override
    public void injectProgressReport() {
    }

    @Override
    public void injectWorkOrderInfoActivity() {
    }
}
