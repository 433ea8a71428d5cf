package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.CompletionCertificateSubmit

suspend fun WorkMonitoringViewModel.WorkCertificateSubmit(
    course: String,
    semester: String,
    faculty: String,
    academsession: String,
    empcode: String,
    dist: String,
    region: String,
    hasctb: Boolean
){
    // Runs the repository request on the IO dispatcher, then publishes the result
    val result = withContext(Dispatchers.IO, CompletionCertificateSubmit(repository , course, semester, faculty, academsession, empcode, dist, region, null,hasctb))
    // Runs back on the caller's dispatcher, and is skipped when the submit throws or the caller is
    // cancelled.
    _certificateResult.k(result)
}
