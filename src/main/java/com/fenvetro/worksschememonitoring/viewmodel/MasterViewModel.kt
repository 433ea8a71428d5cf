/*
 * Checks whether an app update is forced and reports the result on updateStatus.
 * isForceUpdateAvailable emits loading, then launches the fetch in viewModelScope on IO and emits
 * its Resource when it finishes.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tender.TenderDao
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repo.ForceUpdateFetcher
import app.repo.MasterDataRepository

class MasterViewModel(
    private val repository: MasterDataRepository,
    private val masterWorkDao: TenderDao
) : ViewModel() {

    // SharedFlow for update status
    private val updateStatusFlow = MutableSharedFlow<Resource<Any>>()
    /**
     * The MutableSharedFlow itself is exposed, so collectors can also emit into it.
     */
    val updateStatus = updateStatusFlow

    private val sectionsStatus = MutableStateFlow<List<Pair<String, Boolean>>>(ArrayList())

    /**
     * The loading emit waits until every current collector has taken it, and is dropped if none is
     * collecting. The fetch then runs in its own coroutine, so this function returns before the
     * result is emitted.
     */
    suspend fun isForceUpdateAvailable() {
        updateStatusFlow.emit(Resource.loading<Any>())
        viewModelScope.launch(Dispatchers.IO) {
            val result =  withContext(Dispatchers.IO) {
                ForceUpdateFetcher(repository).fetch()
            }
            updateStatusFlow.emit(result)
        }
    }

}
