/*
 * Fetches a student attendance list: the hostel and date values fixed at construction go as a
 * query map through safeApiCall on each invoke.
 */
package app.repo

import api.safeApiCall
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.SessionStudentDetailResponse
import java.util.HashMap

class ClassesWithStudentFetch(
    private val repo: SessionRepository,
    private val hostelId: String,
    private val fromDate: String
) {
    // Fetch student attendance list from API
    suspend operator fun invoke(): Resource<SessionStudentDetailResponse> {
        return safeApiCall(repo.context, SessionStudentDetailResponse::class.java) {
            // Both strings are sent as given; nothing here checks for empty values.
            val query = HashMap<String, String>().apply {
                put("HostelID", hostelId)
                put("FromDate", fromDate)
            }
            repo.apiService.getUnitAllStudentAttendanceList(query)
        }
    }
}
