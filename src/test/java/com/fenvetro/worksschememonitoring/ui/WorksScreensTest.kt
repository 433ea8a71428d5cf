package com.fenvetro.worksschememonitoring.ui

import android.app.Application
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.enums.ModuleType
import app.model.SsoLoginData
import com.fenvetro.worksschememonitoring.MyApplication
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity
import com.fenvetro.worksschememonitoring.viewmodel.runWork
import com.fenvetro.worksschememonitoring.viewmodel.startWorkManager
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker
import com.fenvetro.worksschememonitoring.viewmodel.tap
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.Agency2
import app.model.AppFilterData
import app.model.Department
import app.model.District
import app.model.FinancialYear2
import app.repo.ApiHolder
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.ui.fragment.DashboardFragment
import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
import com.fenvetro.worksschememonitoring.viewmodel.await
import com.fenvetro.worksschememonitoring.viewmodel.loaded
import app.databinding.FragmentDashboardBinding
import androidx.databinding.DataBindingUtil
import app.databinding.WorkFormBinding2
import app.repo.RepoDependencies
import app.repo.WorkMonitoringRepository
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.fragment.WorkMonitoringFragment
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** The works screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorksScreensTest : BackendTest() {

    @Test
    fun dashboardShowsTheCountsAndBarsOfTheChosenFilter() {
        // the filter masters as MasterDataWorker keeps them, each list led by its All row
        PrefsHelper.save(context, "master_data_all", AppFilterData(
            masterYear = arrayListOf(FinancialYear2("All", "All"), FinancialYear2("2026-27", "2026-27")),
            masterDistrict = arrayListOf(District("0", "All"), District("5", "Jaipur")),
            masterSector = arrayListOf(Department("All", 0), Department("Education", 1)),
            masterAgency = arrayListOf(Agency2(0, "All"), Agency2(3, "Public Works Division 1"))))
        startWorkManager(context, androidx.work.Configuration.Builder().build())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel(ApiHolder(context, api)) as T
        })[DashboardViewModel::class.java]
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardFragment()).commitNow()
        viewModel.isLoadingMutable.value = true                // the filter menu opens the filter panel
        val binding = DataBindingUtil.getBinding<FragmentDashboardBinding>(activity.supportFragmentManager.fragments[0].requireView())!!

        // each request's answer is shown as it comes, so a finger picks once none is under way (the panel's spinners ask as
        // they are laid out): a pick made earlier would be replaced by their late answers. Each pick asks once, on layout
        await { binding.includeSummary.spinnerTwo.adapter != null && viewModel.loaded() }
        assertEquals("4", binding.cardBalance.txtCount.text)   // the state's works
        binding.includeSummary.spinnerTwo.setSelection(1, false)   // district Jaipur fetches at once
        await { viewModel.loaded() }
        assertEquals("2", binding.cardBalance.txtCount.text)
        binding.includeSummary.spinnerThree.setSelection(1, false) // year 2026-27
        await { viewModel.loaded() }

        assertEquals("1", binding.cardBalance.txtCount.text)
        val bars = binding.chartYearly.data.dataSets[0].entries.map { it.y }
        assertEquals(listOf(1f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f), bars)
    }

    /** On the first open after sign-in the works home's dashboard is up before MasterDataWorker has kept the masters. */
    @Test
    @Config(application = MyApplication::class)
    fun dashboardFilterIsFilledOnceTheMasterDataWorkerHasKeptTheMasters() {
        PrefsHelper.saveObject(context, "logged_user_sso_data", com.google.gson.Gson().fromJson("{\"ssoId\": \"officer.jain\", \"userType\": \"GOVT\"}", SsoLoginData::class.java))
        signIn("officer.jain", 0)
        PrefsHelper.remove(context, "master_data_all")          // kept by no worker yet
        startWorkManager(context, (context as MyApplication).workManagerConfiguration)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer)!!.childFragmentManager.fragments[0]
        val districts = DataBindingUtil.getBinding<FragmentDashboardBinding>(dashboard.requireView())!!.includeSummary.spinnerTwo
        runWork(context, OneTimeWorkRequest.Builder(MasterDataWorker::class.java)
            .setInputData(workDataOf("args_selected_app_module_id" to ModuleType.WORK_SCHEME_MONITORING.ordinal)).build())
        await { (districts.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("All", "Jaipur", "Ajmer", "Kota"), (0 until districts.adapter.count).map { districts.adapter.getItem(it).toString() })
    }

    @Test
    fun workListShowsTheStandInsWorksNarrowedByTheFilterFieldsAndATapOpensTheWork() {
        PrefsHelper.save(context, "master_data_all", AppFilterData(masterDistrict = arrayListOf(District("0", "All"), District("5", "Jaipur")),
            masterWorkStatus = arrayListOf(app.model.WorkStatus("All", 0), app.model.WorkStatus("Completed", 8)),
            masterYear = arrayListOf(app.model.FinancialYear2("All", "0"), app.model.FinancialYear2("2025-26", "2025-26")),
            masterSector = arrayListOf(app.model.Department("All", 0), app.model.Department("Social welfare", 2), app.model.Department("Education", 1))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val dao = Proxy.newProxyInstance(WorkDao::class.java.classLoader, arrayOf(WorkDao::class.java)) { _, _, _ -> null } as WorkDao
        val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WorkMonitoringViewModel(WorkMonitoringRepository(context, api), dao, RepoDependencies(context, api)) as T
        })[WorkMonitoringViewModel::class.java]
        val fragment = WorkMonitoringFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun shown() = fragment.workListAdapter.state?.data?.map { it.proposalWorkID }
        await { shown()?.size == 4 }
        assertEquals(listOf(101, 102, 104, 103), shown())   // in the progress order of the filter, Completed last

        viewModel.loading.value = true                          // the filter menu opens the filter row
        // whose spinners ask for the list as they are laid out: a finger picks once it is shown (its answer lays the row out
        // afresh, which drops a pick made while it loads)
        await { fragment.filterBinding != null && viewModel.updateResultsView.value?.status == Resource.Status.SUCCESS }
        // a financial year, a sector and a scheme, which the rows carry not: the server narrows by them. Each pick reaches its listener
        // once, when the spinner is laid out, as on a device (setSelection(n) would also call it at once, asking twice)
        fragment.filterBinding!!.spinnerSixth.setSelection(1, false)
        await { shown() == listOf(103) }
        assertEquals(listOf(103), shown())
        fragment.filterBinding!!.spinnerSixth.setSelection(0, false)
        fragment.filterBinding!!.spinnerSecond.setSelection(1, false)
        // and with its one scheme, as its spinner shows it: the list is shown again before the next pick, as for a finger
        await { shown() == listOf(102) && fragment.filterBinding!!.spinnerFirst.selectedItem?.toString() == "Community buildings" &&
            viewModel.updateResultsView.value?.status == Resource.Status.SUCCESS }
        fragment.filterBinding!!.spinnerSecond.setSelection(2, false)
        await { shown()?.size == 2 }                            // Education with its first scheme, Hostel infrastructure
        assertEquals(listOf(101, 104), shown())
        fragment.filterBinding!!.spinnerFirst.setSelection(1, false)
        await { shown()?.size == 1 }                            // School repairs
        assertEquals(listOf(103), shown())
        fragment.filterBinding!!.spinnerSecond.setSelection(0, false)
        await { shown()?.size == 4 }
        assertEquals(listOf(101, 102, 104, 103), shown())
        fragment.filterBinding!!.spinnerFifth.setSelection(1)   // a district: the row is not set up again, so the pick stays
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Jaipur", fragment.filterBinding!!.spinnerFifth.selectedItem.toString())
        await { shown()?.size == 2 }                            // the pick alone narrows the list
        assertEquals(listOf(101, 103), shown())
        fragment.filterBinding!!.spinnerThird.setSelection(1)   // status Completed, by its name
        await { shown()?.size == 1 }
        assertEquals(listOf(103), shown())
        fragment.filterBinding!!.spinnerThird.setSelection(0)
        fragment.filterBinding!!.sixthInput.setText("jaipur")   // work name
        await { shown()?.size == 2 }
        assertEquals(listOf(101, 103), shown())
        fragment.filterBinding!!.fifthInput.setText("800000")   // work amount
        await { shown()?.size == 1 }
        assertEquals(listOf(103), shown())

        // a finger's tap at the middle of the row (below the filter row) opens it
        val list = activity.findViewById<RecyclerView>(R.id.rvASList)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.getChildAt(list.childCount - 1))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("103", opened.getStringExtra("args_work_id"))
    }

    /** A state-level user's work list, whose filter row offers him the agency pick: the list is asked for again by the agency. */
    @Test
    @Config(application = MyApplication::class)
    fun anAgencyPickedByAStateLevelUserNarrowsTheWorkList() {
        val (home, fragment) = worksHome<WorkMonitoringFragment>("state.verma", R.id.workMonitoring)
        fun shown() = fragment.workListAdapter.state?.data?.map { it.proposalWorkID }
        await { shown()?.size == 4 }
        home.onOptionsItemSelected(RoboMenuItem(R.id.menuFilter))
        val viewModel = ViewModelProvider(home)[WorkMonitoringViewModel::class.java]
        await { fragment.filterBinding != null && viewModel.loaded() }
        fragment.filterBinding!!.spinnerFourth.setSelection(2, false)   // Rural Works Division, after All
        await { shown() == listOf(104, 103) && viewModel.loaded() }
        assertEquals(listOf(104, 103), shown())
        fragment.filterBinding!!.spinnerFourth.setSelection(0, false)   // All
        await { shown()?.size == 4 && viewModel.loaded() }
        assertEquals(listOf(101, 102, 104, 103), shown())
    }
}
