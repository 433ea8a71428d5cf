/*
 * Fetches the student application list, and on success with a list present, re-posts it sorted by
 * last-class percentage, highest first. Any other outcome is posted as it came.
 */
package app.viewmodel.jobs

import app.model.StudentApplicationListResponse
import app.repo.StudentApplicationListFetch
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudentApplicationListCoroutine(
    val viewModel: SeatAllotmentViewModel,
    val getStudentApplicationList: String
) {

      suspend fun run(){

          val seatAllotmentRepository = viewModel.seatAllotmentRepository
          val fetchStudentApplicationList = StudentApplicationListFetch(seatAllotmentRepository, getStudentApplicationList)
          val response = withContext(Dispatchers.IO) { fetchStudentApplicationList.execute() }
          // Only a successful reply is sorted; loading or error replies pass through unchanged.
          if(response.status == ResourceStatus.SUCCESS){
              // A null data field or a null list both lead to the else branch that follows.
              val list = (response.data as StudentApplicationListResponse?)?.studentAppicationList

              if(list != null){
                  // Highest score of the last class first
                  val sortedList = list.sortedWith(ApplicationScoreComparator())
                  // sortedWith is stable, so applications with equal scores, including unparsable
                  // ones that count as 0.0, keep the order they were fetched in.
                  var listResponseNew = StudentApplicationListResponse(ArrayList(sortedList))
                  viewModel.mutableSeatAllotments.postValue(Resource.success(listResponseNew))
              }else{
                  // A successful reply with no list is forwarded without sorting.
                  viewModel.mutableSeatAllotments.postValue(response)
              }
          }else{
              viewModel.mutableSeatAllotments.postValue(response)
          }

    }
}
