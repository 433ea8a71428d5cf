package com.fenvetro.worksschememonitoring.ui

import android.app.Application
import android.os.Looper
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
import app.databinding.ChartDashboardBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel(ApiHolder(context, api)) as T
        })[DashboardViewModel::class.java]
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardFragment()).commitNow()
        viewModel.isLoadingMutable.value = true                // the filter menu opens the filter panel
        val binding = DataBindingUtil.getBinding<ChartDashboardBinding>(activity.supportFragmentManager.fragments[0].requireView())!!

        binding.includeSummary.spinnerTwo.setSelection(1)      // district Jaipur, kept for the next fetch
        shadowOf(Looper.getMainLooper()).idle()
        binding.includeSummary.spinnerThree.setSelection(1)    // year 2026-27, which fetches
        await { binding.cardBalance.txtCount.text == "1" }

        assertEquals("1", binding.cardBalance.txtCount.text)
        val bars = binding.chartYearly.data.dataSets[0].entries.map { it.y }
        assertEquals(listOf(1f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f), bars)
    }
}
