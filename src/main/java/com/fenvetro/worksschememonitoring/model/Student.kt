/*
 * One student's attendance entry, carried in AttendanceRequest's StudentList.
 */
package com.fenvetro.worksschememonitoring.model

data class Student(
    val Hostel_Id: Int,
    val Student_Id: Int,
    val Is_Present: Int,
    val Is_Seekh: Int,
    val By: String
)
