/*
 * Runs ClassMasterFetch against the admission repository on the IO dispatcher, logs the response
 * message, and hands the response to admissionMutable.
 */
package app.viewmodel.jobs

import android.util.Log
import app.repo.ClassMasterFetch
import com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun classMasterCoroutine(
    admissionViewModel: AdmissionViewModel
) {
    val repo = admissionViewModel.repository
    val response = withContext(Dispatchers.IO) {
        // ClassMasterFetch is built and then invoked directly as a function.
        ClassMasterFetch(repo)()
    }
    Log.e("Response", response.message.toString())
    admissionViewModel.admissionMutable.value = response
}
