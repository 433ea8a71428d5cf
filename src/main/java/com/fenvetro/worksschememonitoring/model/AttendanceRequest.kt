/*
 * Request data for one hostel session: the session details, facilitator contact, month and a list
 * of Student records.
 */
package com.fenvetro.worksschememonitoring.model

data class AttendanceRequest(
    val Hostel_Id: Int,
    val Session: String,
    val Session_Date: String,
    val Session_Code: String,
    val Session_Conducted: String,
    val Session_Duration: String,
    val Feedback: String,
    val Attn_Month: Int,
    val By: String,
    val FacilatorName: String,
    val FacilatorPhone: String,
    val StudentList: List<Student>
)
