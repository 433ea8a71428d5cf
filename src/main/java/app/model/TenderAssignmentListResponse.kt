package app.model

import ga.b_2
import java.util.ArrayList

/**
 * tenderAssignmentList defaults to null when the list is not supplied, so callers must handle null
 * as well as empty.
 */
data class TenderAssignmentListResponse(
    @b_2("TenderAssignment")
    val tenderAssignmentList: ArrayList<TenderAssignmentData>? = null
)
