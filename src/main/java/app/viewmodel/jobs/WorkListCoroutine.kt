/*
 * Fetches the filtered work list by calling the top-level getWorkList with the repository's
 * context and API services, the filter strings and a URL. The reply is stored as the view model's
 * update results.
 */
package app.viewmodel.jobs

import app.repo.getWorkList
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkListCoroutine(
    val viewModel: WorkMonitoringViewModel,
    val _workId: String,
    val _distrectId: String,
    val _financialYear: String,
    val _typeId: String,
    val _masterId: String,
    val _mileStoneId: String,
    val _subMileStoneId: String,
    val _completedStatus: String,
    val _name: String,
    val _releaseMonth: String,
    val _presentMonth: String,
    val getUrl: String
) {
    /**
     * Every filter is passed as the String it was built with; run changes none of them.
     */
    suspend fun run(){

        val repository = viewModel.repository
        // Twelve String filters are passed by position. Their order must match getWorkList's
        // parameters, because a swap still compiles.
        val fetchSchemeList = suspend { getWorkList(repository.context, repository.apiServices, _workId, _distrectId, _financialYear,
                                                                _typeId, _masterId, _mileStoneId, _subMileStoneId, _completedStatus, _name, _releaseMonth, _presentMonth, getUrl) }
        // The suspend lambda is only built above; it is invoked here, so the whole call runs on
        // IO.
        val response = withContext(Dispatchers.IO) { fetchSchemeList() }

        // This assignment runs on the caller's dispatcher once the IO call returns.
        viewModel.updateResults.value = response


}

}
