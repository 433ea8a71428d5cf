/*
 * Submits a warden's attendance with location, student count, mode and two photos. Both photo
 * paths are encoded to Base64 first. Then, inside safeApiCall, a JSON body is built from the
 * logged-in user held by SessionManager and sent through the HSMS repository's API service.
 */
package app.repo

import api.safeApiCall
import app.datepicker.getBase64FromPath
import app.model.AttendanceMode
import app.model.BaseApiModel
import app.session.SessionManager
import com.google.gson.JsonObject

class WardenAttendanceSubmit(
    private val latitude: Double,
    private val longitude: Double,
    private val studentCount: Int,
    private val attendanceMode: AttendanceMode,
    private val repo: HsmsRepository,
    private val studentPhotoSource: String,
    private val wardenPhotoSource: String
) {
    suspend fun execute(): ApiResult<BaseApiModel> {
        // Both encodings run before safeApiCall is entered, not inside its block.
        val studentPhotoStr = studentPhotoSource.getBase64FromPath()
        val wardenPhotoStr = wardenPhotoSource.getBase64FromPath()

        return safeApiCall(repo.applicationContext, BaseApiModel::class.java) {
            // With no stored user this is null, and Gson's addProperty then writes JSON null for
            // both WardenID and SSOId.
            val wardenId = SessionManager.getUser(repo.applicationContext)?.ssoId
            val params = JsonObject().apply {
                addProperty("WardenID", wardenId)
                addProperty("HostelID", SessionManager.getUser(repo.applicationContext)?.hostelId)
                addProperty("WarednAtt", "P")
                addProperty("StudentCount", studentCount)
                // The enum constant's name, not its ordinal, is sent as attendTime.
                addProperty("attendTime", attendanceMode.name)
                addProperty("SSOId", wardenId)
                addProperty("latitude", latitude)
                addProperty("longitude", longitude)
                addProperty("StudentPhotoStr", studentPhotoStr)
                addProperty("WardenPhotoStr", wardenPhotoStr)
            }
            repo.apiService.submitWardenAttendance(params)
        }
    }
}
