package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.datepicker.getBase64FromPath
import app.repo.SubmitTsByAgencyWork

suspend fun TSViewModel.submitTsByAgencyContinuation(
    tsId: String,
    agencyCode: String,
    projectCode: String,
    employeeId: String,
    submitRemarks: String,

    draftId: String,
    signature: String,
    approverId: String,
    submitDate: String,
    periodFrom: String,
    periodTo: String,
    ledgerCode: String,
    hours: String,
    overtime: String,
    location: String,
    notes: String,
    attachmentId: String,
    checksum: String,
    reviewer: String
) {

    // The first five parameters are converted with getBase64FromPath on the caller's context,
    // before the switch to IO.
    val result1 = getBase64FromPath(tsId)
    val result2 = getBase64FromPath(agencyCode)
    val result3 = getBase64FromPath(projectCode)
    val result4 = getBase64FromPath(employeeId)
    val result5 = getBase64FromPath(submitRemarks)


    val result = withContext(Dispatchers.IO) {
        // The converted values go between overtime and location, so their position must match
        // SubmitTsByAgencyWork's parameter order.
        SubmitTsByAgencyWork(
            tsRepository,
            draftId,
            signature,
            approverId,
            submitDate,
            periodFrom,
            periodTo,
            ledgerCode,
            hours,
            overtime,
            result1,
            result2,
            result3,
            result4,
            result5,
            location,
            notes,
            attachmentId,
            checksum,
            reviewer
        )
    }


    _assignmentMutable.k(result)


}
