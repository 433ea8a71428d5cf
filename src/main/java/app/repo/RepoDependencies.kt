package app.repo

import android.content.Context
import api.ApiService
import com.google.gson.JsonArray

/**
 * Bundles the Context with the ApiService, for the inspection calls.
 */
class RepoDependencies(
    val context: Context,
    val apiService: ApiService
) {
    suspend fun submitInspectionReport(workId: Int, imageJson: JsonArray, remark: String, inspectionDate: String, addedBy: String) =
        InspectionReportSubmitter(this, remark, imageJson, workId, inspectionDate, addedBy).submit()
}
