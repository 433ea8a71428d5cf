/*
 * Loads the reverted TS list for an ID through RevertedTsListLoader on the IO dispatcher, emitting
 * a loading state first and the loaded resource afterwards into resultBuffer.
 */
package app.viewmodel.jobs

import app.repo.RevertedTsListLoader
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun revertedTsListCoroutine(
    viewModel: TSViewModel,
    id: String
) {
    // Sent before the IO work starts so collectors see a loading state while the list loads.
    viewModel.resultBuffer.emit(Resource.loading<Any>())
    val repo = viewModel.tsRepository
    val response = withContext(Dispatchers.IO) {
        RevertedTsListLoader(repo, id).load()
    }
    viewModel.resultBuffer.emit(response)
}
