/*
 * Submits a timesheet by agency: five inputs are first encoded with getBase64FromPath, then every
 * value goes to SubmitTsByAgencyWork on the IO dispatcher, and the outcome lands in
 * assignmentMutable.
 */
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

    // These encodings run before withContext, so they run on the caller's dispatcher rather than
    // on IO.
    val result1 = tsId.getBase64FromPath()
    val result2 = agencyCode.getBase64FromPath()
    val result3 = projectCode.getBase64FromPath()
    val result4 = employeeId.getBase64FromPath()
    val result5 = submitRemarks.getBase64FromPath()


    val result = withContext(Dispatchers.IO) {
        // The encoded values are positional: result1, from tsId, is the eleventh argument, after
        // the repository and the nine plain strings from draftId through overtime, so reordering
        // shifts every later field.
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


    assignmentMutable.value = result


}
