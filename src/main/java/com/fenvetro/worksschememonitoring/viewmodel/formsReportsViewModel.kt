package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.FormsReportsListResponse
import app.repo.FormsReportRepository
import com.fenvetro.worksschememonitoring.app.common.Resource

class formsReportsViewModel(val reportRepository: FormsReportRepository) : ViewModel() {

    /**
     * Holds no value until set, so observers get no callback until the first assignment.
     */
    private val reportResults = MutableLiveData<Resource<FormsReportsListResponse>>()
    val reportResultsView: LiveData<Resource<FormsReportsListResponse>> = reportResults
}
