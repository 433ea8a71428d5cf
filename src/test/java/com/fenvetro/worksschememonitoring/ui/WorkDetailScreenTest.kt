package com.fenvetro.worksschememonitoring.ui

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.enums.ModuleType
import android.os.Looper
import app.dialog.AlertDialogFragment
import app.model.UcSubmitted
import app.model.WorkMonitoringUpdateStatus
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The work detail screen, opened for work 102 of the backend stand-in by a signed-in works user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WorkDetailScreenTest : BackendTest() {

    @Before
    fun signInWithMasters() {
        signIn("officer.jain", 0)
        // the filter masters, kept by the master data worker as module selection starts it
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
        runWork(context, OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(workDataOf("args_selected_app_module_id" to ModuleType.WORK_SCHEME_MONITORING.ordinal)).build())
    }

    private fun open(): WorkDetailActivity {
        val intent = Intent(context, WorkDetailActivity::class.java).putExtra("args_work_id", "102")
        return Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get().also { screen ->
            await { screen.viewModel.workDetailData.value?.status == Resource.Status.SUCCESS }
        }
    }

    /** Presses the positive button of the screen's confirm dialog. */
    private fun WorkDetailActivity.confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        dialog.binding.buttonJ.performClick()
    }

    @Test
    fun statusUpdateReachesTheBackendAndShowsInTheHistory() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.bottomSheetLayout
        screen.binding.includedToolbarBinding.workStatusLayout.root.performClick()   // its header opens the section
        // "In Progress" (id 2, second of the statuses) needs neither a date nor a remark
        form.spinner2.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        form.editField.setText("Roof cast")
        form.button2.performClick()
        await { screen.statusHistoryAdapter.state?.data?.isNotEmpty() == true }
        assertEquals(listOf("Roof cast" to "In Progress"), screen.statusHistoryAdapter.state!!.data!!.map { (it as WorkMonitoringUpdateStatus).run { remark to workStatus } })
        assertEquals("", form.editField.text.toString())
    }

    @Test
    fun utilisationCertificateGoesWithItsDocumentAndIsListed() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.resultLayout
        screen.binding.includedToolbarBinding.workAmountLayout.root.performClick()
        form.submitButtonWithoutDocument(screen)
        // the document picker hands the section's launcher a content Uri, here one of the app's own provider
        val file = File(context.cacheDir, "image_picker/uc-102.pdf").apply { parentFile!!.mkdirs(); writeText("UC 7 of work 102") }
        val picked = FileProvider.getUriForFile(context, "${context.packageName}.imagepicker.provider", file)
        form.approveButton.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picked))
        await { screen.ucSubmittedDocuments.isNotEmpty() }
        form.cancelButton.performClick()
        screen.confirm()
        await { screen.ucSubmittedAdapter.state?.data?.isNotEmpty() == true }
        val listed = screen.ucSubmittedAdapter.state!!.data!!.single() as UcSubmitted
        assertEquals("UC/7" to "uc-102.pdf", listed.getUcNumber() to listed.getUcDocument())
    }

    /** Number and amount typed, but without a document the certificate is refused before any confirmation. */
    private fun app.databinding.WorkFormBinding.submitButtonWithoutDocument(screen: WorkDetailActivity) {
        startInput.setText("UC/7")
        remarkInput.setText("250000")
        cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("AlertDialogFragment"))
    }
}
