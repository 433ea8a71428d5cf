/*
 * Exercises SubmitInspectionActivity on the real application class against the backend from
 * BackendTest. setUp brings the network up, starts WorkManager with the app's worker factory on
 * single-thread executors, and writes work 102 into the database file the app opens, named after
 * the package. openInspection opens the screen for that work through the "args_work_id" extra, and
 * takePhotos answers each camera tap with a small file through receiveResult. The tests cover
 * submitting and uploading, which is checked through InspectionListLoader, the photo row, the
 * report rules, the location map dialog, and the response screen's photo list.
 */
package com.fenvetro.worksschememonitoring.inspection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.room.Room
import androidx.work.Configuration
import app.model.WorkMonitoringModel
import app.repo.InspectionListLoader
import app.repo.RepoDependencies
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.database.AppDatabase
import com.fenvetro.worksschememonitoring.start.DeviceStandIns
import com.fenvetro.worksschememonitoring.ui.activity.InspectionResponseActivity
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.networkUp
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.sytenix.location.LocationDataSourceStatus
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.view.MapView
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The inspection of a work, on the app as it starts (MyApplication and its graph), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubmitInspectionTest : BackendTest() {

    @Before
    fun setUp() {
        // the device's network is up and validated, as the worker's network constraint asks
        networkUp(context)
        // The worker factory comes from MyApplication so workers are built with the app's
        // dependencies, and the single-thread executors run them off the main thread.
        startWorkManager(context, Configuration.Builder().setWorkerFactory((context as MyApplication).workerFactory)
            .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        // the work as WorkInspectionWorker keeps it in the app's database
        Room.databaseBuilder(context, AppDatabase::class.java, context.packageName).allowMainThreadQueries().build().apply {
            // The database name is the package name, so the screen reads this row, and its
            // coordinate strings "74.63" and "26.44" are what the location label shows later.
            workDao().insertAll(arrayListOf(WorkMonitoringModel("AS/102", "100000", "FS/102", 102, "TS/102", "In Progress", "Agency",
                "Ajmer", "Community hall, Ajmer", null, null, null, 0.0, "74.63", "26.44", null, null, 100000.0, null)))
            // This handle is closed before the screen opens the same file.
            close()
        }
    }

    /**
     * setup runs the activity through create, start and resume with the work id in its intent.
     */
    private fun openInspection() = Robolectric.buildActivity(SubmitInspectionActivity::class.java,
        Intent(context, SubmitInspectionActivity::class.java).putExtra("args_work_id", 102)).setup().get()

    /** Taps the camera button and returns [count] photos from the picker. */
    private fun takePhotos(screen: SubmitInspectionActivity, count: Int) = repeat(count) { n ->
        screen.binding.layoutFundingSource.firstButton.performClick()
        // Each photo's last byte is its index n, so the first photo is the bytes 1, 2, 3, 0 that
        // the upload check expects back.
        val photo = File(context.cacheDir, "site$n.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, n.toByte())) }
        // nextStartedActivity takes the intent the tap started, and receiveResult answers it with
        // RESULT_OK and the file's URI.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The selection is updated asynchronously, so each tap waits for it to grow by one before
        // the next.
        await { screen.selectedImages.size == n + 1 }
    }

    @Test
    fun inspectionWithAPhotoAndANoteIsKeptOnTheDeviceThenUploadedByTheWorker() {
        val screen = openInspection()
        takePhotos(screen, 1)
        assertTrue(File(screen.selectedImages[0].filePath!!).exists())   // the photo is copied into the app's files
        // The note goes into the same input field that the report rules test fills in.
        screen.binding.layoutFundingSource.inputField.setText("Cracks in plinth")
        // The floating button submits; the screen then finishes, and the upload is left to the
        // worker.
        screen.binding.fabNew.performClick()
        await { screen.isFinishing }
        assertTrue(screen.isFinishing)

        // The worker uploads in the background, so awaitValue polls the server's inspection list
        // for work "102" until it is not empty.
        val listed = awaitValue {
            runBlocking { InspectionListLoader(RepoDependencies(context, api), "102", 0).load() }.data?.inspectionList?.takeIf { it.isNotEmpty() }
        }!!
        assertEquals(listOf("Cracks in plinth"), listed.map { it.remark })
        // the history's photo list names the photo sent, which the server gives back at that URL
        assertEquals(listOf(listOf<Byte>(1, 2, 3, 0)), listed.single().photo!!.split(',').map { java.net.URL(it).readBytes().toList() })
        // sent, so no longer kept on the device
        val kept = { runBlocking(kotlinx.coroutines.Dispatchers.IO) { screen.photoDAO.getImages("102_1").size } }
        await { kept() == 0 }
        assertEquals(0, kept())
    }

    @Test
    fun aTakenPhotoShowsInItsRow() {
        val screen = openInspection()
        // The status label fills once the work detail has loaded from the database.
        await { screen.binding.txtStatusFour.text.isNotEmpty() }
        assertEquals("26.44 - 74.63", screen.binding.txtStatusFour.text.toString())   // the work's location, not its district
        // The tap starts the picker intent that receiveResult answers below.
        screen.binding.layoutFundingSource.firstButton.performClick()
        // A real 40 by 30 PNG is written so that Glide can decode it into the row.
        val photo = File(context.cacheDir, "site.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // awaitValue polls until the list view has a first child containing the imgFile view.
        val row = awaitValue { screen.binding.layoutFundingSource.listView.getChildAt(0)?.findViewById<android.widget.ImageView>(R.id.imgFile) }!!
        await { row.drawable != null }   // Glide decodes the photo off the main thread
        // The selection keeps the picked file's name.
        assertEquals("site.png", screen.selectedImages.single().fileName)
        assertTrue(row.drawable != null)
    }

    @Test
    fun aReportNeedsAPhotoAndANoteAndTakesThreePhotosAtMost() {
        val screen = openInspection()
        screen.binding.layoutFundingSource.inputField.setText("Cracks in plinth")
        // With a note but no photo selected, the add button refuses and shows the empty-photos
        // toast.
        screen.binding.layoutFundingSource.secondButton.performClick()
        assertEquals(context.getString(R.string.msg_empty_inspection_photos), ShadowToast.getTextOfLatestToast())

        takePhotos(screen, 3)
        // A fourth camera tap after three photos must start nothing.
        screen.binding.layoutFundingSource.firstButton.performClick()
        // Idling makes sure any launch posted by the tap would have happened before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.binding.layoutFundingSource.secondButton.performClick()
        // The report holds the note and all three photos.
        assertEquals(listOf("Cracks in plinth" to 3), screen.reports.map { it.remark to it.images!!.size })
        // Adding a report clears the selected photos and the note for the next one.
        assertEquals(0 to "", screen.selectedImages.size to screen.binding.layoutFundingSource.inputField.text.toString())
    }

    @Test
    fun workLocationMapShowsTheLocationDisplayAndRecenters() {
        DeviceStandIns.install()
        // Fine location is granted before the screen opens so the map's location display can
        // start.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = openInspection()
        // workDetail throws until the detail has loaded, so runCatching turns the wait into a
        // poll.
        await { runCatching { screen.workDetail }.isSuccess }
        // The positive button opens the work location dialog, which holds the map.
        screen.binding.buttonPositive.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val map = ShadowAlertDialog.getLatestAlertDialog().findViewById<MapView>(R.id.map)!!
        // The location display's data source starts asynchronously, so its status is polled.
        await { map.locationDisplay.dataSource.status.value == LocationDataSourceStatus.Started }
        assertEquals(LocationDataSourceStatus.Started, map.locationDisplay.dataSource.status.value)
        // The map's first graphics overlay holds exactly one graphic.
        assertEquals(1, map.graphicsOverlays[0].graphics.size)

        // The my-location button switches the display's auto-pan mode to Recenter.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.fabMyLocation)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(LocationDisplayAutoPanMode.Recenter, map.locationDisplay.autoPanMode.value)
    }

    @Test
    fun inspectionResponseBindsARowForEachOfItsPhotos() {
        // The response activity starts without extras, and its recycler view lists the photos.
        val photos = Robolectric.buildActivity(InspectionResponseActivity::class.java).setup().get().binding.recyclerView
        // An unspecified height lets the RecyclerView lay out and bind every item at once, so
        // childCount equals the item count of 2.
        photos.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.UNSPECIFIED)   // lays out and binds every row
        assertEquals(2, photos.childCount)
    }
}
