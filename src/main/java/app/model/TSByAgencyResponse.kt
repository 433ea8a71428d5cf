package app.model

import ga.b_2

/**
 * Not Parcelable, unlike the other list wrappers. Callers must treat a null list separately from
 * an empty one.
 */
data class TSByAgencyResponse (
    @b_2("TSbyAgency")
    val tsByAgencyData: ArrayList<TSbyAgencyData>? = null
)
