package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.MonthlyAttandanceListResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.MonthlyAttendanceRepository

/**
 * Holds the monthly attendance Resource. The public property is the same object as its private
 * backing field.
 */
class MonthlyAttandanceViewModel(private val repository: MonthlyAttendanceRepository): ViewModel() {
    private val monthlyAttendanceMutable = MutableLiveData<Resource<MonthlyAttandanceListResponse>>()
    val monthlyAttendance: MutableLiveData<Resource<MonthlyAttandanceListResponse>> =
        monthlyAttendanceMutable
}
