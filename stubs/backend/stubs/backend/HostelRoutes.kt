/*
 * Part of the backend stand-in (see Backend.kt): the hostel management endpoints (student and
 * warden attendance, attendance reports, action points, seat applications, daily ration), answered from the
 * "hostel" and "applicationDetails" parts of seed.json. Submitted attendance, action point updates and application
 * decisions are kept in memory and show in the later lists; consumed ration comes off the item balances.
 * The hostels' details and the attendance masters (time window, classes) are there for the masters fetch.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class HostelRoutes(private val seed: JsonObject) {

    private val data = seed["hostel"].asJsonObject.deepCopy()
    /** Student attendance by "studentId/date": 1 present, 0 absent. */
    val attendance = mutableMapOf<String, Int>()
    /** Every Submit_AttendanceV3 record as it came in. */
    val attendanceRecords = mutableListOf<JsonObject>()
    val wardenAttendance = mutableListOf<JsonObject>()
    private val history = JsonArray()
    /** Seat application decisions by application id: the request's parameters. */
    val decisions = mutableMapOf<String, Map<String, String>>()

    fun handles(path: String) = path.split('/').takeLast(2).joinToString("/") in ACTIONS

    fun route(path: String, query: Map<String, String>, body: String): Pair<Int, JsonElement> {
        return 200 to when (path.substringAfterLast('/')) {
            "StudentAttendanceList", "StdAttendanceList" ->
                ok("StudentAttendanceList", students(query["HostelID"], query["Class"])
                    .map { withAttendance(it, query["fromDate"] ?: query["FromDate"]) })
            "AllStudentAttendanceList" ->
                ok("StudentAttendanceList", students(query["HostelID"], null).map { withAttendance(it, query["FromDate"]) })
            "Submit_AttendanceV3" -> submitAttendance(JsonParser.parseString(body).asJsonArray)
            "getMonthlyAttandanceList" -> monthly(query["hostalId"], query["month"], query["year"])
            "Submit_WardenAttendance" -> JsonParser.parseString(body).asJsonObject.let {
                if (it["StudentPhotoStr"]?.asString.isNullOrEmpty() || it["WardenPhotoStr"]?.asString.isNullOrEmpty()) {
                    envelope(false, "Student and warden photos are required", null)
                } else {
                    wardenAttendance.add(it)
                    envelope(true, "Attendance submitted successfully", null)
                }
            }
            "AppMasterData" -> envelope(true, "Success", JsonObject().apply {
                add("MASTER_ATTENDANCE_SETTING", data["attendanceSetting"])
                add("MASTER_CLASS", data["classes"])
            })
            "HostelDetailList" -> envelope(true, "Success", JsonObject().apply {
                add("Hostel_Details", JsonArray().apply { list("hostels").filter { it["SL_No"].asString == query["HostelID"] }.forEach(::add) })
                add("Class_Details", JsonArray().apply {
                    students(query["HostelID"], null).groupBy { it["Class_ID"].asInt }.forEach { (classId, students) ->
                        add(JsonObject().apply {
                            addProperty("Available_Students_InClass", students.size)
                            addProperty("HostelID", query["HostelID"]?.toIntOrNull())
                            addProperty("Class_ID", classId)
                            addProperty("Class_Name", students.first()["Class_Name"].asString)
                        })
                    }
                })
            })
            "getwardenactionpoints" -> ok("actionPoints", list("actionPoints").filter { it["HostelId"].asString == query["hostelID"] })
            "getActionStatus" -> ok("ActionStatus", list("actionStatus"))
            "updateActionPoint" -> updateActionPoint(query)
            "getActionPointHistory" -> ok("ActionHistory", history.map { it.asJsonObject }.filter { it["ActionPointID"].asString == query["actionID"] })
            "getItemTypeMasterData" -> ok("ItemTypes", list("itemTypes"))
            "getItemSubCategoryMasterData" -> ok("ItemSubCategory", list("subCategories").filter { it["ItemTypeId"].asString == query["ItemTypeId"] })
            "getHostelDetail" -> ok("HostelDetails", listOf(hostelDetail(query["HostelID"])))
            "DailyRationConsumptionList" -> envelope(true, "Success", JsonObject().apply {
                add("HostelDetails", JsonArray().apply { add(hostelDetail(query["HostelID"])) })
                add("RationList", JsonArray().apply {
                    list("rationItems").filter { it["ItemTypeId"].asString == query["ItemTypeId"] && it["SubCatID"].asString == query["SubCatID"] }
                        .forEach { add(it) }
                })
            })
            "Submit_DailyRationConsumption" -> submitConsumption(JsonParser.parseString(body).asJsonObject)
            "getHostelStudentApplicationList" -> ok("HostelStudentApplicationList", pendingApplications(query["ssoID"]))
            "getStudentApplicationDetail" -> ok("ApplicationDetails", pendingApplications(null)
                .filter { it["Applicant_Student_Id"].asString == query["applicationID"] && it["HostelId"].asString == query["hostelId"] }
                .map(::applicationDetail))
            "getUpdatedStudentApplication" -> decideApplication(query)
            else -> error("unreachable")
        }
    }

    /** Applications to the hostel of the signed-in warden (all hostels for null) that await a decision. */
    private fun pendingApplications(ssoId: String?): List<JsonObject> {
        val hostel = ssoId?.let { id -> seed["appUsers"].asJsonObject["Hostel_MobileAppLogin"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["sso_id"].asString == id }?.get("hostel_id")?.asString }
        return list("applications").filter { it["Applicant_Student_Id"].asString !in decisions && (ssoId == null || it["HostelId"].asString == hostel) }
    }

    /** Approve (flag 12), reject (13) or object (8): the application leaves the pending list; reject and objection need a reason. */
    private fun decideApplication(query: Map<String, String>): JsonElement {
        val application = pendingApplications(null).firstOrNull {
            it["Applicant_Student_Id"].asString == query["applicationID"] && it["HostelId"].asString == query["hostalId"]
        }
        val flag = query["flag"]
        if (application == null || flag !in listOf("12", "13", "8")) return envelope(false, "No pending application", null)
        if (flag != "12" && query["actionMesg"].isNullOrBlank()) return envelope(false, "A reason is required", null)
        decisions[query["applicationID"]!!] = query
        return ok("ApplicationDetails", listOf(applicationDetail(application)))
    }

    private fun applicationDetail(application: JsonObject) = seed["applicationDetails"].asJsonArray.map { it.asJsonObject }
        .first { it["ApplicationID"].asString == application["Applicant_Student_Id"].asString }

    private fun students(hostelId: String?, classId: String?) = list("students")
        .filter { it["HostelID"].asString == hostelId && (classId == null || it["Class_ID"].asString == classId) }

    private fun withAttendance(student: JsonObject, date: String?) = student.deepCopy().apply {
        attendance["${student["Student_Id"].asString}/$date"]?.let { addProperty("Is_Attend", it) }
    }

    /** One record a student; each must name a student of the hostel and a date. */
    private fun submitAttendance(records: JsonArray): JsonElement {
        val known = list("students").map { it["Student_Id"].asString }.toSet()
        val rows = records.map { it.asJsonObject }
        if (rows.isEmpty() || rows.any { it["Student_Id"].asString !in known || it["attendanceDate"].asString.isEmpty() }) {
            return envelope(false, "Invalid attendance data", null)
        }
        rows.forEach {
            attendanceRecords.add(it)
            attendance["${it["Student_Id"].asString}/${it["attendanceDate"].asString}"] = it["isAttend"].asInt
        }
        return envelope(true, "Attendance submitted successfully", null)
    }

    /** A row a class and day of the month that has attendance: total, present and absent. */
    private fun monthly(hostelId: String?, month: String?, year: String?): JsonElement {
        val classes = list("students").filter { it["HostelID"].asString == hostelId }.groupBy { it["Class_ID"].asInt }
        val rows = attendance.keys.map { it.substringAfter('/') }.distinct().sorted()
            .filter { date -> date.split('-').let { it.size == 3 && it[0] == year && it[1].toIntOrNull() == month?.toIntOrNull() } }
            .flatMap { date ->
                classes.map { (classId, students) ->
                    val present = students.count { attendance["${it["Student_Id"].asString}/$date"] == 1 }
                    JsonObject().apply {
                        addProperty("Class_ID", classId)
                        addProperty("Class_Name", students.first()["Class_Name"].asString)
                        addProperty("Attn_Date", date)
                        addProperty("TotalStudents", students.size)
                        addProperty("PresentStudents", present)
                        addProperty("AbsentStudents", students.size - present)
                    }
                }
            }
        return ok("MonthlyAttandanceListResponse", rows)
    }

    private fun updateActionPoint(query: Map<String, String>): JsonElement {
        val point = list("actionPoints").firstOrNull { it["HostelActionId"].asString == query["actionID"] }
        val status = list("actionStatus").firstOrNull { it["StatusID"].asString == query["statusID"] }
        if (point == null || status == null || query["comment"].isNullOrBlank()) {
            return envelope(false, "Action point, status and comment are required", null)
        }
        point.addProperty("ActionStatus", status["StatusID"].asInt)
        point.addProperty("StatusText", status["StatusText"].asString)
        point.addProperty("HostelComment", query["comment"])
        history.add(JsonObject().apply {
            addProperty("ID", history.size() + 1)
            addProperty("Comment", query["comment"])
            addProperty("Status", status["StatusText"].asString)
            addProperty("StatusUpdatedBy", query["updatedBy"])
            addProperty("SSOID", query["ssoID"])
            addProperty("ActionPointID", point["HostelActionId"].asInt)
            addProperty("InspectionID", point["HostelInspId"].asInt)
            addProperty("StatusUpdatedOn", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS")))
        })
        return ok("updateActionPoint", listOf(JsonObject().apply { addProperty("ResultMessage", "Status updated and tracked successfully!") }))
    }

    /** The hostel's students and how many are marked present today. */
    private fun hostelDetail(hostelId: String?) = JsonObject().apply {
        val students = students(hostelId, null)
        val today = java.time.LocalDate.now().toString()
        val present = students.count { attendance["${it["Student_Id"].asString}/$today"] == 1 }
        addProperty("SL_No", hostelId?.toIntOrNull() ?: 0)
        addProperty("TotalStudents", students.size)
        addProperty("PresentStudnets", present)
        addProperty("AbsentStudents", students.size - present)
        addProperty("toDate", today)
        addProperty("toDay", java.time.LocalDate.now().dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH))
    }

    /** A day's consumption: each item's consumed quantity comes off its balance; more than the balance needs a remark. */
    private fun submitConsumption(request: JsonObject): JsonElement {
        val items = request["eRationConsList"].asJsonArray.map { it.asJsonObject }
        val stock = list("rationItems").associateBy { it["ItemId"].asInt }
        if (items.isEmpty() || items.any { it["ItemId"].asInt !in stock }) return envelope(false, "Invalid ration items", null)
        val over = items.filter { (it["TotalActualCons"]?.takeIf { c -> !c.isJsonNull }?.asDouble ?: 0.0) > stock.getValue(it["ItemId"].asInt)["BalQty"].asDouble }
        if (over.any { it["Remarks"]?.takeIf { r -> !r.isJsonNull }?.asString.isNullOrBlank() }) {
            return envelope(false, "A remark is required when consumption exceeds the balance", null)
        }
        items.forEach {
            val item = stock.getValue(it["ItemId"].asInt)
            item.addProperty("BalQty", item["BalQty"].asDouble - (it["TotalActualCons"]?.takeIf { c -> !c.isJsonNull }?.asDouble ?: 0.0))
        }
        return envelope(true, "Ration consumption submitted successfully", null)
    }

    private fun list(key: String): List<JsonObject> = data[key].asJsonArray.map { it.asJsonObject }

    private fun ok(key: String, rows: List<JsonObject>) =
        envelope(true, "Success", JsonObject().apply { add(key, JsonArray().apply { rows.forEach(::add) }) })


    companion object {
        val ACTIONS = listOf("StudentAttendanceList", "StdAttendanceList", "AllStudentAttendanceList", "Submit_AttendanceV3",
            "getMonthlyAttandanceList", "Submit_WardenAttendance", "getwardenactionpoints", "getActionStatus", "updateActionPoint",
            "getActionPointHistory", "getHostelStudentApplicationList", "getStudentApplicationDetail", "getUpdatedStudentApplication", "getItemTypeMasterData", "getItemSubCategoryMasterData",
            "getHostelDetail", "DailyRationConsumptionList", "Submit_DailyRationConsumption", "AppMasterData", "HostelDetailList").map { "Hostel_MobileApp/$it" }.toSet()
    }
}
