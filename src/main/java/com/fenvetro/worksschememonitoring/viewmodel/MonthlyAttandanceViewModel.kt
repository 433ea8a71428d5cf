package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.MonthlyAttandanceListResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.MonthlyAttandanceRepository

/**
 * Holds the monthly attendance Resource. The public property is the same object as its backing
 * field, which the list job sets.
 */
class MonthlyAttandanceViewModel(internal val repository: MonthlyAttandanceRepository): ViewModel() {
    internal val monthlyAttendanceMutable = MutableLiveData<Resource<MonthlyAttandanceListResponse>>()
    val monthlyAttendance: MutableLiveData<Resource<MonthlyAttandanceListResponse>> =
        monthlyAttendanceMutable
}
