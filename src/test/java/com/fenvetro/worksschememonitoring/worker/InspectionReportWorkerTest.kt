/*
 * Checks that InspectionReportWorker sends an inspection kept on the device and that the
 * inspection stays on the device when the backend refuses it. setUp starts the backend and a
 * WorkManager whose factory builds every worker as InspectionReportWorker over the in-memory
 * tables object, so the test and the worker share the same remark and image rows. sendInspection
 * inserts a remark and one photo, enqueues the worker with the remark's row number, and waits for
 * a finished state or a retry. The test then reads what is left in the tables and the backend's
 * inspection list for the work.
 */
package com.fenvetro.worksschememonitoring.worker

import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.repo.InspectionListLoader
import app.repo.RepoDependencies
import app.work.BaseBinding
import app.work.WorkRemark
import app.work.WorkRemarkImageDao
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** An inspection kept on the device, sent by InspectionReportWorker under WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspectionReportWorkerTest {

    private lateinit var backend: Backend
    private lateinit var repo: RepoDependencies
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The WorkRemark and work_images tables, kept in memory. */
    private val tables = object : WorkRemarkImageDao {
        // Remarks are keyed by the row number insertRemark returns.
        val remarks = mutableMapOf<Long, WorkRemark>()
        val images = ArrayList<BaseBinding>()
        override fun insertImage(workImages: BaseBinding) { images += workImages }
        override fun getImages(workId: String) = ArrayList(images.filter { it.workId == workId })
        // The row number is the remark count plus one, so the first insert gets 1 and the second
        // gets 2.
        override fun insertRemark(workRemark: WorkRemark): Long = (remarks.size + 1L).also { remarks[it] = workRemark }
        // getValue throws for a missing row number instead of returning null.
        override fun getRemark(id: Long) = remarks.getValue(id)
        override fun deleteImages(workId: String) { images.removeAll { it.workId == workId } }
        override fun deleteRemark(id: Long) { remarks.remove(id) }
    }

    @Before
    fun setUp() {
        backend = Backend.start()
        repo = RepoDependencies(context, appApiService(context))
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                InspectionReportWorker(appContext, workerParameters, repo, tables)
        }
        startWorkManager(context, Configuration.Builder().setWorkerFactory(factory)
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() = backend.stop()

    /** Keeps an inspection of [workId] with one photo, as the inspection screen saves it, and runs the worker on it. */
    private fun sendInspection(workId: Int, remark: String): WorkInfo {
        // The returned row number keys both the photo row and the worker's input.
        val row = tables.insertRemark(WorkRemark(0, workId, remark, "officer.jain", "2026-12-17"))
        val photo = File(context.filesDir, "site.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Photo rows are keyed as workId_row, for example 102_2 for work 102 on row 2.
        tables.insertImage(BaseBinding("${workId}_$row", photo.path, "site.jpg"))
        val request = OneTimeWorkRequest.Builder(InspectionReportWorker::class.java)
            .setInputData(workDataOf("args_work_table_id" to row)).build()
        val manager = WorkManager.getInstance(context)
        manager.enqueue(request)
        // Stops waiting once the work has finished or has gone back to ENQUEUED after at least one
        // attempt; if neither happens, the current WorkInfo is returned as it stands.
        return awaitValue { manager.getWorkInfoById(request.id).get()!!.takeIf { it.state.isFinished || (it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0) } }
            ?: manager.getWorkInfoById(request.id).get()
    }

    @Test
    fun sentInspectionIsListedForItsWorkAndOnlyARefusedOneStaysOnTheDevice() {
        val refused = sendInspection(999, "No such work")
        // Work 999 is refused: the request is back in ENQUEUED after one run attempt.
        assertEquals(WorkInfo.State.ENQUEUED to 1, refused.state to refused.runAttemptCount)
        assertEquals(WorkInfo.State.SUCCEEDED, sendInspection(102, "Cracks in plinth").state)
        // Only the refused remark and its photo stay on the device; the sent inspection's remark
        // and image are gone.
        assertEquals(listOf(999) to 1, tables.remarks.values.map { it.workId } to tables.images.size)
        val listed = runBlocking { InspectionListLoader(repo, "102", 0).load() }.data!!.inspectionList!!
        // The backend keeps the photo under a path that ends in the file name that was sent.
        assertEquals(listOf("Cracks in plinth" to "site.jpg"), listed.map { it.remark to it.photo!!.substringAfterLast('/') })
    }
}
