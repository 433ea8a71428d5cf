package app.repo

import api.safeApiCall
import app.model.BaseApiModel
import com.google.gson.e_2

class AttendanceSubmit(
    private val payload: e_2,
    private val repository: HsmsRepository
) {
    suspend fun submit(): ApiResult<BaseApiModel> = safeApiCall(repository.context, BaseApiModel::class.java) {
        // The payload is passed through unchanged; this class builds no request body of its own.
        repository.apiService.submitAttendanceV3(payload)
    }
}
