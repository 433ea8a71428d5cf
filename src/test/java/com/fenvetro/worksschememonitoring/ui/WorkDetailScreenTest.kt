/*
 * Drives WorkDetailActivity for work 102 through the app's real service, against the backend
 * started for each test. Each test opens the screen with open(), expands one section by clicking
 * its header, fills its fields, answers the document chooser with pick(), presses submit, accepts
 * the confirm dialog with confirm() where the flow shows one, and waits until that section's
 * adapter state holds the saved row. Answers from background calls arrive through the main looper,
 * so each step that depends on them idles the looper or polls with await or awaitValue, which give
 * up after 30 seconds.
 */
package com.fenvetro.worksschememonitoring.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.ItemListDocumentsBinding
import app.databinding.ItemWmListUcSubmittedBinding
import app.dialog.AlertDialogFragment
import app.model.UcSubmitted
import app.model.WorkMonitoringUpdateStatus
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.fenvetro.worksschememonitoring.viewmodel.pickedFile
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
    fun signInWithMasters() = signInToWorks("officer.jain")

    /**
     * setup() takes the activity through create, start and resume; the await then holds until the
     * work's detail has loaded with SUCCESS, so every test starts from a filled header.
     */
    private fun open(): WorkDetailActivity {
        // The work id goes as a String extra, not a number.
        val intent = Intent(context, WorkDetailActivity::class.java).putExtra("args_work_id", "102")
        return Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get().also { screen ->
            await { screen.viewModel.workDetailData.value?.status == Resource.Status.SUCCESS }
        }
    }

    /** Presses the positive button of the screen's confirm dialog. */
    private fun WorkDetailActivity.confirm() {
        // Idling first commits the dialog fragment's pending transaction; without it the lookup
        // could still find nothing.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws when no fragment has that tag, so a missing dialog fails the test at
        // this step.
        val dialog = supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        dialog.binding.buttonJ.performClick()
    }

    @Test
    fun statusUpdateReachesTheBackendAndShowsInTheHistory() {
        val screen = open()
        // Both header texts are compared as one list, so a mismatch shows department and summary
        // together.
        assertEquals(listOf("Social welfare", "Hall for 300 people, with a stage and a store"), listOf(screen.binding.footerText, screen.binding.summaryText).map { it.text.toString() })   // the header's department and summary
        val form = screen.binding.includedToolbarBinding.bottomSheetLayout
        screen.binding.includedToolbarBinding.workStatusLayout.root.performClick()   // its header opens the section
        // "In Progress" (id 2, second of the statuses) needs neither a date nor a remark
        form.spinner2.setSelection(1)
        // Lets the spinner's selection reach its listener before the remark is typed and the form
        // is sent.
        shadowOf(Looper.getMainLooper()).idle()
        form.editField.setText("Roof cast")
        form.button2.performClick()
        await { screen.statusHistoryAdapter.state?.data?.isNotEmpty() == true }
        assertEquals(listOf("Roof cast" to "In Progress"), screen.statusHistoryAdapter.state!!.data!!.map { (it as WorkMonitoringUpdateStatus).run { remark to workStatus } })
        // Waiting for a laid-out child and then asserting exactly one checks that the single saved
        // entry gives a single row.
        await { form.recyclerView2.childCount > 0 }
        assertEquals(1, form.recyclerView2.childCount)   // the history lays out its row
        // The remark field is emptied once the update has gone through.
        assertEquals("", form.editField.text.toString())
    }

    @Test
    fun anInspectionsPhotosAreARowEachInItsReport() {
        // Each photo map carries the file name and the Base64 text of that name's bytes; "a.jpg"
        // is five bytes, so its string is eight characters.
        fun photo(name: String) = hashMapOf("WorkInspectionPhoto_FileName" to name, "WorkInspectionPhoto_Str" to java.util.Base64.getEncoder().encodeToString(name.toByteArray()))
        // The submission finishes inside runBlocking before the screen opens, so the report the
        // screen loads already holds it.
        kotlinx.coroutines.runBlocking {
            api.submitWorkInspection(hashMapOf("WorkID" to 102, "InspectionDate" to "2026-12-01", "AddedBy" to "officer.jain",
                "WorkInspectionRemark" to listOf(hashMapOf("InspectionRemark" to "Roof cast", "WorkInspectionPhoto" to listOf(photo("a.jpg"), photo("b.jpg"))))))
        }
        val screen = open()
        screen.binding.includedToolbarBinding.districtLayout.root.performClick()   // "View inspection report"
        val list = screen.binding.includedToolbarBinding.searchLayout.recyclerList
        await { list.childCount > 0 }
        val photos = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemInspectionDetailBinding>(list.getChildAt(0))!!.recyclerView
        // The count comes from the photos' adapter, so it counts items rather than laid-out views.
        assertEquals(2, photos.adapter!!.itemCount)
    }

    @Test
    fun statusFormShowsTheDateForStartAndEndAndTheExtensionForADelay() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.bottomSheetLayout
        screen.binding.includedToolbarBinding.workStatusLayout.root.performClick()
        // isShown is true only when the view and all its ancestors are visible, so a collapsed
        // section reads as three false values.
        val shown = { listOf(form.textLabel, form.checkbox, form.root.findViewById<android.view.View>(com.fenvetro.worksschememonitoring.R.id.tvDateExtended)!!).map { it.isShown } }
        form.spinner2.setSelection(3)   // Stopped, id 4: a remark only
        shadowOf(Looper.getMainLooper()).idle()
        // setSelection(3) picks the fourth status, and none of the three views is shown for it.
        assertEquals(listOf(false, false, false), shown())
        form.spinner2.setSelection(4)   // Delayed, id 5: the extension's question, then its details
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), shown())
        // The assertion follows the click with no idle, so the checkbox must change the details'
        // visibility at once.
        form.checkbox.performClick()
        assertEquals(listOf(false, true, true), shown())
        form.spinner2.setSelection(7)   // Completed, id 8: its date
        shadowOf(Looper.getMainLooper()).idle()
        // Completed shows the date label and hides both the extension question and its details.
        assertEquals(listOf(true, false, false), shown())
    }

    @Test
    fun utilisationCertificateGoesWithItsDocumentAndIsListed() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.resultLayout
        screen.binding.includedToolbarBinding.workAmountLayout.root.performClick()
        // Checks first that the form refuses the certificate while no document is attached.
        form.submitButtonWithoutDocument(screen)
        form.dateView.text = "05-12-2026"                           // as the date picker writes it
        // approveButton starts the document chooser, which pick then answers.
        form.approveButton.performClick()
        screen.pick("uc-102")                                       // a file named without an extension
        await { screen.ucSubmittedDocuments.isNotEmpty() }
        // cancelButton sends this form, as the refusal check also shows; with a document attached
        // it opens the confirm dialog.
        form.cancelButton.performClick()
        screen.confirm()
        await { screen.ucSubmittedAdapter.state?.data?.isNotEmpty() == true }
        val listed = screen.ucSubmittedAdapter.state!!.data!!.single() as UcSubmitted
        assertEquals("UC/7" to "uc-102", listed.getUcNumber() to listed.getUcDocument())
        // awaitValue gives the first row once it is laid out; the !! fails the test if none
        // appears within 30 seconds.
        val row = DataBindingUtil.getBinding<ItemWmListUcSubmittedBinding>(awaitValue { form.attachmentList.getChildAt(0) }!!)!!
        assertEquals("uc-102", DataBindingUtil.getBinding<ItemListDocumentsBinding>(awaitValue { row.recyclerView.getChildAt(0) }!!)!!.label.text.toString())   // its row names it
        // The amount typed as "250000" in the helper comes back as 250000.0, and the date as the
        // text the test wrote.
        assertEquals("05-12-2026" to 250000.0, listed.getUcDate() to listed.getUcAmount())
    }

    @Test
    fun ucAdjustmentGoesWithItsPickedDateAndClearsItsOwnForm() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.filterLayout
        screen.binding.includedToolbarBinding.workNameLayout.root.performClick()
        form.editText2.setText("UC/7")
        form.title.text = "08-12-2026"
        form.editText1.setText("150000")
        // button1 opens the chooser; button2 later sends the adjustment and shows the confirm
        // dialog.
        form.button1.performClick()
        screen.pick("adjust-102.pdf")
        await { screen.ucAdjustedDocuments.isNotEmpty() }
        form.button2.performClick()
        screen.confirm()
        await { screen.ucAdjustedAdapter.state?.data?.isNotEmpty() == true }
        val listed = screen.ucAdjustedAdapter.state!!.data!!.single() as app.model.UcAdjusted
        assertEquals("08-12-2026", listed.getUcAdjustedDate())
        // Number and date fields are both emptied after the adjustment is saved.
        assertEquals("" to "", form.editText2.text.toString() to form.title.text.toString())
    }

    @Test
    fun completionCertificateGoesWithItsPickedDate() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.basicLayout
        screen.binding.includedToolbarBinding.schemeLayout.root.performClick()
        form.textView.text = "12-12-2026"
        form.editText.setText("1150000")
        // btnFirst opens the chooser; btnSecond later sends the certificate, which asks for
        // confirmation.
        form.btnFirst.performClick()
        screen.pick("cc-102.pdf")
        await { screen.completionCertDocuments.isNotEmpty() }
        form.btnSecond.performClick()
        screen.confirm()
        await { screen.completionCertAdapter.state?.data?.isNotEmpty() == true }
        // The listed ccDate must equal the text set in textView, since the test never opens the
        // date picker.
        assertEquals("12-12-2026", screen.completionCertAdapter.state!!.data!!.single().ccDate)
    }

    /** Answers the document chooser a tap started with a file named [name]. */
    private fun WorkDetailActivity.pick(name: String) =
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivity, Activity.RESULT_OK, Intent().setData(pickedFile(context, name, "$name of work 102")))

    @Test
    fun expenditureGoesForThePreselectedMonthWithItsDocumentAndIsListed() {
        val screen = open()
        val form = screen.binding.includedToolbarBinding.headerLayout
        screen.binding.includedToolbarBinding.sectorLayout.root.performClick()
        // Idling lets the month spinner fill and preselect its entry before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val month = form.spClass.selectedItem.toString()          // the previous month, preselected
        form.etDummyName.setText("250000")
        form.btnAdd.performClick()
        screen.pick("bill-102.pdf")
        await { screen.expenditureDocuments.isNotEmpty() }
        // This form sends straight away, with no confirm dialog.
        form.btnUpdate.performClick()
        await { screen.expenditureAdapter.state?.data?.isNotEmpty() == true }
        val listed = screen.expenditureAdapter.state!!.data!!.single()
        // The row's month and amount must match the preselected month and the typed "250000".
        assertEquals(month to 250000.0, listed.monthName to listed.amountValue)
    }

    @Test
    fun handoverIsShownToTheOfficerAndItsSubmissionSaysSo() {
        val screen = open()
        val header = screen.binding.includedToolbarBinding.agencyLayout.root
        // The handover header is visible to this user before any click.
        assertEquals(android.view.View.VISIBLE, header.visibility)
        header.performClick()
        val form = screen.binding.includedToolbarBinding.yearLayout
        form.labelText.text = "05-12-2026"                         // as the date picker writes it
        form.editFirst.setText("Gram Panchayat")
        form.editSecond.setText("Handed over with keys")
        form.btnFirst.performClick()
        screen.pick("handover-102.pdf")
        await { screen.handoverDocuments.isNotEmpty() }
        form.btnSecond.performClick()
        // snackbar_text exists only while a snackbar is shown, so shown() stays null until the
        // message appears.
        val shown = { screen.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        await { shown() != null }
        assertEquals(screen.getString(com.fenvetro.worksschememonitoring.R.string.handover_completed), shown())
    }

    /** Number and amount typed, but without a document the certificate is refused before any confirmation. */
    private fun app.databinding.ItemWmUcSubmittedBinding.submitButtonWithoutDocument(screen: WorkDetailActivity) {
        startInput.setText("UC/7")
        remarkInput.setText("250000")
        // cancelButton sends the form, here with no document picked.
        cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above commits any pending dialog transaction, so a null lookup means no
        // confirmation was asked.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("AlertDialogFragment"))
    }
}
