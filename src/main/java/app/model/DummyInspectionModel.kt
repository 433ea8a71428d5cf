/*
 * Groups inspection records under a date, with a mutable expanded flag.
 */
package app.model

data class DummyInspectionModel(
    val date: String? = null,
    val inspectionList: ArrayList<WorkInspectionData>? = null,
    var isExpended: Boolean = false
)
