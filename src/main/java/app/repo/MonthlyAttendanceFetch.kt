/*
 * Requests one hostel's attendance list for a given month and year, expecting a
 * MonthlyAttandanceListResponse through safeApiCall.
 */
package app.repo

import api.safeApiCall
import app.model.MonthlyAttandanceListResponse
import util.asInput

class MonthlyAttendanceFetch(
    private val repository: MonthlyAttandanceRepository,
    private val hostelId: Int,
    private val month: String,
    private val year: String,
) {
    /**
     * The !! throws NullPointerException when the repository's context is null, before any request
     * runs.
     */
    suspend fun fetch() = safeApiCall(repository.context!!, MonthlyAttandanceListResponse::class.java) {
        repository.apiService.getMonthlyAttendanceList(hashMapOf(
            "month" to month.asInput(),
            "hostalId" to hostelId.asInput(),
            "year" to year.asInput(),
        ))
    }
}
