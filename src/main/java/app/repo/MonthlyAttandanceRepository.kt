/*
 * Holds the possibly null Context and the ApiService that MonthlyAttendanceFetch reads.
 */
package app.repo

import android.content.Context
import api.ApiService

class MonthlyAttandanceRepository(
    val context: Context?,
    val apiService: ApiService
)
