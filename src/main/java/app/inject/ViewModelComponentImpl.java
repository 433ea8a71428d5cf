/*
 * Builds the app's view models on demand for Hilt's view model factory. initialize() gives each of
 * the 19 view model types a ViewModelSwitchingProvider with its own id, and getHiltViewModelMap()
 * publishes those providers under class-name keys. Hilt picks a provider by the requested class
 * name. The provider's get() switches on the id and constructs a new view model over a repository
 * made from the application context and an API service, or over DAOs and repositories from
 * AppComponent. Key, field and id order line up, from ActionPointViewModel at 0 to
 * formsReportsViewModel at 18.
 */
package app.inject;

import android.content.Context;

import com.fenvetro.worksschememonitoring.repo.ration.RationViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.ExpenditureViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.StudentApplicationViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel;
import com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import api2.ApiServices;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * Shared with every ViewModelSwitchingProvider, which reads the context, DAOs and API services
     * from it.
     */
    public final AppComponent singletonCImpl;

    /**
     * Set once by initialize() to the provider with id 0; the map returns this object under the
     * ActionPointViewModel key.
     */
    public Provider<ActionPointViewModel> actionPointViewModelProvider;

    public Provider<AdmissionViewModel> admissionViewModelProvider;

    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<DashboardViewModel> dashboardViewModelProvider;

    public Provider<ExpenditureViewModel> expenditureViewModelProvider;

    public Provider<FormsListViewModel> formsListViewModelProvider;

    public Provider<HSMSViewModel> hSMSViewModelProvider;

    public Provider<InspectionViewModel> inspectionViewModelProvider;

    public Provider<JanaadhaarViewModel> janaadhaarViewModelProvider;

    public Provider<MasterViewModel> masterViewModelProvider;

    public Provider<MonthlyAttandanceViewModel> monthlyAttandanceViewModelProvider;

    /**
     * Holds id 11; its map key is the only name under repo.ration rather than viewmodel.
     */
    public Provider<RationViewModel> rationViewModelProvider;

    public Provider<SeatAllotmentViewModel> seatAllotmentViewModelProvider;

    public Provider<SessionViewModel> sessionViewModelProvider;

    public Provider<StudentApplicationViewModel> studentApplicationViewModelProvider;

    public Provider<TSViewModel> tSViewModelProvider;

    public Provider<TenderAssignmentViewModel> tenderAssignmentViewModelProvider;

    public Provider<WorkMonitoringViewModel> workMonitoringViewModelProvider;

    /**
     * Holds id 18, the last valid id; any higher id would reach the default branch and throw.
     */
    public Provider<formsReportsViewModel> formsReportsViewModelProvider;

    /**
     * The retained component argument is not stored; everything the view models need comes through
     * the AppComponent.
     */
    public ViewModelComponentImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        // Must run before getHiltViewModelMap(). While the fields are still null, putting them
        // into an ImmutableMap would throw NullPointerException.
        initialize();
    }

    private void initialize() {
        // Each provider's id must equal the case label that builds its type; for example, id 11 on
        // rationViewModelProvider selects the case that creates a RationViewModel. These lines can
        // be reordered as long as each field keeps its id.
        this.actionPointViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 0);
        this.admissionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 1);
        this.authViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 2);
        this.dashboardViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 3);
        this.expenditureViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 4);
        this.formsListViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 5);
        this.hSMSViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 6);
        this.inspectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 7);
        this.janaadhaarViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 8);
        this.masterViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 9);
        this.monthlyAttandanceViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 10);
        this.rationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 11);
        this.seatAllotmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 12);
        this.sessionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 13);
        this.studentApplicationViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 14);
        this.tSViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 15);
        this.tenderAssignmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 16);
        this.workMonitoringViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 17);
        this.formsReportsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, this, 18);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The raw builder lets providers of 19 different view model types go into one map, which
        // the unchecked return then treats as Provider<ViewModel>. The size is only a capacity
        // hint.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
        // The keys must match, string for string, the names listed in
        // ActivityComponentImpl.getHiltInternalFactoryFactory().
        // RationViewModel's key uses its own package.
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel", actionPointViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel", admissionViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel", authViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel", dashboardViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.ExpenditureViewModel", expenditureViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel", formsListViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel", hSMSViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel", inspectionViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel", janaadhaarViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel", masterViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel", monthlyAttandanceViewModelProvider);
        // Example trace: Hilt asks for RationViewModel by this key, gets rationViewModelProvider,
        // whose id 11 makes get() run case 11.
        builder.put("com.fenvetro.worksschememonitoring.repo.ration.RationViewModel", rationViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel", seatAllotmentViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel", sessionViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.StudentApplicationViewModel", studentApplicationViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.TSViewModel", tSViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel", tenderAssignmentViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel", workMonitoringViewModelProvider);
        builder.put("com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel", formsReportsViewModelProvider);
        // build() throws IllegalArgumentException if the same key was put twice. A new map is
        // built on each call, but it always holds the same provider objects set by initialize().
        return builder.build();
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * One provider class serves every view model type. The id fixed at construction picks what
     * get() builds, and nothing is cached, so each get() yields a new view model and a new
     * repository.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonCImpl;

        public final ViewModelComponentImpl viewModelComponentImpl;

        /**
         * Valid ids run from 0 to 18, matching the case labels below.
         */
        public final int id;

        public ViewModelSwitchingProvider(AppComponent singletonCImpl,
                ViewModelComponentImpl viewModelComponentImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            // Both this reference and singletonCImpl lead to the same AppComponent, because
            // initialize() passes the component's own singletonCImpl.
            this.viewModelComponentImpl = viewModelComponentImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // Most cases follow this pattern: take the application context from AppComponent's
                // ApplicationContextModule, require it to be non-null, then wrap it with the API
                // service in a fresh repository. The component read from viewModelComponentImpl is
                // the same object as this provider's own singletonCImpl.
                case 0: { // com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    // Dagger's check throws NullPointerException if the context provider returned
                    // null, before any repository is built.
                    Preconditions.checkNotNullFromProvides(context);
                    // The API service provider is queried on every call, so the repository
                    // receives whatever instance AppComponent supplies at that moment.
                    return (T) new ActionPointViewModel(new app.repo.ActionPointRepository(context, component.getApiServiceProvider().get()));
                }

                case 1: { // com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    // AdmissionViewModel's repository type is ApiServiceHolder, built from the
                    // same context and API service.
                    return (T) new AdmissionViewModel(new app.repo.ApiServiceHolder(context, component.getApiServiceProvider().get()));
                }

                case 2: { // com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new AuthViewModel(new app.repo.AuthRepository(context, component.getApiServiceProvider().get()));
                }

                case 3: { // com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    // DashboardViewModel's repository type is ApiHolder, a different class from
                    // case 1's ApiServiceHolder.
                    return (T) new DashboardViewModel(new app.repo.ApiHolder(context, component.getApiServiceProvider().get()));
                }

                case 4: { // com.fenvetro.worksschememonitoring.viewmodel.ExpenditureViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    // This case's repository comes from the app.expenditure package rather than
                    // app.repo.
                    return (T) new ExpenditureViewModel(new app.expenditure.ExpenditureRepository(context, component.getApiServiceProvider().get()));
                }

                case 5: { // com.fenvetro.worksschememonitoring.viewmodel.FormsListViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new FormsListViewModel(new app.repo.FromsListRepository(context, component.getApiServiceProvider().get()));
                }

                // No context is needed here. The attendance DAO comes from AppComponent's
                // provider, and the repository from its static provideAttendanceRepository method,
                // called on each get().
                case 6: // com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
                return (T) new HSMSViewModel(singletonCImpl.getAttendanceDaoProvider().get(), AppComponent.provideAttendanceRepository(singletonCImpl));

                // Uses the work DAO and AppComponent.provideWorkRepository, the same pair case 17
                // passes to WorkMonitoringViewModel.
                case 7: // com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
                return (T) new InspectionViewModel(singletonCImpl.getWorkDaoProvider().get(), AppComponent.provideWorkRepository(singletonCImpl));

                // No context and no context check. ApiServices is built from AppComponent's second
                // and third API service providers, not the one the other cases use.
                case 8: { // com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    return (T) new JanaadhaarViewModel(new ApiServices(component.getApiServiceProvider2().get(), component.getApiServiceProvider3().get()));
                }

                // Reads the provider's own singletonCImpl, which is the same object as
                // viewModelComponentImpl.singletonCImpl. The view model gets a repository plus the
                // tender DAO.
                case 9: { // com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new MasterViewModel(new app.repo.MasterDataRepository(context, singletonCImpl.getApiServiceProvider().get()), singletonCImpl.getTenderDaoProvider().get());
                }

                case 10: { // com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new MonthlyAttandanceViewModel(new app.repo.MonthlyAttandanceRepository(context, component.getApiServiceProvider().get()));
                }

                // RationViewModel and its repository live outside the viewmodel and repo packages.
                // The key string in the map and in ActivityComponentImpl's set must carry
                // repo.ration to reach this case.
                case 11: { // com.fenvetro.worksschememonitoring.repo.ration.RationViewModel
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new RationViewModel(new app.ration.RationRepository(context, singletonCImpl.getApiServiceProvider().get()));
                }

                case 12: { // com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    // SeatAllotmentViewModel is built over a StudentApplicationRepository.
                    return (T) new SeatAllotmentViewModel(new app.repo.StudentApplicationRepository(context, component.getApiServiceProvider().get()));
                }

                case 13: { // com.fenvetro.worksschememonitoring.viewmodel.SessionViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new SessionViewModel(new app.repo.SessionRepository(context, component.getApiServiceProvider().get()));
                }

                // Uses SessionRepository, the same type as case 13. Each call builds its own
                // instance, so the two view models never share one repository object.
                case 14: { // com.fenvetro.worksschememonitoring.viewmodel.StudentApplicationViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new StudentApplicationViewModel(new app.repo.SessionRepository(context, component.getApiServiceProvider().get()));
                }

                case 15: { // com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new TSViewModel(new app.repo.TSRepository(context, component.getApiServiceProvider().get()));
                }

                case 16: { // com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new TenderAssignmentViewModel(new app.repo.TenderAssignmentRepository(context, component.getApiServiceProvider().get()));
                }

                // Takes three dependencies in constructor order: the monitor repository, the work
                // DAO and the work repository, each fetched anew per call.
                case 17: // com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
                return (T) new WorkMonitoringViewModel(AppComponent.provideMonitorRepository(singletonCImpl), singletonCImpl.getWorkDaoProvider().get(), AppComponent.provideWorkRepository(singletonCImpl));

                case 18: { // com.fenvetro.worksschememonitoring.viewmodel.formsReportsViewModel
                    AppComponent component = viewModelComponentImpl.singletonCImpl;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.getContextModule());
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new formsReportsViewModel(new app.repo.formsReportRepository(context, component.getApiServiceProvider().get()));
                }

                // Reached only if a provider was made with an id outside 0 to 18; the
                // AssertionError carries that id.
                default: throw new AssertionError(id);
            }
        }
    }
}
