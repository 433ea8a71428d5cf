/*
 * Fetches the monthly attendance report for one training session with a token, logs the reply's
 * message, and stores the whole reply in the monthly attendance view model.
 */
package app.viewmodel.jobs

import android.util.Log
import app.repo.MonthlyAttendanceFetch
import com.fenvetro.worksschememonitoring.viewmodel.MonthlyAttandanceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonthlyAttendanceListCoroutine(
    val viewModel: MonthlyAttandanceViewModel,
    val getMonthlyReportUrl: String,
    val trainingSessionId: Int,
    val token: String
) {

      suspend fun run(){

          val repository = viewModel.repository
          val fetchMonthlyAttendance = MonthlyAttendanceFetch(repository, trainingSessionId, getMonthlyReportUrl, token)
          val response = withContext(Dispatchers.IO) { fetchMonthlyAttendance.fetch() }

          // This runs after every fetch, whatever its outcome, and writes at error level.
          Log.e("Response", response.message.toString())

          // The assignment runs after withContext returns, so it happens on the caller's
          // dispatcher rather than on IO.
          viewModel.monthlyAttendanceMutable.value = response


      }


}
