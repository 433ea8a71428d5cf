/*
 * Checks that WorkInspectionWorker, run under WorkManager against the in-process backend, leaves
 * the work table holding exactly the backend's works. Each test starts a fresh backend in setUp
 * and stops it in tearDown. setUp also installs a worker factory that passes the worker a
 * WorkMonitoringRepository over the app's API service and an in-memory WorkDao. runWorker enqueues
 * one request as unique work and waits for a finished state. The test then reads the in-memory
 * rows directly.
 */
package com.fenvetro.worksschememonitoring.worker

import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.model.WorkMonitoringModel
import app.repo.WorkMonitoringRepository
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The work list for inspections, fetched by WorkInspectionWorker under WorkManager into the work table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkInspectionWorkerTest {

    private lateinit var backend: Backend
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The work table, kept in memory. */
    private val table = object : WorkDao {
        val rows = ArrayList<WorkMonitoringModel>()
        // Returns a copy, so a caller that changes the returned list leaves rows untouched.
        override fun getAll() = ArrayList(rows)
        override fun deleteAll() = rows.clear()
        override fun findByProposalId(proposalWorkId: Int) = rows.firstOrNull { it.proposalWorkID == proposalWorkId }
        override fun insertAll(workMonitoringModels: ArrayList<WorkMonitoringModel>) {
            // Any stored row whose proposalWorkID matches an incoming one is dropped before the
            // batch is appended. Re-inserting work 102 therefore moves it to the end instead of
            // duplicating it. Two rows with the same id inside one batch are both kept.
            rows.removeAll { old -> workMonitoringModels.any { it.proposalWorkID == old.proposalWorkID } }
            rows.addAll(workMonitoringModels)
        }
    }

    @Before
    fun setUp() {
        backend = Backend.start()
        // the client and service as the app's component builds them, and the worker as its factory does
        val api = appApiService(context)
        // The factory ignores workerClassName and always builds a WorkInspectionWorker over the
        // shared table.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                WorkInspectionWorker(appContext, workerParameters, WorkMonitoringRepository(context, api), table)
        }
        startWorkManager(context, Configuration.Builder().setWorkerFactory(factory)
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() = backend.stop()

    private fun runWorker(): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(WorkInspectionWorker::class.java).build()
        val manager = WorkManager.getInstance(context)
        // REPLACE under the same unique name cancels any earlier unfinished run of this name
        // before the new request runs.
        manager.enqueueUniqueWork("WORK_LIST_WORKER", ExistingWorkPolicy.REPLACE, request)
        // The block yields null until the state is finished. If awaitValue gives up with null, the
        // current state, possibly unfinished, is returned so the assertion shows what it was.
        return awaitValue { manager.getWorkInfoById(request.id).get().state.takeIf { it.isFinished } } ?: manager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun workerReplacesWorkTableWithEveryWork() {
        // A stale row with id 999, which the backend does not hold, is seeded first. After the run
        // it must be gone, so merging the new works in is not enough to pass.
        table.rows.add(WorkMonitoringModel(null, null, null, 999, null, null, null, null, "stale", null, null, null, 0.0, null, null, null, null, null, null))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        // The order is checked too, so the rows must end up exactly 101, 102, 103, 104 in that
        // sequence.
        assertEquals(listOf(101, 102, 103, 104), table.rows.map { it.proposalWorkID })
        assertEquals("Community hall, Ajmer", table.findByProposalId(102)?.workName)
        // The latitude is compared as a string, as workLatitude holds it.
        assertEquals("26.91102", table.findByProposalId(102)?.workLatitude)
    }
}
