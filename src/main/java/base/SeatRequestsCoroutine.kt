package base

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.studentApproval.SeatAllotmentFragment

/** Shows the fragment's seat requests as its rows, and the no-data row when there are none. */
class SeatRequestsCoroutine(private val fragment: SeatAllotmentFragment) {
    fun run() {
        fragment.studentGroup.setState(Resource.success(ArrayList(fragment.seatRequests)))
        fragment.noDataGroup.setState(Resource.success(if (fragment.seatRequests.isEmpty()) listOf(SeatAllotmentFragment.INITIAL_VALUE) else emptyList()))
    }
}
