/*
 * Fetches the details of one student application by its id and posts the reply to the seat
 * allotment view model. Unlike most jobs here, it hands the result over with postValue.
 */
package app.viewmodel.jobs

import android.util.Log
import app.repo.StudentApplicationDetailFetch
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudentApplicationDetailsCoroutine(
    val viewModel: SeatAllotmentViewModel,
    val getStudentApplicationDetail: String,
    val studentAppicationId: Int
) {

      suspend fun run(){

          val repository = viewModel.seatAllotmentRepository
          // The id comes first in this constructor, ahead of the repository and URL.
          val fetchStudentApplicationDetails = StudentApplicationDetailFetch(studentAppicationId, repository, getStudentApplicationDetail)
          // The fetch runs on IO; the result is posted to the main thread after withContext returns.
          val response = withContext(Dispatchers.IO) { fetchStudentApplicationDetails.fetch() }

          Log.e("Response", response.message.toString())

          // If two runs post before the main thread delivers, LiveData keeps only the last value.
          viewModel.mutableActionDetails.postValue(response)


      }
}
