/*
 * Holds two LiveData streams, one for admission master data and one for hostel master data. Each
 * public property is the same object as its internal backing field. No fetch starts here, and the
 * repository is exposed only internally.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.AdmissionMasterData
import app.model.HostelMasterData
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.repo.ApiServiceHolder

class AdmissionViewModel(internal val repository: ApiServiceHolder) : ViewModel() {


    internal val admissionMutable = MutableLiveData<Resource<AdmissionMasterData>>()
    val admission: MutableLiveData<Resource<AdmissionMasterData>> = admissionMutable
    internal val admissionListMutable = MutableLiveData<Resource<HostelMasterData>>()
    val admissionList: MutableLiveData<Resource<HostelMasterData>> = admissionListMutable


}
