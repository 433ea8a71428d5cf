/*
 * Serializes a fully filled AttendanceRequest with Gson, checks top-level and nested student
 * values by their JSON keys, and checks that reading the same JSON back gives an object equal to
 * the one sent.
 */
package com.fenvetro.worksschememonitoring.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session attendance body goes to the backend under the property names the server reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendanceRequestJsonTest {
    @Test
    fun attendanceRequestKeepsServerNamesAndStudents() {
        // The two students differ in their second, third and fourth arguments, so a swap or a lost
        // entry in the list shows in the round trip.
        val request = AttendanceRequest(
            7, "Life skills", "2026-12-01", "S1", "Yes", "60", "Good", 12, "u1", "Asha", "900000",
            listOf(Student(7, 101, 1, 0, "u1"), Student(7, 102, 0, 1, "u1"))
        )
        val json = JsonParser.parseString(Gson().toJson(request)).asJsonObject
        assertEquals(7, json["Hostel_Id"].asInt)
        assertEquals("S1", json["Session_Code"].asString)
        // Index 1 is the second student, so this also checks that the list keeps its order.
        assertEquals(102, json["StudentList"].asJsonArray[1].asJsonObject["Student_Id"].asInt)
        // Reading back through the same keys fails if a field is written under one name and read
        // under another.
        assertEquals(request, Gson().fromJson(json, AttendanceRequest::class.java))
    }
}
