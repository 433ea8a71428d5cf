/*
 * Walks the works officer's technical sanction, tender and work order screens end to end against
 * the backend from the base class: filling forms, answering the location and document pickers
 * through activity results, confirming dialogs and reading back what the server returns. Each test
 * runs after the @Before sign-in, and each screen is opened with the intent extras it reads.
 * Answers arrive from background calls, so the tests wait through await and awaitValue. Several
 * tests reopen a screen to prove the data made the round trip. Dates are typed day-month-year, as
 * the pickers write them, and are read back year-month-day.
 */
package com.fenvetro.worksschememonitoring.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailTextBinding2
import app.databinding.LayoutFilterTenderAssignmentBinding
import app.databinding.LayoutWorkOrderInfoBindingImpl
import app.databinding.LayoutTenderInfoBindingImpl
import app.dialog.AlertDialogFragment
import app.model.TenderAssignmentDetail
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.LocationPickerActivity
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity
import com.fenvetro.worksschememonitoring.ui.fragment.TenderAssignmentFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import com.fenvetro.worksschememonitoring.viewmodel.loaded
import com.fenvetro.worksschememonitoring.viewmodel.pickedFile
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The technical sanction and tender screens of a work, as the works officer reaches them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TsAndTenderScreensTest : BackendTest() {

    @Before
    fun signInToWorks() {
        // Module position 0 is the pick that opens HomeActivity, as StartFlowTest shows, so each
        // test starts inside the works module.
        signIn("officer.jain", 0)
    }

    private fun openTs(workId: String): ASDetailActivity {
        val intent = Intent(context, ASDetailActivity::class.java).putExtra("args_work_id", workId)
        // Waits until the screen has fetched sanctionDetail, so callers get a form already filled
        // with the work's TS values.
        return Robolectric.buildActivity(ASDetailActivity::class.java, intent).setup().get().also { screen ->
            await { screen.sanctionDetail != null }
        }
    }

    @Test
    fun aTsGoesWithItsDateLocationAndDocumentAndItsFormShowsItAfter() {
        val screen = openTs("101")
        val form = screen.binding.includeHeader
        // the form opens with the work's TS values in their own fields, the date as the picker writes it
        assertEquals(listOf("TS/101", "03-05-2026"), listOf(form.fourthInput, form.firstInput).map { it.text.toString() })
        form.fourthInput.setText("TS/101/A")
        form.firstInput.setText("03-12-2026")          // as the date picker writes it
        form.secondInput.setText("4400000")
        form.thirdInput.setText("Ward 4, Jaipur")
        // the location picker hands back the map's center
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        form.primaryButton.performClick()
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals(LocationPickerActivity::class.java.name, picker.component!!.className)
        // Latitude and longitude come back as strings, and the form joins them with " - ", so 26.9
        // and 75.8 show as "26.9 - 75.8".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("args_work_lat", "26.9").putExtra("args_work_long", "75.8"))
        assertEquals("26.9 - 75.8", form.titleLabel.text.toString())
        // the TS document: the picked file's copy
        form.fifthItemBinding.actionButton.performClick()
        // pickedFile supplies a Uri for a file with the given name and text; reading
        // screen.tsDocuments' filePath back as that text proves the screen stored its own copy.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(pickedFile(context, "ts-101.pdf", "TS of work 101")))
        await { screen.tsDocuments.isNotEmpty() }
        assertEquals("TS of work 101", File(screen.tsDocuments.single().filePath!!).readText())

        form.secondaryButton.performClick()
        // The idle lets the confirmation fragment's transaction commit, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment).binding.buttonJ.performClick()
        // The form is refilled from the server's answer, so waiting on fourthInput makes sure the
        // save round-tripped before the fields are compared.
        await { form.fourthInput.text.toString() == "TS/101/A" }
        assertEquals(listOf("TS/101/A", "03-12-2026", "Ward 4, Jaipur"), listOf(form.fourthInput, form.firstInput, form.thirdInput).map { it.text.toString() })
        await { screen.sanctionDetail?.tsNumber == "TS/101/A" }      // the work as the stand-in gives it back
        // The typed day 03 and month 12 come back with the year moved to the front and day and
        // month swapped.
        assertEquals("2026-12-03", screen.sanctionDetail!!.tsDate)      // sent as the work's readers take it
    }

    @Test
    fun theRevertDialogsCancelClosesItAndItsRevertSendsTheRemark() {
        val screen = openTs("102")
        // Each call taps the header again and returns the newest dialog, so the cancel and the
        // revert each get a fresh dialog.
        fun dialog(): android.app.Dialog {
            screen.binding.includeHeader.titleText.performClick()     // "click to revert"
            return ShadowDialog.getLatestDialog()
        }
        dialog().apply {
            findViewById<TextView>(R.id.etRemark)!!.text = "Wrong estimate"
            findViewById<View>(R.id.btnCancel)!!.performClick()
            assertEquals(false, isShowing)
        }
        // The idle lets any posted work run, so an empty revert list then shows cancel sent
        // nothing.
        shadowOf(Looper.getMainLooper()).idle()
        // orEmpty counts a state without data as zero rows.
        assertEquals(0, screen.revertAdapter.value.state?.data.orEmpty().size)
        dialog().apply {
            findViewById<TextView>(R.id.etRemark)!!.text = "Wrong estimate"
            findViewById<View>(R.id.btnRevert)!!.performClick()
            assertEquals(false, isShowing)
        }
        // The revert list refills from the server after the send, so its only remark is the one
        // typed.
        await { screen.revertAdapter.value.state?.data?.isNotEmpty() == true }
        assertEquals(listOf("Wrong estimate"), screen.revertAdapter.value.state!!.data!!.map { it.revertRemark })
    }

    @Test
    fun theTenderDetailAndTheInspectionHistoryShowTheirTitleAndGoBackByTheirBackIcon() {
        for ((type, title) in listOf(TenderDetailActivity::class.java to R.string.tender_detail, InspectionDetailActivity::class.java to R.string.inspection_history)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            val toolbar = screen.requireViewById<Toolbar>(R.id.toolBar)
            assertEquals(screen.getString(title), toolbar.title.toString())
            // FIND_VIEWS_WITH_CONTENT_DESCRIPTION finds the toolbar's navigation button by the
            // back string; single() fails if there is none or more than one.
            val back = ArrayList<View>().also { toolbar.findViewsWithText(it, screen.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            back.single().performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun aTenderSubmittedFromItsFormIsListedAndItsRowOpensItsWorkOrdersWhereAnOrderIsSent() {
        val intent = Intent(context, TenderDetailActivity::class.java).putExtra("tender_id", "101")
        val screen = Robolectric.buildActivity(TenderDetailActivity::class.java, intent).setup().get()
        val form = screen.binding.contentBinding.retryBinding
        screen.binding.contentBinding.errorBinding.root.performClick()     // the form's header opens it
        shadowOf(Looper.getMainLooper()).idle()
        form.statusSpinner.setSelection(1)                                  // tender for works
        form.nameEditText.setText("4100000")
        form.submitButton.performClick()
        // RESULT_OK set on the activity marks a finished save; the screen stays open and confirms
        // with a snackbar.
        await { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val shown = { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        await { shown() != null }
        assertEquals("Saved successfully", shown())
        // awaitValue is handed null while the text is empty, so it keeps waiting until the scheme
        // name arrives from its separate call.
        assertEquals("Hostel infrastructure", awaitValue { screen.binding.appBarBinding.milestoneView.text.toString().ifEmpty { null } })   // the header's scheme, which comes by its own call

        screen.binding.appBarBinding.includedLayout.root.performClick()     // the tender list's header opens it
        val list = screen.binding.appBarBinding.recyclerView
        await { list.childCount > 0 }
        // Tapping this view on the first tender row starts WorkOrderInfoActivity, and the test
        // then opens that intent itself.
        DataBindingUtil.getBinding<DetailTextBinding2>(list.getChildAt(0))!!.txtMonthPresentPercentage.performClick()   // its work orders
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WorkOrderInfoActivity::class.java.name, opened.component!!.className)

        // the work order screen: its form, with a picked document, sends the order
        val orders = Robolectric.buildActivity(WorkOrderInfoActivity::class.java, opened).setup().get()
        val order = orders.binding.includedLayout
        // The order form is typed into only after it becomes visible.
        await { order.root.visibility == View.VISIBLE }
        order.editTextP.setText("WO/101")
        order.editTextO.setText("4000000")
        order.editTextM.setText("2.4")                       // the tender's difference, in per cent
        // buttonJ starts a document picker. The test answers it directly, and a non-empty
        // selectedDocuments shows the picked file was taken in.
        order.buttonJ.performClick()
        shadowOf(orders).receiveResult(shadowOf(orders).nextStartedActivity, Activity.RESULT_OK, Intent().setData(pickedFile(context, "wo-101.pdf", "WO of work 101")))
        await { orders.selectedDocuments.isNotEmpty() }
        order.buttonI.performClick()
        // A sent order finishes the screen with RESULT_OK.
        await { orders.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(orders).resultCode)
    }

    @Test
    fun aWorkOrderIsListedWithTheIssueDatePickedInItsForm() {
        // The tender is built directly, so the work order screen opens without going through the
        // tender list.
        val tender = TenderAssignmentDetail("", "", 0, 0, true, 0, true, null, 102, 1200000.0, 7, null, "Works", null, null, null)
        val intent = Intent(context, WorkOrderInfoActivity::class.java).putExtra("args_tender_data", tender)
        fun open() = Robolectric.buildActivity(WorkOrderInfoActivity::class.java, intent).setup().get()
        val screen = open()
        val form = screen.binding.includedLayout
        await { form.root.visibility == View.VISIBLE }
        form.editTextP.setText("WO/102")
        form.editTextO.setText("1150000")
        form.editTextM.setText("1.5")                        // the tender's difference, in per cent
        form.textViewY.text = "01-08-2026"                  // as the issue date's picker writes it
        form.buttonI.performClick()
        await { screen.isFinishing }
        // A second screen opened with the same intent loads the stored orders from the server,
        // where the issue date typed as day 01, month 08 reads back with the month before the day.
        val listed = open()
        await { listed.workOrderAdapter.state?.data?.isNotEmpty() == true }
        assertEquals(listOf("WO/102" to "2026-08-01"), listed.workOrderAdapter.state!!.data!!.map { it.workOrderNumber to it.workOrderIssueDate })
    }

    @Test
    fun aStoredTenderAndWorkOrderEditedThroughTheirLongPressAndSentUnchangedKeepTheirDates() {
        val tenders = Intent(context, TenderDetailActivity::class.java).putExtra("tender_id", "101")
        // Every call builds a new TenderDetailActivity, so each step after a send reads fresh data
        // from the server.
        fun tender() = Robolectric.buildActivity(TenderDetailActivity::class.java, tenders).setup().get()
        // Opens the tender list and gives the binding of its first row once that row exists.
        fun TenderDetailActivity.row(): LayoutTenderInfoBindingImpl {
            binding.appBarBinding.includedLayout.root.performClick()     // the tender list's header opens it
            await { binding.appBarBinding.recyclerView.childCount > 0 }
            return DataBindingUtil.getBinding(binding.appBarBinding.recyclerView.getChildAt(0))!!
        }
        fun TenderDetailActivity.send() {
            binding.contentBinding.retryBinding.submitButton.performClick()
            await { shadowOf(this).resultCode == Activity.RESULT_OK }       // saved
        }
        tender().run {
            binding.contentBinding.errorBinding.root.performClick()         // the form's header opens it
            shadowOf(Looper.getMainLooper()).idle()
            binding.contentBinding.retryBinding.run {
                otherCheckBox.isChecked = true                              // floated, with its dates as their pickers write them
                titleText.setText("10-07-2026")
                remarkText.setText("24-07-2026")
                statusSpinner.setSelection(1)
                nameEditText.setText("4100000")
            }
            send()
        }
        tender().run { row().rootLayout.performLongClick(); send() }     // the long press puts it into the form, sent unchanged
        // After the tender is stored, then sent again unchanged through the long press, both dates
        // still read back year-month-day.
        assertEquals(listOf("2026-07-10", "2026-07-24"),
            tender().row().run { listOf(txtYear, txtAbsenteeism).map { it.text.toString() } })

        val intent = Intent(context, WorkOrderInfoActivity::class.java).putExtra("args_tender_data",
            TenderAssignmentDetail("", "", 0, 0, true, 0, true, null, 102, 1200000.0, 7, null, "Works", null, null, null))
        // Waits until the adapter has any state, so the stored orders have loaded before the form
        // is filled or sent.
        fun order() = Robolectric.buildActivity(WorkOrderInfoActivity::class.java, intent).setup().get().apply { await { workOrderAdapter.state != null } }
        // A finished screen is the sign that the send succeeded.
        fun WorkOrderInfoActivity.send() { binding.includedLayout.buttonI.performClick(); await { isFinishing } }
        order().run {
            // issue, start, end and agreement dates, as their pickers write them
            binding.includedLayout.run { listOf(textViewY, textViewX, textViewW, textViewU) }
                .zip(listOf("01-08-2026", "10-08-2026", "10-02-2027", "05-08-2026")) { field, date -> field.text = date }
            send()
        }
        order().run {
            await { binding.recyclerView.childCount > 0 }
            // The long press puts the stored order into the form, and it is sent again unchanged.
            DataBindingUtil.getBinding<LayoutWorkOrderInfoBindingImpl>(binding.recyclerView.getChildAt(0))!!.rootLayout.performLongClick()
            send()
        }
        // The four dates come back in the order they were typed (issue, start, end, agreement),
        // each turned to year-month-day.
        assertEquals(listOf("2026-08-01", "2026-08-10", "2027-02-10", "2026-08-05"),
            order().workOrderAdapter.state!!.data!!.single().run { listOf(workOrderIssueDate, expectedStartDate, expectedEndDate, agreementDate) })
    }

    /**
     * The works home's tender list, with the filter row its filter menu opens, for a finger to pick on once no request is under
     * way (the row's year spinner asks for the list as it is laid out).
     */
    private fun tenderFilter(): Pair<TenderAssignmentFragment, LayoutFilterTenderAssignmentBinding> {
        // Gives the home activity and its tender fragment, as their uses below show.
        val (home, list) = worksHome<TenderAssignmentFragment>("officer.jain", R.id.tenderAssignment)
        // The unfiltered list holds four tenders before the filter row is opened.
        await { list.tenderAdapter.state?.data?.size == 4 }
        // RoboMenuItem carries just the filter id, so the menu handler runs without an inflated
        // menu.
        home.onOptionsItemSelected(RoboMenuItem(R.id.menuFilter))
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        val viewModel = ViewModelProvider(home)[TenderAssignmentViewModel::class.java]
        await { rows.childCount > 0 && viewModel.loaded() }
        // The fragment is returned rather than the home, since callers read its tenderAdapter.
        return list to DataBindingUtil.getBinding(rows.getChildAt(0))!!
    }

    @Test
    fun aDistrictPickedInTheTenderFilterNarrowsTheListAndStaysPicked() {
        val (list, filter) = tenderFilter()
        fun shown() = list.tenderAdapter.state?.data?.map { it.proposalWorkID }
        filter.spinnerAction.setSelection(1)                 // Jaipur, after All
        // Works 101 and 103 are the ones in the picked district.
        await { shown() == listOf(101, 103) }
        assertEquals(listOf(101, 103), shown())
        // The pick is still shown after the list reloads.
        assertEquals("Jaipur", filter.spinnerAction.selectedItem.toString())
    }

    @Test
    fun aYearPickedInTheTenderFilterNarrowsTheListAndAllWidensItAgain() {
        val (list, filter) = tenderFilter()
        fun shown() = list.tenderAdapter.state?.data?.map { it.proposalWorkID }
        // the rows carry no year: the list is asked for again by it, once, as the spinner is laid out
        filter.spinnerFootPrint.setSelection(2, false)       // 2025-26, after All and 2026-27
        await { shown() == listOf(103) }
        assertEquals(listOf(103), shown())
        filter.spinnerFootPrint.setSelection(0, false)
        // Picking All asks for the whole list again: all four works, in id order.
        await { shown()?.size == 4 }
        assertEquals(listOf(101, 102, 103, 104), shown())
    }
}
