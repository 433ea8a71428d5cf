/*
 * Holds the dashboard's observable state: the dashboard Resource, untyped Resource streams for
 * each summary section, a loading flag and three visibility flags that start false. No methods are
 * defined, so every value is set by users of the view model. dashboardMutable is public, unlike
 * the backing fields in the other view models.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.DashboardDataResponse
import app.repo.ApiHolder
import com.fenvetro.worksschememonitoring.app.common.Resource

class DashboardViewModel(
    val repository: ApiHolder
) : ViewModel() {

    val dashboardMutable = MutableLiveData<Resource<DashboardDataResponse>>()
    val dashboard: MutableLiveData<Resource<DashboardDataResponse>> = dashboardMutable

    val isLoadingMutable = MutableLiveData(false)
    /**
     * These streams carry Resource<Any>, so observers must cast the data to the type they expect.
     */
    val summary = MutableLiveData<Resource<Any>>()
    val attendanceSummary = MutableLiveData<Resource<Any>>()
    val workSummary = MutableLiveData<Resource<Any>>()
    val pendingApprovals = MutableLiveData<Resource<Any>>()
    val recentActivities = MutableLiveData<Resource<Any>>()
    val alerts = MutableLiveData<Resource<Any>>()
    val notices = MutableLiveData<Resource<Any>>()

    val isWardenVisible = MutableLiveData(false)
    val isHostelVisible = MutableLiveData(false)
    val isRheVisible = MutableLiveData(false)

}
