package com.fenvetro.worksschememonitoring.ui

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.filter.createTSFilterCoroutine
import app.model.TSbyAgencyData
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.CreateTSFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.loaded
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.annotation.Config

/** The TS list's filter row: its fields narrow the list, which keeps the approval sequence, and an empty result shows the no-data row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TsListFilterTest : BackendTest() {

    private fun work(id: Int, status: String, district: String, name: String) =
        TSbyAgencyData(status, "2026-04-03", "AS/$id", id, "Public Works Division 1", 100000.0 * id, district, name, null, null)

    private val fragment = CreateTSFragment().apply {
        tsList += listOf(
            work(1, "FS Issued", "Jaipur", "Hostel building"), work(2, "AS Issued but TS Pending", "Jaipur", "Boundary wall"),
            work(3, "AS Issued TS Reverted", "Ajmer", "Hostel kitchen"), work(4, "TS Issued but FS Pending", "Jaipur", "Hostel annexe"),
        )
    }

    /** The rows the list shows after a filter run, and the no-data row's items. */
    private fun filter(): Pair<List<Int?>, Int> {
        var done = false
        MainScope().launch { createTSFilterCoroutine(fragment); done = true }
        awaitValue { done.takeIf { it } }
        return fragment.agencyAdapter.state!!.data!!.map { it.proposalWorkID } to fragment.noDataAdapter.state!!.data!!.size
    }

    @Test
    fun fieldsNarrowTheListInApprovalOrderAndNoMatchShowsNoData() {
        assertEquals(listOf(2, 3, 4, 1) to 0, filter())
        fragment.workName = "hostel"
        fragment.cityCode = "Jaipur"
        assertEquals(listOf(4, 1) to 0, filter())
        fragment.workAmount = "400000"
        assertEquals(listOf(4) to 0, filter())
        fragment.status = "FS Issued"
        assertEquals(emptyList<Int>() to 1, filter())
    }

    /** The works home's TS list, as its menu opens it, with the filter row the filter menu opens. */
    @Test
    @Config(application = MyApplication::class)
    fun aYearSectorSchemeOrStatusPickedInTheFilterRowNarrowsTheListAndStaysPicked() {
        val (home, list) = worksHome<CreateTSFragment>("officer.jain", R.id.createTS)
        fun shown() = list.agencyAdapter.state?.data?.map { it.proposalWorkID }
        await { shown() == listOf(101, 102) }
        home.onOptionsItemSelected(RoboMenuItem(R.id.menuFilter))
        // a finger picks on the loaded list, once no request is under way: the row's spinners ask as they are laid out, and a
        // sector's schemes come by a request of their own, whose late answer would set them, and ask by them, after the next pick
        val viewModel = ViewModelProvider(home)[TSViewModel::class.java]
        await { list.spinnerBinding != null && viewModel.loaded() }
        val filter = list.spinnerBinding!!
        // A year, a sector and a scheme, which the rows don't carry: the list is asked for again by them, and a changed pick is followed
        fun pick(spinner: SmartMaterialSpinner<*>, position: Int, expected: List<Int>) {
            spinner.setSelection(position, false)
            await { shown() == expected && viewModel.loaded() }
            assertEquals(expected, shown())
        }
        pick(filter.thirdSpinner, 2, emptyList())            // 2025-26, after All and 2026-27
        pick(filter.thirdSpinner, 0, listOf(101, 102))
        pick(filter.fifthSpinner, 2, listOf(102))            // Social welfare
        pick(filter.fifthSpinner, 1, listOf(101))            // Education, whose schemes come and pick the first
        await { filter.fourthSpinner.count == 2 }
        pick(filter.fourthSpinner, 1, emptyList())           // School repairs
        pick(filter.fifthSpinner, 0, listOf(101, 102))       // All: the sector's scheme goes with it
        filter.sixthSpinner.setSelection(2)                 // "TS Issued but FS Pending", after All
        await { shown() == listOf(102) }
        assertEquals(listOf(102), shown())
        assertEquals("TS Issued but FS Pending", filter.sixthSpinner.selectedItem.toString())
        filter.thirdInput.setText("hall")                  // a work name, then cleared
        filter.thirdInput.setText("")
        await { shown() == listOf(102) && filter.thirdInput.text.isEmpty() }
        assertEquals(listOf(102), shown())
    }

    /** A state-level user's agency pick: the list is asked for again by the agency, and All widens it again. */
    @Test
    @Config(application = MyApplication::class)
    fun anAgencyPickedByAStateLevelUserNarrowsTheListToItsWorks() {
        val (home, list) = worksHome<CreateTSFragment>("state.verma", R.id.createTS)
        fun shown() = list.agencyAdapter.state?.data?.mapNotNull { it.proposalWorkID }?.sorted()
        await { shown() == listOf(101, 102, 103, 104) }
        home.onOptionsItemSelected(RoboMenuItem(R.id.menuFilter))
        val viewModel = ViewModelProvider(home)[TSViewModel::class.java]
        await { list.spinnerBinding != null && viewModel.loaded() }
        // Rural Works Division, Public Works Division 1, then All
        for ((position, expected) in listOf(2 to listOf(103, 104), 1 to listOf(101, 102), 0 to listOf(101, 102, 103, 104))) {
            list.spinnerBinding!!.firstSpinner.setSelection(position, false)
            await { shown() == expected && viewModel.loaded() }
            assertEquals(expected, shown())
        }
    }

    /** Back from a work's TS, sent there, the list is asked for again and shows the work's new status. */
    @Test
    @Config(application = MyApplication::class)
    fun backFromAWorksTsTheListShowsTheStatusItsTsLeft() {
        val (home, list) = worksHome<CreateTSFragment>("officer.jain", R.id.createTS)
        fun status() = list.agencyAdapter.state?.data?.firstOrNull { it.proposalWorkID == 101 }?.approvalStatus
        await { status() != null }
        val rows = home.findViewById<RecyclerView>(R.id.rvASList)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        (rows.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()   // work 101, TS pending
        val detail = shadowOf(home).nextStartedActivityForResult
        runBlocking { api.submitTsByAgency(hashMapOf("ProposalWorkID" to "101", "DepartmentTS_Number" to "TS/101/A")) }
        shadowOf(home).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        await { status() == "TS Issued but FS Pending" }
        assertEquals("TS Issued but FS Pending", status())
    }
}
