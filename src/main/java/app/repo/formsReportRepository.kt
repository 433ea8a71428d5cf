/*
 * Fetches a forms report list from the inspection list endpoint, reading the reply as
 * FormsReportsListResponse.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.FormsReportsListResponse

/**
 * Repository for forms report list operations.
 */
class formsReportRepository(private val context: Context,private val apiService: ApiService) {

    suspend fun getformsReports(ssoId: String, fromType: String) = safeApiCall(context, FormsReportsListResponse::class.java) {
        // The map takes Any values, though both entries sent are Strings.
        apiService.getInspectionList(HashMap<String, Any>().apply {
            put("ssoID", ssoId)
            put("fromType", fromType)
        })
    }
}
