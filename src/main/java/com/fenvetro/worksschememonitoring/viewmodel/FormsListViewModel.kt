package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.FormsDataResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repo.FromsListFetch
import app.repo.FromsListRepository

class FormsListViewModel(private val repository: FromsListRepository) : ViewModel() {
    private val formsListMutable = MutableLiveData<Resource<FormsDataResponse>>()
    val formsList: MutableLiveData<Resource<FormsDataResponse>> = formsListMutable


    /**
     * Publishes loading first, then the fetch result for formType.
     */
    fun getFormsList(formType: String) {
        formsListMutable.value = Resource.AttachmentMapper.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // This already runs on IO, so withContext keeps the same dispatcher.
            val result = withContext(Dispatchers.IO) {
               FromsListFetch(repository, formType)
            }
            // Success and failure both publish the result, so observers also receive error
            // Resources.
            if (result.status == ResourceStatus.SUCCESS) {
                formsListMutable.value = result
            } else {
                formsListMutable.value = result
            }
        }
    }

}
