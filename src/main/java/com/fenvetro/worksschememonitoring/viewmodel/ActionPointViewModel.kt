/*
 * Holds the LiveData streams for action-point screens: the warden's action point list, the status
 * list, and update and delete results. Each public property is the same object as its internal
 * backing field, not a read-only view. fetchActionPoints and loadStatusList set loading
 * synchronously and then launch a job from app.viewmodel.jobs in viewModelScope, handing it this
 * view model. Because the jobs run in viewModelScope, they are cancelled when the view model is
 * cleared.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ActionPointStatusHistoryResponse
import app.model.ActionStatusListResponse
import app.model.UpdateActionResponse
import app.model.WardenActionPointListResponse
import app.repo.ActionPointRepository
import app.viewmodel.jobs.actionStatusCoroutine
import app.viewmodel.jobs.wardenActionPointCoroutine
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.launch

class ActionPointViewModel(
    val repository: ActionPointRepository
) : ViewModel() {
    internal val actionPointListMutable =
        MutableLiveData<Resource<WardenActionPointListResponse>>()
    val actionPointList: MutableLiveData<Resource<WardenActionPointListResponse>> =
        actionPointListMutable

    internal val saveResultMutable =
        MutableLiveData<Resource<ActionStatusListResponse>>()
    val saveResult: MutableLiveData<Resource<ActionStatusListResponse>> =
        saveResultMutable

    internal val updateResultMutable =
        MutableLiveData<Resource<UpdateActionResponse>>()
    val updateResult: MutableLiveData<Resource<UpdateActionResponse>> =
        updateResultMutable

    internal val deleteResultMutable =
        MutableLiveData<Resource<ActionPointStatusHistoryResponse>>()
    val deleteResult: MutableLiveData<Resource<ActionPointStatusHistoryResponse>> =
        deleteResultMutable





   /**
    * Loading is set before the launch, so observers see it first; the job receives editedBy ahead
    * of wardenHierarchyId, the reverse of this method's parameter order.
    */
   fun fetchActionPoints(wardenHierarchyId: String,editedBy: Int) {
        actionPointListMutable.value = Resource.loading()                       // useful for UI spinner

       viewModelScope.launch {
           wardenActionPointCoroutine(this@ActionPointViewModel,editedBy,wardenHierarchyId);
        }
    }

    /** The statuses an action point can be set to, published on saveResult. */
    fun loadStatusList() {
        saveResultMutable.value = Resource.loading()
        viewModelScope.launch { actionStatusCoroutine(this@ActionPointViewModel) }
    }

    /**
     * Observers of saveResult must accept null: LiveData replays its latest value, so a new
     * observer gets null here instead of the last status list.
     */
    fun resetSaveResult() {
        saveResultMutable.value = null
    }



}
