/*
 * Runs MasterDataWorker for the works and hostel modules and checks what it leaves in prefs and in
 * the master tables. The TenderDao is a proxy: each insert call stores a copy of its list under
 * the method name, and each clear call removes the matching insert's entry, so tables ends up
 * holding the rows last written to each table. setUp clears prefs and starts the backend and a
 * WorkManager whose factory builds MasterDataWorker on that proxy. run enqueues one request with a
 * module's ordinal and returns its final state.
 */
package com.fenvetro.worksschememonitoring.worker

import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.enums.ModuleType
import app.model.AppFilterData
import app.repo.MasterDataRepository
import app.session.SessionManager
import app.tender.TenderDao
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import com.fenvetro.worksschememonitoring.viewmodel.freshPrefs
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The works filter masters, fetched by MasterDataWorker under WorkManager into the prefs and the master tables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MasterDataWorkerTest {

    private lateinit var backend: Backend
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The master tables, kept in memory: the rows each insert call hands over, by method name. */
    private val tables = HashMap<String, List<Any?>>()
    /**
     * Copying args[0] keeps the rows as they were handed over, whatever the worker later does with
     * its list.
     */
    private val dao = Proxy.newProxyInstance(TenderDao::class.java.classLoader, arrayOf(TenderDao::class.java)) { _, method, args ->
        if (method.name.startsWith("insert")) tables[method.name] = ArrayList(args[0] as List<*>)
        // For example, clearDistricts removes the entry stored by insertDistricts.
        if (method.name.startsWith("clear")) tables.remove(method.name.replace("clear", "insert"))
        // Every DAO call answers null.
        null
    } as TenderDao

    @Before
    fun setUp() {
        freshPrefs()
        backend = Backend.start()
        val api = appApiService(context)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                MasterDataWorker(appContext, workerParameters, MasterDataRepository(context, api), dao)
        }
        startWorkManager(context, Configuration.Builder().setWorkerFactory(factory)
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() = backend.stop()

    private fun run(moduleId: Int): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(workDataOf("args_selected_app_module_id" to moduleId)).build()
        // runWork waits for the request and gives back its state.
        return runWork(context, request)
    }

    @Test
    fun worksMastersFillTheTablesWithAnAllRowFirst() {
        val state = run(ModuleType.WORK_SCHEME_MONITORING.ordinal)
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals("2026-27", PrefsHelper.getString(context, "default_fy"))
        // The districts start with the All row, followed by the served districts in order.
        assertEquals(listOf("All", "Jaipur", "Ajmer", "Kota"), tables["insertDistricts"]!!.map { (it as app.model.District).districtEng })
        val all = PrefsHelper.get(context, AppFilterData::class.java, "master_data_all")!!
        assertEquals(listOf("All", "Education", "Social welfare"), all.masterSector!!.map { it.departmentName })
        // Ten insert methods left rows that no later clear removed.
        assertEquals(10, tables.size)
    }

    @Test
    fun hostelMastersKeepTheHostelsLocationAndTheAttendanceWindow() {
        // The hostel run starts with a stored user that has hostel_id 12.
        PrefsHelper.putString(context, "logged_user_data", """{"sso_id":"officer.jain","hostel_id":12}""")
        assertEquals(WorkInfo.State.SUCCEEDED, run(ModuleType.HSMS.ordinal))
        val hostel = SessionManager.getHostelDetailResponse(context)!!.hostelDetails!!.single()
        assertEquals(listOf("26.8205", "75.7873"), listOf(hostel.latitude, hostel.longitude))
        // The attendance window is checked as a fragment of the raw JSON stored under
        // master_data_hsms.
        assertTrue(PrefsHelper.getString(context, "master_data_hsms")!!.contains("\"start_time\":\"05:00\""))
    }
}
