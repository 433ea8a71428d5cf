/*
 * Wires the app's dependency graph for Hilt: a Retrofit client stack, a Room database with its
 * DAOs, and WorkManager worker factories. Every dependency is a SwitchProvider that picks its
 * build recipe by integer id, wrapped either in DoubleCheck for a locked, once-only singleton or
 * in SingleCheck for unlocked memoization. Nothing is built in init; each provider builds on its
 * first get() and fetches its own inputs through sibling providers, so one request can pull a
 * chain of objects. injectApplication hands a class-name-to-factory map to Hilt's worker factory,
 * and every worker creation then builds fresh repositories over the shared ApiService.
 */
package app.inject

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.ApiService
import app.attendance2.AttendanceDao
import app.interceptor.NetworkInterceptor
import app.ration.RationRepository
import app.repo.WorkMonitoringRepository
import app.repo.HsmsRepository
import app.repo.MasterDataRepository
import app.repo.RepoDependencies
import app.tender.TenderDao
import app.work.WorkDao
import app.work.WorkRemarkImageDao
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.database.AppDatabase
import com.fenvetro.worksschememonitoring.worker.InspectionReportWorker
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import com.fenvetro.worksschememonitoring.worker.RationConsumptionWorker
import com.fenvetro.worksschememonitoring.worker.StudentListWorker
import com.fenvetro.worksschememonitoring.worker.SubmitAttendanceWorker
import com.fenvetro.worksschememonitoring.worker.WorkInspectionWorker
import com.fenvetro.worksschememonitoring.worker.WorkMonitoringWorker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * contextModule is the only source of the application Context; every recipe that needs one reads
 * it through the Hilt provide-context call, and checkNotNullFromProvides throws
 * NullPointerException if that call yields null.
 */
class AppComponent(
    val contextModule: ApplicationContextModule,
) : ApplicationComponentBase() {

    /**
     * Self-reference handed to every SwitchProvider so a recipe can reach sibling providers and
     * contextModule.
     */
    val appComponent: AppComponent = this
    val okHttpClientProvider: Provider<OkHttpClient>
    val retrofitProvider: Provider<Retrofit>
    val apiServiceProvider: Provider<ApiService>
    val appDatabaseProvider: Provider<AppDatabase>
    val workRemarkImageDaoProvider: Provider<WorkRemarkImageDao>
    /**
     * Worker-factory providers are typed Any because their recipes return anonymous
     * WorkerAssistedFactory objects through an unchecked cast; injectApplication casts them back
     * when it builds its map.
     */
    val inspectionReportWorkerProvider: Provider<Any>
    val tenderDaoProvider: Provider<TenderDao>
    val masterDataWorkerProvider: Provider<Any>
    val rationConsumptionWorkerProvider: Provider<Any>
    val attendanceDaoProvider: Provider<AttendanceDao>
    val studentListWorkerProvider: Provider<Any>
    val submitAttendanceWorkerProvider: Provider<Any>
    val workDaoProvider: Provider<WorkDao>
    val workInspectionWorkerProvider: Provider<Any>
    val workMonitoringWorkerProvider: Provider<Any>
    /**
     * Second and third Retrofit and api2.ApiService pairs (ids 16/15 and 18/17); each has its own
     * Retrofit instance, separate from the id 1 to 3 chain.
     */
    val retrofitProvider2: Provider<Retrofit>
    val apiServiceProvider2: Provider<api2.ApiService>
    val retrofitProvider3: Provider<Retrofit>
    val apiServiceProvider3: Provider<api2.ApiService>

    init {
        // Assignment order is free here because a SwitchProvider reads sibling fields only inside
        // get(). Nothing may call get() before init finishes, or a field it reads could still be
        // unassigned. Ids do not follow field order: OkHttpClient is 3, Retrofit 2 and ApiService
        // 1.
        this.okHttpClientProvider =
            DoubleCheck.provider(SwitchProvider(this.appComponent, 3))
        this.retrofitProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 2))
        this.apiServiceProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 1))
        this.appDatabaseProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 5))
        this.workRemarkImageDaoProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 4))
        // Worker factories use SingleCheck, which memoizes without a lock, so two threads racing
        // on the first get() may each build a factory. The factory objects hold nothing but the
        // component reference, so either copy behaves the same.
        this.inspectionReportWorkerProvider = SingleCheck.provider(
            SwitchProvider(
                this.appComponent, 0
            )
        )
        this.tenderDaoProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 7))
        this.masterDataWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 6))
        this.rationConsumptionWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 8))
        this.attendanceDaoProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 10))
        this.studentListWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 9))
        this.submitAttendanceWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 11))
        this.workDaoProvider = DoubleCheck.provider(SwitchProvider(this.appComponent, 13))
        this.workInspectionWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 12))
        this.workMonitoringWorkerProvider =
            SingleCheck.provider(SwitchProvider(this.appComponent, 14))
        this.retrofitProvider2 = DoubleCheck.provider(SwitchProvider(this.appComponent, 16))
        this.apiServiceProvider2 = DoubleCheck.provider(SwitchProvider(this.appComponent, 15))
        this.retrofitProvider3 = DoubleCheck.provider(SwitchProvider(this.appComponent, 18))
        this.apiServiceProvider3 = DoubleCheck.provider(SwitchProvider(this.appComponent, 17))
    }


    override fun injectApplication(mApplication: MyApplication) {
        // Each key must equal the worker's fully qualified class name, because Hilt's factory
        // looks the map up by the class name WorkManager passes in; a name that is absent is not
        // built by these factories. The expected size of 7 matches the seven entries.
        mApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            ImmutableMap.builderWithExpectedSize<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(7)
                .put(
                    "com.fenvetro.worksschememonitoring.worker.InspectionReportWorker",
                    (this.inspectionReportWorkerProvider as Provider<WorkerAssistedFactory<out ListenableWorker>>)
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.MasterDataWorker",
                    (this.masterDataWorkerProvider as Provider<WorkerAssistedFactory<out ListenableWorker>>)
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.RationConsumptionWorker",
                    (this.rationConsumptionWorkerProvider) as Provider<WorkerAssistedFactory<out ListenableWorker>>
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.StudentListWorker",
                    (this.studentListWorkerProvider) as Provider<WorkerAssistedFactory<out ListenableWorker>>
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.SubmitAttendanceWorker",
                    (this.submitAttendanceWorkerProvider) as Provider<WorkerAssistedFactory<out ListenableWorker>>
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.WorkInspectionWorker",
                    (this.workInspectionWorkerProvider) as Provider<WorkerAssistedFactory<out ListenableWorker>>
                )
                .put(
                    "com.fenvetro.worksschememonitoring.worker.WorkMonitoringWorker",
                    (this.workMonitoringWorkerProvider) as Provider<WorkerAssistedFactory<out ListenableWorker>>
                )
                .build()
        )
    }

    /**
     * The empty set leaves Hilt's fragment getContext-fix flag unset, so Hilt's default for that
     * setting applies.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Each call returns a new builder bound to this component.
     */
    override fun retainedComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(this.appComponent)
    }

    /**
     * One class serves every binding: get() switches on id and runs that recipe each time it is
     * called, so caching comes only from the DoubleCheck or SingleCheck wrapper. Ids 0 to 18 are
     * defined, and any other id throws AssertionError carrying the id. Results pass through
     * unchecked casts to T, so each id must match the type of the field that stores it.
     */
    class SwitchProvider<T>(val component : AppComponent, val id : Int) :
            Provider<T> {
        @SuppressWarnings("unchecked")
        override fun get(): T {
            when (id) {
                0 -> {
                    return object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            // Each create builds a new RepoDependencies, while the
                            // WorkRemarkImageDao is the singleton from id 4.
                            val workRepository = provideWorkRepository(component)
                            val inspectionDao = component.workRemarkImageDaoProvider.get()
                            return InspectionReportWorker(
                                p0 , p1 , workRepository , inspectionDao
                            )
                        }
                    } as T
                }

                1 -> {
                    // The first call walks the chain: id 1 asks id 2 for Retrofit, and id 2 asks
                    // id 3 for OkHttpClient. All three are DoubleCheck-wrapped, so later calls
                    // return the cached instances.
                    return component.retrofitProvider.get()
                        .create(ApiService::class.java) as T
                }

                2 -> {
                    val retrofit = Retrofit.Builder()
                    // Retrofit rejects a base URL that does not end in a slash, and it resolves
                    // relative endpoint paths against this one.
                    retrofit.baseUrl("https://backend.example/api/")
                    retrofit.client(component.okHttpClientProvider.get())
                    retrofit.addConverterFactory(GsonConverterFactory.create(Gson()))
                    return retrofit.build() as T
                }

                3 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    val newBuilder = OkHttpClient.Builder()
                    val builder = newBuilder
                    val unit = TimeUnit.SECONDS
                    // Timeouts in seconds: 120 to connect, 60 between reads and 180 between
                    // writes. OkHttp applies the read and write limits to each socket operation,
                    // not to the whole call.
                    builder.connectTimeout(120L , unit)
                    builder.readTimeout(60L , unit)
                    builder.writeTimeout(180L , unit)
                    // Added as an application interceptor, so it runs once per call for every
                    // request made through the id 1 ApiService.
                    builder.addInterceptor(NetworkInterceptor(context))
                    return newBuilder.build() as T
                }

                4 -> {
                    // Every DAO recipe reads the one AppDatabase from id 5, so whichever DAO is
                    // requested first triggers building the database. DoubleCheck keeps a single
                    // instance of each DAO type.
                    return Preconditions.checkNotNullFromProvides(component.appDatabaseProvider.get().workRemarkImageDao()) as T
                }

                5 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    // The database file is named after the package. fallbackToDestructiveMigration
                    // makes Room drop and recreate all tables when the schema version changes
                    // without a matching migration, so locally stored rows, including those the
                    // DAOs here read, are lost instead of the open failing.
                    val build = Room.databaseBuilder(
                        context ,
                        AppDatabase::class.java ,
                        context.packageName
                    )
                    build.fallbackToDestructiveMigration()
                    return build.build() as T
                }

                6 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            // The repository is built inline on each create, the same pattern the
                            // companion helpers follow; the TenderDao comes from the id 7
                            // singleton.
                            return MasterDataWorker(
                                p0 ,
                                p1 ,
                                MasterDataRepository(
                                    Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) ,
                                    component.apiServiceProvider.get()
                                ) ,
                                component.tenderDaoProvider.get()
                            )
                        }
                    } as T
                }

                7 -> {
                    return Preconditions.checkNotNullFromProvides(component.appDatabaseProvider.get().tenderDao()) as T
                }

                8 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            // This worker takes no DAO, only a fresh RationRepository.
                            return RationConsumptionWorker(
                                p0 ,
                                p1 ,
                                RationRepository(
                                    Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) ,
                                    component.apiServiceProvider.get()
                                )
                            )
                        }
                    } as T
                }

                9 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            // Ids 9 and 11 take the same inputs, a fresh HsmsRepository and the
                            // shared AttendanceDao from id 10, and differ only in the worker class
                            // they build.
                            val attendanceRepository = provideAttendanceRepository(component)
                            val attendanceDao = component.attendanceDaoProvider.get()
                            return StudentListWorker(
                                p0 , p1 , attendanceRepository , attendanceDao
                            )
                        }
                    } as T
                }

                10 -> {
                    return Preconditions.checkNotNullFromProvides(component.appDatabaseProvider.get().attendanceDao()) as T
                }

                11 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            val attendanceRepository = provideAttendanceRepository(component)
                            val workDao = component.attendanceDaoProvider.get()
                            return SubmitAttendanceWorker(
                                p0 , p1 , attendanceRepository , workDao
                            )
                        }
                    } as T
                }

                12 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            // Ids 12 and 14 match in the same way, each with a fresh
                            // WorkMonitoringRepository and the WorkDao from id 13.
                            val monitoringRepository = provideMonitorRepository(component)
                            val workDao = component.workDaoProvider.get()
                            return WorkInspectionWorker(
                                p0 , p1 , monitoringRepository , workDao
                            )
                        }
                    } as T
                }

                13 -> {
                    return Preconditions.checkNotNullFromProvides(component.appDatabaseProvider.get().workDao()) as T
                }

                14 -> {
                    return object : WorkerAssistedFactory< ListenableWorker> {
                        override fun create(p0: Context , p1: WorkerParameters): ListenableWorker {
                            val monitoringRepository = provideMonitorRepository(component)
                            val workDao = component.workDaoProvider.get()
                            return WorkMonitoringWorker(
                                p0 , p1 , monitoringRepository , workDao
                            )
                        }
                    } as T
                }

                15 -> {
                    // Ids 15 and 17 both create api2.ApiService, but from two differently
                    // configured Retrofit instances.
                    return component.retrofitProvider2.get()
                        .create(api2.ApiService::class.java) as T
                }

                16 -> {
                    // Its own client: no token header and not the id 3 timeouts; only the
                    // backend setting's host is applied, as NetworkInterceptor does.
                    val retrofit = Retrofit.Builder()
                    retrofit.baseUrl("https://gateway.example/app/live/Janaadhaar/Prod/Service/")
                    retrofit.client(NetworkInterceptor.hostClient())
                    retrofit.addConverterFactory(GsonConverterFactory.create(Gson()))
                    return retrofit.build() as T
                }

                17 -> {
                    // Built on id 18's Retrofit, not id 16's, so its calls do not go through the
                    // id 16 host client.
                    return component.retrofitProvider3.get()
                        .create(api2.ApiService::class.java) as T
                }

                18 -> {
                    // No client or converter factory is set, so Retrofit uses its own default
                    // OkHttpClient, without id 3's interceptor and timeouts, and only its built-in
                    // converters.
                    val retrofit = Retrofit.Builder()
                    retrofit.baseUrl("https://gateway.example/app/live/Janaadhaar/Prod/Service/")
                    return retrofit.build() as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

    companion object {
        @JvmStatic
        fun provideAttendanceRepository(component : AppComponent): HsmsRepository {
            return HsmsRepository(
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) ,
                component.apiServiceProvider.get()
            )
        }

        @JvmStatic
        fun provideWorkRepository(component : AppComponent): RepoDependencies {
            return RepoDependencies(
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) ,
                component.apiServiceProvider.get()
            )
        }

        @JvmStatic
        fun provideMonitorRepository(component : AppComponent): WorkMonitoringRepository {
            return WorkMonitoringRepository(
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) ,
                component.apiServiceProvider.get()
            )
        }
    }
}
