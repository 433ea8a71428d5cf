/*
 * Records one expenditure payment against a proposal work. submit copies the constructor values
 * into a request map and passes the service call through safeApiCall to get a typed Resource. The
 * amount, month, year and date are all sent as strings.
 */
package app.repo

import com.fenvetro.worksschememonitoring.app.common.Resource

import api.safeApiCall
import app.model.BaseApiModel

/**
 * Submits work expenditure data to the API.
 */
class WorkExpenditureSubmitter(
    private val repository: WorkMonitoringRepository,
    private val proposalWorkId: String,
    private val payMonthId: String,
    private val amount: String,
    private val payYear: String,
    private val payDate: String,
    private val remark: String,
    private val documentsStr: String?,
    private val addedBy: String,
    private val fileName: String?,
) {
    suspend fun submit(): Resource<BaseApiModel> {
        return safeApiCall(repository.context, BaseApiModel::class.java) {
            val body = HashMap<String, Any>()
            body["ProposalWorkID"] = proposalWorkId
            body["PayAmountMonthId"] = payMonthId
            body["Amount"] = amount
            body["PayAmountYear"] = payYear
            body["PayAmountDate"] = payDate
            body["PayAmountRemark"] = remark
            // Document keys are added only when a value is given, so a null documentsStr or
            // fileName leaves that key out of the body rather than sending null.
            documentsStr?.let { body["PayAmount_DocumentsStr"] = it }
            body["AddedBy"] = addedBy
            fileName?.let { body["PayAmount_Documents_FileName"] = it }
            repository.apiServices.submitWorkMonitoringExpenditure(body)
        }
    }
}
