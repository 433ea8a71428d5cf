package com.fenvetro.worksschememonitoring.repo

import com.fenvetro.worksschememonitoring.viewmodel.BackendTest
import com.fenvetro.worksschememonitoring.viewmodel.appApiService
import android.app.Application
import api.ApiService
import app.repo.getWorkList
import com.fenvetro.worksschememonitoring.app.common.Resource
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

/** The work-monitoring list's filters reach the backend under the keys it reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkListFilterTest : BackendTest() {

    /**
     * getWorkList takes its filters by position: fy is the third argument, district the eighth,
     * name the ninth and agency the thirteenth.
     */
    private fun ids(fy: String?, district: String?, name: String?, agency: String?) = runBlocking {
        val result = getWorkList(context, api, fy, null, null, null, null, district, name, null, null, null, agency, null)
        assertEquals(Resource.Status.SUCCESS, result.status)
        result.data?.workMonitoringList?.map { it.proposalWorkID }
    }

    @Test
    fun filtersNarrowTheListAndNullOrEmptyOnesDoNot() {
        // An empty district string returns all four works, the same as leaving the filter null.
        assertEquals(listOf(101, 102, 103, 104), ids(null, "", null, null))
        assertEquals(listOf(101, 103), ids(null, "5", null, null))
        // Filters combine: district 5 alone gives 101 and 103, and adding the year 2026-27 keeps
        // only 101.
        assertEquals(listOf(101), ids("2026-27", "5", null, null))
        assertEquals(listOf(103), ids(null, null, "wall", null))
        assertEquals(listOf(103, 104), ids(null, null, null, "4"))
    }
}
