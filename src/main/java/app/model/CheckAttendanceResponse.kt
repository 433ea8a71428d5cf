package app.model

import ga.b_2
import java.util.ArrayList

/**
 * responseData defaults to null when the list is not supplied, so callers must handle null as well
 * as empty.
 */
data class CheckAttendanceResponse(
    @b_2("ResponseData")
    val responseData: ArrayList<ResponseData>? = null
)
