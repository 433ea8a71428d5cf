/*
 * Part of the backend stand-in (see Backend.kt): the forms, session management (sessions and SQMF)
 * and student-admission endpoints (with the gateway's family lookup), answered from the "forms" part of seed.json. Submitted sessions
 * and SQMF forms are kept in memory and show up in the later history lists. The portal's form pages (FillForm, SubmitForm) are
 * plain HTML: a filled form is kept as a report of its form and shows in the report list and the form's view page.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate

class FormsRoutes(seed: JsonObject) {

    private val data = seed["forms"].asJsonObject
    private val sessions = JsonArray()
    private val sqmfForms = JsonArray()
    private val reports = data["reports"].asJsonArray.deepCopy()

    /** The action, with its controller, must be one of these; other controllers' actions of the same name go elsewhere. */
    fun handles(path: String) = path.split('/').takeLast(2).joinToString("/") in ACTIONS || path.contains(FAMILY)

    fun route(path: String, query: Map<String, String>, body: String): Pair<Int, JsonElement> {
        if (path.contains(FAMILY)) return family(path.substringAfter(FAMILY))
        val action = path.substringAfterLast('/')
        return 200 to when (action) {
            "getFormsByFlag" -> ok("FromList", list("forms").filter { it["FormType"].asString == query["flag"] })
            "getInspecitonList" -> ok("InspectionListResponse", reports.map { it.asJsonObject }
                .filter { it["SsoId"].asString.equals(query["ssoID"], true) && it["Id"].asString == query["fromType"] })
            "getSessionYears" -> ok("SessionYears", list("sessionYears"))
            "getSessionCodes" -> ok("SessionCodes", list("sessionCodes").filter { it["Year"].asString == query["Year"] })
            "getSessionMaster" -> ok("SessionMaster", master(query["Flag"], query["DistID"], query["BlockID"]))
            "SessionStudentList", "AllStudentAttendanceList" ->
                ok("StudentAttendanceList", list("students").filter { it["HostelID"].asString == query["HostelID"] })
            "submitSession" -> submitSession(JsonParser.parseString(body).asJsonObject)
            "SessionHistory" -> ok("SessionHistory", sessions.map { it.asJsonObject }.filter { it["Hostel_ID"].asString == query["HostelID"] })
            "submitSQMF" -> JsonParser.parseString(body).asJsonObject.let { form ->
                sqmfForms.add(named(form))
                ok("SQMFSubmission", listOf(result("SQMF data submitted successfully.")))
            }
            "SQMFHistory" -> ok("SQMFHistory", sqmfForms.map { it.asJsonObject }.filter { it["addedBy"]?.asString.equals(query["ssoID"], true) })
            "AppMasterData" -> envelope(true, "Success", data["admissionMaster"])
            "AppHostelMasterData" -> envelope(true, "Success", JsonObject().apply {
                add("HOSTEL_TYPE", data["hostelTypes"])
                for ((key, rows) in listOf("DISTRICT" to "districts", "BLOCK" to "blocks", "HOSTEL" to "hostels")) add(key, data[rows])
            })
            else -> error("unreachable")
        }
    }

    /**
     * The portal's form pages. FillForm with source "View" shows the user's reports of the form, read-only, with a print
     * button (window.print, which the app hands to its print bridge); otherwise it shows the form to fill, with an image
     * input. SubmitForm keeps the filled form as a report of the form named and confirms it.
     */
    fun page(path: String, params: Map<String, String>): String? {
        val form = list("forms").firstOrNull { it["FormName"].asString == params["FormName"] }
            ?: return html("Form not found", "<p>No form named ${esc(params["FormName"])}.</p>")
        val user = params["Ssouser"].orEmpty()
        return when (path.removePrefix(PAGES)) {
            "FillForm" -> if (params["source"] == "View") {
                val rows = reports.map { it.asJsonObject }.filter { it["Id"].asInt == form["Id"].asInt && it["SsoId"].asString.equals(user, true) }
                html(form["FormName"].asString, rows.joinToString("") { row ->
                    "<dl>" + FIELDS.joinToString("") { (key, label) -> "<dt>$label</dt><dd>${esc(row[key]?.asString)}</dd>" } + "</dl>"
                }.ifEmpty { "<p>No reports filed.</p>" } + "<button onclick=\"window.print()\">Print</button>")
            } else html(form["FormName"].asString, "<form method=\"post\" action=\"${PAGES}SubmitForm\">" +
                listOf("FormName", "Ssouser").joinToString("") { "<input type=\"hidden\" name=\"$it\" value=\"${esc(params[it])}\">" } +
                FIELDS.joinToString("") { (key, label) -> "<label>$label <input name=\"$key\"></label><br>" } +
                "<label>Photos <input type=\"file\" name=\"Photos\" accept=\"image/*\" multiple></label><br>" +
                "<button type=\"submit\">Submit</button></form>")
            "SubmitForm" -> {
                if (params["HostelId"].isNullOrBlank()) return html("Not submitted", "<p>Hostel ID is required.</p>")
                reports.add(JsonObject().apply {
                    addProperty("Id", form["Id"].asInt)
                    addProperty("FormName", form["FormName"].asString)
                    for ((key, _) in FIELDS) addProperty(key, params[key].orEmpty())
                    addProperty("SsoId", user)
                })
                html("Submitted", "<p>${esc(form["FormName"].asString)} submitted.</p><button onclick=\"window.print()\">Print</button>")
            }
            else -> null
        }
    }

    private fun html(title: String, body: String) =
        "<!DOCTYPE html><html><head><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>"

    private fun esc(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** A submitted SQMF form as its history row: the form with the names of its hostel, district and block. */
    private fun named(form: JsonObject) = form.deepCopy().apply {
        list("hostels").firstOrNull { it["Hostel_ID"].asString == form["hostelID"]?.asString }?.let { addProperty("hostelName", it["Hostel_Name"].asString) }
        // the app sends the district's and block's names under districtID and blockID
        add("districtName", form["districtID"])
        add("blockName", form["blockID"])
    }

    /** getSessionMaster: Flag 1 lists the districts, 2 the blocks of DistID, 3 the hostels of BlockID. */
    private fun master(flag: String?, distId: String?, blockId: String?): List<JsonObject> = when (flag) {
        "1" -> list("districts")
        "2" -> list("blocks").filter { it["DISTRICT_ID"].asString.toDouble().toInt().toString() == distId }
        "3" -> list("hostels").filter { it["Block_ID"].asString == blockId }
        else -> emptyList()
    }

    /** A session's attendance: needs a hostel, a code and at least one student; stored for SessionHistory. */
    private fun submitSession(request: JsonObject): JsonElement {
        val students = request["StudentList"]?.asJsonArray ?: JsonArray()
        if (request["Session_Code"]?.asString.isNullOrEmpty() || students.size() == 0) {
            return envelope(false, "Session code and students are required", null)
        }
        val present = students.count { it.asJsonObject["Is_Present"].asInt == 1 }
        val seekh = students.count { it.asJsonObject["Is_Seekh"].asInt == 1 }
        sessions.add(JsonObject().apply {
            addProperty("STID", sessions.size() + 1)
            addProperty("Hostel_ID", request["Hostel_Id"].asInt)
            for ((from, to) in listOf("Session" to "Session", "Session_Code" to "SessionCode",
                "Session_Conducted" to "SessionConducted", "Session_Duration" to "SessionDuration", "Feedback" to "Feedback",
                "By" to "AddedBy")) add(to, request[from])
            // the day as a date-time, the form the history's rows read
            addProperty("SessionDate", request["Session_Date"].asString + "T00:00:00")
            addProperty("AddedOn", "${LocalDate.now()}T00:00:00")      // the day it was sent
            addProperty("Attn_Month", request["Attn_Month"].asInt)
            addProperty("Total_Students", students.size())
            addProperty("Present_Students", present)
            addProperty("Absent_Students", students.size() - present)
            addProperty("Present_Seekh", seekh)
            addProperty("Absent_Seekh", students.size() - seekh)
        })
        return ok("SessionSubmission", listOf(result("Session submitted successfully!")))
    }

    /** The gateway's family lookup by family ID: the members as a bare list, or 404 for an unknown family. */
    private fun family(familyId: String): Pair<Int, JsonElement> =
        data["families"].asJsonObject[familyId]?.let { 200 to it } ?: (404 to envelope(false, "Family not found", null))

    private fun list(key: String): List<JsonObject> = data[key].asJsonArray.map { it.asJsonObject }

    private fun result(message: String) = JsonObject().apply { addProperty("ResultMessage", message) }

    private fun ok(key: String, rows: List<JsonObject>) =
        envelope(true, "Success", JsonObject().apply { add(key, JsonArray().apply { rows.forEach(::add) }) })


    companion object {
        const val PAGES = "/DynamicForm/"
        private val FIELDS = listOf("HostelId" to "Hostel ID", "WardenName" to "Warden name", "StudentName" to "Student name", "Detail" to "Detail")
        private const val FAMILY = "/action/fetchJayFamily/"
        private val ACTIONS = listOf("getFormsByFlag", "getInspecitonList", "getSessionYears", "getSessionCodes", "getSessionMaster",
            "SessionStudentList", "AllStudentAttendanceList", "submitSQMF", "SQMFHistory", "AppMasterData", "AppHostelMasterData").map { "Hostel_UnMobileApp/$it" }.toSet() +
            listOf("getSessionCodes", "submitSession", "SessionHistory").map { "Hostel_MobileApp/$it" }
    }
}
