package app.viewmodel.jobs

import app.repo.ActionPointUpdate
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateActionPointCoroutine(
    actionPointViewModel: ActionPointViewModel,
    actionPointId: Int,
    remark: String,
    status: Int,
    date: String,
    mobile: String,
    role: String,
    isFinalStatus: Int
) {
    try {
        val repo = actionPointViewModel.repository
        val response = withContext(Dispatchers.IO) {
            // The argument order differs from this function's: status and isFinalStatus come
            // before the repository, then the strings.
            ActionPointUpdate(
                actionPointId,
                status,
                isFinalStatus,
                repo,
                remark,
                date,
                mobile,
                role
            )
        }
        actionPointViewModel.updateResultMutable.value = response
    } catch (e: Exception) {
        // Any failure becomes an ERROR resource with a generic message. The exception itself is
        // not logged.
        actionPointViewModel.updateResultMutable.value =
            Resource(ResourceStatus.ERROR, null, "Something went wrong. Please try again.")
    }
}
