/*
 * Submits a ready-built attendance JSON payload unchanged through submitAttendanceV3, with
 * safeApiCall told to read the reply as BaseApiModel.
 */
package app.repo

import api.safeApiCall
import app.model.BaseApiModel
import com.google.gson.JsonElement

class AttendanceSubmit(
    private val payload: JsonElement,
    private val repository: HsmsRepository
) {
    suspend fun submit(): ApiResult<BaseApiModel> = safeApiCall(repository.applicationContext, BaseApiModel::class.java) {
        repository.apiService.submitAttendanceV3(payload)
    }
}
