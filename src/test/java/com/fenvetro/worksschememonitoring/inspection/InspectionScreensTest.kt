/*
 * Drives the inspection list fragment over cached works and checks that the filter row narrows it
 * and that a row opens the work's inspection. The first test hosts InspectionFragment in a bare
 * Host activity whose factory returns a ready InspectionViewModel over an in-memory Room work
 * table. The second starts from the works home from BackendTest and waits for the work list worker
 * to fill the database before it navigates to the list. Both read what the adapter shows as
 * proposal work IDs, change the filter row's spinners or text, and poll with await until the list
 * settles. row() lays the RecyclerView out by hand so that its rows exist and are bound.
 */
package com.fenvetro.worksschememonitoring.inspection

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.WorkManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LayoutWorkListItemBindingImpl
import app.databinding.WorkFormBinding2
import app.model.AppFilterData
import app.model.District
import app.model.WorkMonitoringModel
import app.repo.RepoDependencies
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.database.AppDatabase
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.fragment.InspectionFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.networkUp
import com.fenvetro.worksschememonitoring.viewmodel.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** The inspection screens: the list of works to inspect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InspectionScreensTest : BackendTest() {

    /** The works drawer's host as far as the inspection list needs it: its view model over the work table. */
    class Host : AppCompatActivity() {
        /**
         * Must be assigned before the activity is created, because the factory below returns it as
         * is.
         */
        lateinit var viewModel: InspectionViewModel
        /**
         * Every view model asked for through this activity's default factory is this one instance,
         * whatever class is requested, so the fragment has to ask for InspectionViewModel.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        }
        override fun onCreate(savedInstanceState: Bundle?) {
            // The Material theme is applied before super.onCreate so that views inflated later get
            // Material attributes.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The list's row at [position], laid out as a frame would (no frame runs while the looper is paused). */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        // Pending posted work, such as adapter updates, runs first so that layout sees the current
        // data.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An exact 1080 by 1920 measure and layout create view holders for the visible positions.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // then the !! throws.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The id is repeated in the AS, FS and TS strings, the district and name go in the eighth and
     * ninth arguments, and the coordinates are fixed at "75.78" and "26.91".
     */
    private fun work(id: Int, name: String, district: String) = WorkMonitoringModel(
        "AS/$id", "100000", "FS/$id", id, "TS/$id", "In Progress", "Agency", district, name,
        null, null, null, 0.0, "75.78", "26.91", null, null, 100000.0, null
    )

    @Test
    fun listShowsTheCachedWorksFilteredByTheFilterRowAndOpensTheInspectionOfOne() {
        // These districts are what the district spinner offers, "All" at index 0 and "Jaipur" at
        // index 1.
        PrefsHelper.save(context, "master_data_all", AppFilterData(masterDistrict = arrayListOf(District("0", "All"), District("5", "Jaipur"))))
        // Main-thread queries are allowed because the test inserts and the list reads on the main
        // thread.
        val workDao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().workDao()
        workDao.insertAll(arrayListOf(work(101, "Hostel building, Jaipur", "Jaipur"), work(102, "Community hall, Ajmer", "Ajmer")))
        // The activity is built but not created, so the view model can be set before onCreate
        // needs it.
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get().apply { viewModel = InspectionViewModel(workDao, RepoDependencies(context, appApiService(context))) }
        controller.setup()
        val fragment = InspectionFragment()
        // commitNow adds the fragment synchronously, so its views exist right after this line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Reads the adapter's current state and gives an empty list while the state or its data is
        // null.
        val shown = { fragment.workListAdapter.state?.data.orEmpty().map { it.proposalWorkID } }
        await { shown() == listOf(101, 102) }
        assertEquals(listOf(101, 102), shown())

        // the filter menu opens the filter row; a picked district and a typed work name narrow the list
        host.viewModel.isLoadingMutable.value = true
        val list = host.findViewById<RecyclerView>(R.id.rvASList)!!
        // Row 0 is the filter row here, and its binding gives direct access to the spinners and
        // the name input.
        val filter = DataBindingUtil.findBinding<WorkFormBinding2>(row(list, 0))!!
        // Index 1 is "Jaipur" in the saved master districts, which leaves only work 101.
        filter.spinnerFifth.setSelection(1)
        await { shown() == listOf(101) }
        // The list is laid out again so the filter row is rebound with the narrowed data before
        // its spinner is read.
        row(list, 0)
        assertEquals("Jaipur" to listOf(101), filter.spinnerFifth.selectedItem.toString() to shown())
        // Index 0, "All", lifts the district narrowing before the name filter is tried on its own.
        filter.spinnerFifth.setSelection(0)
        // The spaces around "hall" do not stop it from matching "Community hall, Ajmer", and only
        // work 102 remains.
        filter.sixthInput.setText(" hall ")
        await { shown() == listOf(102) }
        assertEquals(listOf(102), shown())

        // a work's row opens its inspection
        host.viewModel.isLoadingMutable.value = false
        // With only work 102 listed, row 0 is its item, and clicking its constraint layout starts
        // the inspection screen.
        DataBindingUtil.findBinding<LayoutWorkListItemBindingImpl>(row(list, 0))!!.constraintLayout.performClick()
        val opened = shadowOf(host).nextStartedActivity
        // The started intent names SubmitInspectionActivity and carries the work's proposal work
        // ID under "args_work_id".
        assertEquals(SubmitInspectionActivity::class.java.name to 102, opened.component?.className to opened.getIntExtra("args_work_id", 0))
    }

    /** The works home's inspection list as a state-level user has it: its filter row offers him the agency pick. */
    @Test
    fun anAgencyPickedInTheInspectionFilterNarrowsTheListAndAllWidensIt() {
        // the list shows the works the home's worker keeps, which waits for the device's network: the drawer opens it once they are kept
        networkUp(context)
        // Only the home activity is used; the second value from worksHome is ignored.
        val (home, _) = worksHome<Any>("state.verma", R.id.dashboard)
        // Waits until the unique "WORK_LIST_WORKER" work has at least one entry and all of them
        // are finished, whether they succeeded or not.
        await { WorkManager.getInstance(context).getWorkInfosForUniqueWork("WORK_LIST_WORKER").get().let { works -> works.isNotEmpty() && works.all { it.state.isFinished } } }
        // The navigation controller belongs to the home's nav host, so navigate swaps the shown
        // destination to the inspection list.
        Navigation.findNavController(home, R.id.navHostFragmentContainer).navigate(R.id.workInspection)
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's child fragment manager holds the current destination, the inspection
        // list, at index 0.
        val list = home.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!.childFragmentManager.fragments[0] as InspectionFragment
        val shown = { list.workListAdapter.state?.data.orEmpty().map { it.proposalWorkID } }
        await { shown().size == 4 }
        // The expected order is the list's own, not sorted by ID, so a change in ordering breaks
        // these assertions.
        assertEquals(listOf(101, 102, 104, 103), shown())
        // The filter menu item is routed through the home's options handler, which opens the
        // filter row.
        home.onOptionsItemSelected(RoboMenuItem(R.id.menuFilter))
        // Row 0 can be bound to another layout before the filter row appears; the as? cast yields
        // null then, and awaitValue tries again.
        val filter = awaitValue { DataBindingUtil.findBinding<ViewDataBinding>(row(list.requireView().requireViewById(R.id.rvASList), 0)) as? WorkFormBinding2 }!!
        filter.spinnerFourth.setSelection(2)                 // Rural Works Division, after All and Public Works Division 1
        await { shown() == listOf(104, 103) }
        assertEquals(listOf(104, 103), shown())
        // Index 1 is Public Works Division 1, whose works are 101 and 102.
        filter.spinnerFourth.setSelection(1)
        await { shown() == listOf(101, 102) }
        assertEquals(listOf(101, 102), shown())
        // Index 0, "All", restores all four works in their first order.
        filter.spinnerFourth.setSelection(0)
        await { shown().size == 4 }
        assertEquals(listOf(101, 102, 104, 103), shown())
    }
}
