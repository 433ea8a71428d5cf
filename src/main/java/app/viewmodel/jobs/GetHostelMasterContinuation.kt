/*
 * Loads the hostel master list off the main thread, logs its message and hands the whole result to
 * admissionListMutable.
 */
package app.viewmodel.jobs

import android.util.Log
import com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.HostelMasterFetch

suspend fun AdmissionViewModel.getHostelMasterContinuation() {

    val result = withContext(Dispatchers.IO) {
        HostelMasterFetch(repository)()
    }

    // The message is logged at error level whatever the outcome of the fetch.
    Log.e("Response", result.message.toString())

    admissionListMutable.value = result

}
