/*
 * Requests the work monitoring list for the given filters by building a parameter map and passing
 * it to the API service inside safeApiCall.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.WorkListResponse

suspend fun getWorkList(
    context: Context,
    apiService: ApiService,
    FYear: String?,
    Sector_ID: String?,
    SchemeId: String?,
    AS_Number: String?,
    TS_Number: String?,
    District_ID: String?,
    WorkName: String?,
    WorkAmount: String?,
    FS_Number: String?,
    FS_Amount: String?,
    WorkAgencyId: String?,
    ApprovalStatus: String?
) = safeApiCall(context, WorkListResponse::class.java) {
    var listParams = HashMap<String, String>()
    // Each filter is added only when non-null, so a null argument leaves its key out instead of
    // sending it empty; with all arguments null the map is empty.
    FYear?.let { listParams["FYear"] = it }
    Sector_ID?.let { listParams["Sector_ID"] = it }
    SchemeId?.let { listParams["SchemeId"] = it }
    AS_Number?.let { listParams["AS_Number"] = it }
    TS_Number?.let { listParams["TS_Number"] = it }
    District_ID?.let { listParams["District_ID"] = it }
    // The map keys differ from some argument names; for example, WorkName is sent as Work_Name.
    WorkName?.let { listParams["Work_Name"] = it }
    WorkAmount?.let { listParams["Work_Amount"] = it }
    FS_Number?.let { listParams["FS_Number"] = it }
    FS_Amount?.let { listParams["FS_Amount"] = it }
    WorkAgencyId?.let { listParams["Work_AgencyId"] = it }
    ApprovalStatus?.let { listParams["ApprovalStatus"] = it }
    apiService.getWorkMonitoringList(listParams)
}
