/*
 * Checks that RationConsumptionWorker, run once under WorkManager against the in-process backend,
 * replaces the hostel kept under the "hostel_detail" preference with that hostel's ration detail.
 * The test seeds the preference with a HostelDetailResponse whose only hostel has SL_No 12. It
 * then runs the worker through a factory that hands it a RationRepository built on the app's API
 * service. Afterwards the same key must decode as a HostelDetailRation for hostel 12 with 3
 * students.
 */
package com.fenvetro.worksschememonitoring.worker

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.model.HostelDetailRation
import app.model.HostelDetailResponse
import app.ration.RationRepository
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.google.gson.Gson
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The day's ration detail of the session's hostel, fetched by RationConsumptionWorker under WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RationConsumptionWorkerTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server; tearDown
     * stops it.
     */
    private val backend = Backend.start()
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSessionsHostelDetailIsReplacedByItsRationDetail() {
        val api = appApiService(context)
        // The factory ignores workerClassName and always builds a RationConsumptionWorker, so any
        // request enqueued here runs that worker.
        startWorkManager(context, Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                RationConsumptionWorker(appContext, workerParameters, RationRepository(context, api))
        }).setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        // the hostel as MasterDataWorker keeps it
        PrefsHelper.save(context, "hostel_detail", Gson().fromJson("""{"Hostel_Details": [{"SL_No": 12}]}""", HostelDetailResponse::class.java))

        val state = runWork(context, OneTimeWorkRequest.Builder(RationConsumptionWorker::class.java).build())
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The `!!` turns a missing or undecodable preference into a test failure rather than a
        // null comparison.
        val detail = PrefsHelper.get(context, HostelDetailRation::class.java, "hostel_detail")!!
        // Both values are checked together, so a failure message shows the whole pair.
        assertEquals(listOf(12, 3), listOf(detail.hostelId, detail.totalStudents))
    }
}
