package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.BhamashahInfoModel
import app.model.JanaadhaarMember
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
     * errorMessage and submitResult are typed Any, so observers must check the type.
     */
    val errorMessage = MutableLiveData<Any>()
    val aadhaarDetails = MutableLiveData<BhamashahInfoModel>()
    val submitResult = MutableLiveData<Any>()

}
