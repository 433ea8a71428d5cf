package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.BhamashahInfoModel
import app.model.JanaadhaarMember
import app.model.JanaadhaarMemberPhoto
import app.model.SahariyaResponse
import api2.ApiServices

class JanaadhaarViewModel(
    internal val repository: ApiServices
    ) : ViewModel() {

    /**
     * Each public LiveData aliases its private field. None has an initial value, so observers get
     * nothing until one is set.
     */
    internal val aadhaarNumberMutable = MutableLiveData<String>()
    val aadhaarNumber: MutableLiveData<String> = aadhaarNumberMutable
    internal val isVerifiedMutable = MutableLiveData<Boolean>()
    val isVerified: MutableLiveData<Boolean> = isVerifiedMutable
    internal val aadhaarRecordsMutable = MutableLiveData<List<JanaadhaarMember>>()
    val aadhaarRecords: MutableLiveData<List<JanaadhaarMember>> = aadhaarRecordsMutable
    /**
     * errorMessage carries the member photos, submitResult the Sahariya check's answer.
     */
    val errorMessage = MutableLiveData<JanaadhaarMemberPhoto>()
    val aadhaarDetails = MutableLiveData<BhamashahInfoModel>()
    val submitResult = MutableLiveData<SahariyaResponse?>()

    /** The Aadhaar detail lookup: the app names no service that answers it, so it reports none. */
    fun getAllDetails(aadhaarNumber: String) {
        aadhaarNumberMutable.value = "No Aadhaar detail service for $aadhaarNumber"
    }

}
