/*
 * Stand-in for the works-monitoring endpoints of the backend (SM_MobileAppApi), part of the
 * backend stand-in: the works in seed.json under "works", filtered by the list requests'
 * parameters; each submission is stored under its work and seen by the matching list.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URLEncoder
import java.time.LocalDate
import java.util.Base64

class WorksRoutes(seed: JsonObject, private val url: String) {

    private val works: JsonArray = seed["works"]?.asJsonObject?.get("works")?.asJsonArray ?: JsonArray()

    /** The works module's masters: milestones, schemes by sector, filter masters, the app version. */
    private val master: JsonObject = seed["works"]?.asJsonObject ?: JsonObject()

    /** Rows stored per list endpoint: seeded ones first, then the submitted ones. */
    private val lists: Map<String, JsonArray> = (PER_WORK.keys + HANDOVERS).associateWith { name ->
        seed["works"]?.asJsonObject?.get(name)?.asJsonArray?.deepCopy() ?: JsonArray()
    }

    /** The inspections' uploaded photos and the work orders' documents, by their path on this server. */
    private val uploads = mutableMapOf<String, ByteArray>()

    /** The works module's users, whose agency narrows the TS list. */
    private val users = seed["appUsers"]?.asJsonObject?.get("SM_MobileAppLogin")?.asJsonArray ?: JsonArray()

    /** The SSO users, whose name and designation an inspection they send is listed under. */
    private val ssoUsers = seed["ssoUsers"]?.asJsonArray ?: JsonArray()

    /** The answer for [action] (the path's last part), or null when it is not a works endpoint. */
    fun route(action: String, query: Map<String, String>, body: String): JsonElement? = when (action) {
        "WorkMonitoringList" -> data(action, filter(query))
        // the tender list names each work's tender status as the masters do
        "TenderAssignment" -> data(action, withStatusNames(filter(query)))
        "TSbyAgency" -> tsByAgency(query)
        "TenderAssignment_EditScreenData" -> data(action, withStatusNames(filter(mapOf("ProposalWorkID" to query["ProposalWorkID"].orEmpty().ifEmpty { "-" }))).onEach { it.asJsonObject.withMasters() })
        "WorkDetailsById" -> data(action, JsonArray().apply {
            works.map { it.asJsonObject }.filter { it["ProposalWorkID"].asString == query["ProposalWorkID"] }.forEach { work ->
                add(work.deepCopy().withMasters().apply { addProperty("TotalExpenditure", rowsOf("WorkMonitoring_ExpenditureList", work).sumOf { it.amount("Amount") }) })
            }
        })
        "Dashboard_Combined_Data" -> dashboard(filter(query.mapKeys { if (it.key == "Agency_ID") "Work_AgencyId" else it.key }).map { it.asJsonObject })
        "AppMilestoneMaster" -> data("MASTER_MILESTONE", master["milestones"].asJsonArray)
        "AppSchemeMasterBySector" -> data("MASTER_SCHEME", JsonArray().apply {
            master["schemes"].asJsonArray.filter { it.asJsonObject["Sector_ID"].asString == query["Sector_ID"] }.forEach { add(it) }
        })
        "AppMasterData" -> envelope(true, "Success", master["masters"])
        in PER_WORK -> {
            val (key, idParam) = PER_WORK.getValue(action)
            val id = query[idParam].orEmpty()
            val by = query["InspectionBy"]
            val assignment = query["TenderAssignmentID"]
            data(key, JsonArray().apply {
                lists.getValue(action).map { it.asJsonObject }
                    .filter { it["ProposalWorkID"]?.asString == id }
                    .filter { by == null || it["InspectionBy"]?.asString == by }
                    .filter { assignment.isNullOrEmpty() || it["TenderAssignmentID"]?.asString == assignment }
                    .forEach { add(it) }
            }.let { if (action == "TenderAssignment_DetailList") withStatusNames(it) else it })
        }
        in SUBMITS -> submit(action, JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject)
        else -> null
    }

    /** Works whose fields equal every non-empty parameter that names one of their fields; Work_Name matches a part. */
    private fun filter(query: Map<String, String>): JsonArray = JsonArray().apply {
        works.map { it.asJsonObject }.filter { work ->
            query.all { (key, value) ->
                val field = work[key]
                when {
                    value.isEmpty() || field == null || field.isJsonNull -> true
                    key == "Work_Name" -> field.asString.contains(value, ignoreCase = true)
                    else -> field.asString == value
                }
            }
        }.forEach { add(it) }
    }

    /**
     * The works of the signed-in user's agency (SSOId) that pass the filters, each with its approval
     * status as the text of the approval-status master; a state-level user's (primary role 9) span
     * every agency, narrowed by the one the request sends.
     */
    private fun tsByAgency(query: Map<String, String>): JsonElement {
        val user = users.map { it.asJsonObject }.firstOrNull { it["sso_id"].asString.equals(query["SSOId"], true) }
            ?: return envelope(false, "Unauthorised user", null)
        val agency = if (user["primaryRole"].asInt == STATE_LEVEL) query["Work_AgencyId"].orEmpty() else user["Scheme_Agency_ID"].asString
        val statuses = master["masters"].asJsonObject["MASTER_APPROVAL_STATUS"].asJsonArray.map { it.asJsonObject }
        return data("TSbyAgency", JsonArray().apply {
            filter(query + ("Work_AgencyId" to agency)).forEach { work ->
                add(work.deepCopy().asJsonObject.apply {
                    add("ApprovalStatus", statuses.first { it["ProposalStatusId"].asString == work.asJsonObject["ApprovalStatus"].asString }["Status"])
                })
            }
        })
    }

    private fun submit(action: String, request: JsonObject): JsonElement {
        val (list, fields) = SUBMITS.getValue(action)
        val workId = (request["ProposalWorkID"] ?: request["WorkID"] ?: request["workID"])?.asString
        val work = works.map { it.asJsonObject }.firstOrNull { it["ProposalWorkID"].asString == workId }
            ?: return envelope(false, "No such work: $workId", null)
        val row = JsonObject().apply {
            addProperty("ProposalWorkID", workId)
            addProperty("Work_Name", work["Work_Name"].asString)
            addProperty("Date", LocalDate.now().toString())
            fields.forEach { (from, to) -> request[from]?.let { add(to, it) } }
        }
        when (action) {
            "Submit_WorkInspection" -> request["WorkInspectionRemark"]?.asJsonArray?.firstOrNull()?.asJsonObject?.let {
                row.add("Remark", it["InspectionRemark"])
                // each photo is kept and served at a URL of its own; the history reads them separated by commas
                row.addProperty("Photo", it["WorkInspectionPhoto"]?.asJsonArray?.joinToString(",") { photo -> keepPhoto(photo.asJsonObject) }.orEmpty())
                // the app's users inspect as the executing agency (InspectionBy 0, the first type);
                // the history names the inspector, the SSO user who sent it (AddedBy), and the designation
                row.addProperty("InspectionBy", "0")
                ssoUsers.map { it.asJsonObject }.firstOrNull { it["UserName"].asString.equals(request["AddedBy"]?.asString, true) }?.let { user ->
                    row.add("inspectionBy", user["displayName"])
                    row.add("inspectorDesignation", user["designation"])
                }
            }
            // the history and the work name the status and the milestone as the masters do; the work is last updated that day
            "Submit_WorkMonitoring_UpdateStatus" -> {
                row.add("WorkStatus", masterName(master["masters"].asJsonObject["MASTER_WORK_STATUS"].asJsonArray, "WorkStatusID", request["ProposalStatusId"], "WorkStatus"))
                row.add("WorkMilestoneName", masterName(master["milestones"].asJsonArray, "WorkMilestoneId", request["WorkMilestoneId"], "WorkMilestoneName"))
                work.add("WorkStatus", row["WorkStatus"])
                work.add("LastUpdatedDate", row["Date"])
            }
            "Submit_WorkMonitoring_Expenditure" ->
                row.add("Month_Name", masterName(master["masters"].asJsonObject["MASTER_MONTH"].asJsonArray, "Month_Id", request["PayAmountMonthId"], "Month_Name"))
            "Submit_TSbyAgency" -> {
                // a TS issued gives the work its estimate number, as works 102 and 103 have theirs
                TS_FIELDS.forEach { (from, to) -> work.add(to, request[from]) }
                work.addProperty("EstimateNumber", "EST/$workId")
                work.addProperty("ApprovalStatus", "1")
            }
            "Submit_RevertTS" -> {
                // the reverted TS is kept in the history and leaves the work without a TS
                TS_FIELDS.forEach { (to, from) -> row.add(to, work.remove(from)) }
                row.addProperty("DepartmentTSRevert_Date", row["Date"].asString)
                row.addProperty("TSRevertId", lists.getValue("RevertedTSList").size() + 1)
                listOf("EstimateNumber", "TS_Remark", "TS_RevisionText").forEach { work.remove(it) }
                work.addProperty("ApprovalStatus", "2")
            }
            "Submit_TenderAssignmentV2" -> {
                // the app sends no status: a floated tender is Floated, else Not floated, as the masters name them
                val status = request["TenderStatus"]?.takeUnless { it.isJsonNull } ?: JsonPrimitive(if (request["IsTenderFloated"]?.asBoolean == true) 1 else 0)
                work.add("TenderStatus", status)
                row.add("TenderStatus", status)
                keep(row, "TenderAssignment_DetailList", "TenderAssignmentID", request)
                row.addProperty("IsWorkOrderExists", 0)
            }
            "Submit_WorkOrder" -> {
                keep(row, "WorkOrder_DetailList", "WorkOrderId", request)
                row.add("WorkOrderRemark", request["remark"])
                // the detail reads the status as a boolean, true for Above
                request["TenderDifferenceAmountStatus"]?.let { row.addProperty("TenderDifferenceAmountStatus", it.asString == "Above") }
                // amounts left empty in the form are kept as none, as a number column keeps them
                listOf("ApprovedAmount", "TenderDifferenceAmountInPer").filter { row[it]?.takeIf { v -> v.isJsonPrimitive }?.asString?.isEmpty() == true }.forEach { row.remove(it) }
                // the order's document (Base64) is kept and served, and the order lists its URL
                request["AssignmentDocuments"]?.asString?.takeIf { it.isNotEmpty() }?.let { document ->
                    val bytes = Base64.getDecoder().decode(document)
                    val path = "$DOCUMENTS${row["WorkOrderId"].asInt}/" + if (bytes.decodeToString(0, minOf(4, bytes.size)) == "%PDF") "document.pdf" else "document"
                    row.addProperty("AssignmentDocuments", serve(path, bytes))
                }
                lists.getValue("TenderAssignment_DetailList").map { it.asJsonObject }
                    .filter { it["TenderAssignmentID"]?.asString == request["TenderAssignmentID"]?.asString }
                    .forEach {
                        it.addProperty("IsWorkOrderExists", 1)
                        // an issued work order awards the tender (the dashboard counts the work's orders by it)
                        if (request["IsWorkOrderIssued"]?.asBoolean == true) listOf(it, work).forEach { it.addProperty("TenderStatus", 2) }
                        row.add("TenderFor", it["TenderFor"])
                        row.add("TenderAmount", it["TenderAmount"])
                    }
            }
        }
        list?.let { lists.getValue(it).add(row) }
        return envelope(true, "Saved successfully", null)
    }

    /** Keeps an uploaded photo (its file name and Base64 content) and gives the URL it is served at. */
    private fun keepPhoto(photo: JsonObject): String =
        serve("$PHOTOS${uploads.size + 1}/${URLEncoder.encode(photo["WorkInspectionPhoto_FileName"].asString, "UTF-8")}",
            Base64.getDecoder().decode(photo["WorkInspectionPhoto_Str"].asString))

    /** Keeps [bytes] at [path] of this server and gives the URL they are served at. */
    private fun serve(path: String, bytes: ByteArray): String {
        uploads[path] = bytes
        return url + path
    }

    /** The uploaded photo or document at [rawPath], if one is kept there. */
    fun upload(rawPath: String): ByteArray? = uploads[rawPath]

    /** Gives [row] its id under [idKey]: the request's own for an edit, which replaces the stored row, else the next free one. */
    private fun keep(row: JsonObject, list: String, idKey: String, request: JsonObject) {
        val rows = lists.getValue(list)
        val id = request[idKey]?.takeUnless { it.isJsonNull }?.asInt
            ?: ((rows.maxOfOrNull { it.asJsonObject[idKey]?.asInt ?: 0 } ?: 0) + 1)
        val stored = rows.iterator()
        while (stored.hasNext()) if (stored.next().asJsonObject[idKey]?.asInt == id) stored.remove()
        row.addProperty(idKey, id)
        row.addProperty("AddedOnDate", row["Date"].asString)
        row.addProperty("CurrentDate", row["Date"].asString)
    }

    /** The dashboard's counts and amounts, worked out from the works that pass the filters. */
    private fun dashboard(selected: List<JsonObject>): JsonElement {
        fun count(test: (JsonObject) -> Boolean) = selected.count(test)
        fun status(work: JsonObject) = work["WorkStatus"].asString
        fun row(vararg values: Pair<String, Number>) = JsonArray().apply { add(JsonObject().apply { values.forEach { (k, v) -> addProperty(k, v) } }) }
        val spent = selected.filter { rowsOf("WorkMonitoring_ExpenditureList", it).isNotEmpty() }
        val tsIssued = count { it["ApprovalStatus"].asString == "1" }
        val progress = listOf("AS_Issued" to selected.size, "TS_Issued" to tsIssued, "FS_Issued" to tsIssued,
            "Work_Order_Issued" to count { it["TenderStatus"].asString == "2" },
            "Work_In_Progress" to count { status(it).equals("In progress", true) },
            "Work_Completed" to count { status(it) == "Completed" },
            "UC_Adjusted" to count { rowsOf("WorkMonitoring_UCAdjustedList", it).isNotEmpty() },
            "CC_Submitted" to count { rowsOf("WorkMonitoring_CompletingCertificateList", it).isNotEmpty() },
            "Handover_Completed" to count { rowsOf(HANDOVERS, it).isNotEmpty() })
        return envelope(true, "Success", JsonObject().apply {
            add("Dash_CountList", row("RegisteredAgency" to selected.map { it["Work_AgencyId"].asString }.distinct().size,
                "TotalWorkCompleted" to count { status(it) == "Completed" }, "Totalworks" to selected.size,
                "runningscheme" to selected.map { it["SchemeId"].asString }.distinct().size))
            add("Dash_WorkProgress", row(*progress.toTypedArray()))
            add("Dash_WorkPendingStatus", row("AS_Pending" to 0, "TS_Pending" to selected.size - tsIssued, "FS_Pending" to 0,
                "WorkOrder_Pending" to tsIssued - count { it["TenderStatus"].asString == "2" },
                "WorkInProgress_Pending" to count { status(it) == "Sanctioned" }, "UC_Pending" to 0,
                "WorkCompleted_Pending" to count { status(it).equals("In progress", true) }, "CC_Pending" to 0, "Handover_Pending" to 0))
            add("Dash_FSFundTransfer", row("FS_Issued" to tsIssued, "FundTransferd" to spent.size))
            val expenditure = selected.sumOf { work -> rowsOf("WorkMonitoring_ExpenditureList", work).sumOf { it.amount("Amount") } }
            add("Dash_FSFundTransfer_Amount", row("FS_Issued_Amount" to selected.sumOf { it.amount("FS_Amount") }.toInt(),
                "FundTransferd_Amount" to expenditure.toInt(), "Total_Expenditure" to expenditure.toInt()))
            add("Dash_WorksStatus", JsonArray().apply {
                selected.groupBy { it["FYear"].asString }.forEach { (year, list) ->
                    add(JsonObject().apply {
                        addProperty("financialYear", year); addProperty("TotalWorks", list.size)
                        addProperty("Work_Completed", list.count { status(it) == "Completed" })
                    })
                }
            })
            add("Dash_DistrictWiseWorkStatus", JsonArray().apply {
                selected.groupBy { it["District_ID"].asString }.forEach { (district, list) ->
                    add(JsonObject().apply {
                        addProperty("DISTRICT_CODE", district); addProperty("DISTRICT_ENG", list[0]["Work_DistrictName"].asString)
                        addProperty("AS_Issued", list.size); addProperty("Work_Completed", list.count { status(it) == "Completed" })
                        addProperty("Work_In_Progress", list.count { status(it).equals("In progress", true) })
                    })
                }
            })
        })
    }

    private fun rowsOf(list: String, work: JsonObject) =
        lists.getValue(list).map { it.asJsonObject }.filter { it["ProposalWorkID"].asString == work["ProposalWorkID"].asString }

    private fun JsonObject.amount(key: String) = this[key]?.asString?.toDoubleOrNull() ?: 0.0

    /** The app version the AppVersion check compares with. */
    fun appVersion(): JsonElement = data("LatestVersion", master["appVersion"].asJsonArray)

    /** The work, given its scheme's name, funding source and remark from the scheme master and its department's name from the sector master. */
    private fun JsonObject.withMasters() = apply {
        listOf("Scheme_Name" to "SchemeName", "FundingSource" to "FundingSource", "SchemeRemark" to "SchemeRemark").forEach { (from, to) ->
            add(to, masterName(master["schemes"].asJsonArray, "SchemeID", this["SchemeId"], from))
        }
        add("DepartmentName", masterName(master["masters"].asJsonObject["MASTER_SECTOR"].asJsonArray, "DepartmentId", this["Sector_ID"], "DepartmentName"))
    }

    /** Copies of [rows], their tender status named as the masters name it (the rows hold its id). */
    private fun withStatusNames(rows: JsonArray) = JsonArray().apply {
        rows.forEach { add(it.deepCopy().asJsonObject.apply { addProperty("TenderStatus", tenderStatusName(this["TenderStatus"])) }) }
    }

    private fun tenderStatusName(id: JsonElement?): String? =
        masterName(master["masters"]?.asJsonObject?.get("MASTER_TENDER_STATUS")?.asJsonArray, "TenderStatusId", id, "TenderStatus")?.asString

    /** The [nameKey] of the row of the master [rows] whose [idKey] is [id]. */
    private fun masterName(rows: JsonArray?, idKey: String, id: JsonElement?, nameKey: String): JsonElement? =
        rows?.map { it.asJsonObject }?.firstOrNull { it[idKey]?.asString == id?.takeUnless { it.isJsonNull }?.asString }?.get(nameKey)

    private fun data(key: String, rows: JsonArray) = envelope(true, "Success", JsonObject().apply { add(key, rows) })


    companion object {
        /** Where the inspections' photos are served. */
        const val PHOTOS = "/Uploads/WorkInspection/"

        /** Where the work orders' documents are served. */
        const val DOCUMENTS = "/Uploads/WorkOrder/"

        /** The primary role of a state-level user. */
        const val STATE_LEVEL = 9

        /** The TS fields of a TS submission, and the work fields that WorkDetailsById shows them under. */
        val TS_FIELDS = listOf(
            "DepartmentTS_Number" to "TS_Number", "DepartmentTS_Date" to "TS_Date", "DepartmentTS_Amount" to "TS_Amount",
            "DepartmentTS_Location" to "TS_Location", "DepartmentTS_latitude" to "\u030cTS_Area_Latitude",
            "DepartmentTS_longitude" to "TS_Area_Longitude", "DepartmentTS_Documents_FileName" to "TS_Document",
            "SitePlan_Documents_FileName" to "SitePlan_Document", "Drawing_Documents_FileName" to "Drawing_Document",
        )

        /** The handovers kept, which no list request of the API reads; the dashboard counts them. */
        const val HANDOVERS = "WorkMonitoring_HandoverList"

        /** Per-work list endpoints: the key their rows come under, and the parameter naming the work. */
        val PER_WORK = mapOf(
            "WorkMonitoring_UpdateStatusList" to ("WorkMonitoring_UpdateStatusList" to "ProposalWorkID"),
            "WorkMonitoring_ExpenditureList" to ("WorkMonitoring_ExpenditureList" to "ProposalWorkID"),
            "WorkMonitoring_WorkPhotoList" to ("WorkMonitoring_WorkPhotoList" to "ProposalWorkID"),
            "WorkMonitoring_UCSubmittedList" to ("WorkMonitoring_UCSubmittedList" to "ProposalWorkID"),
            "WorkMonitoring_UCAdjustedList" to ("WorkMonitoring_UCAdjustedList" to "ProposalWorkID"),
            "WorkMonitoring_CompletingCertificateList" to ("WorkMonitoring_CompletingCertificateList" to "ProposalWorkID"),
            "TenderAssignment_DetailList" to ("TenderAssignment_DetailList" to "ProposalWorkID"),
            "WorkOrder_DetailList" to ("WorkOrder_DetailList" to "ProposalWorkID"),
            "RevertedTSList" to ("RevertedTSList" to "ProposalWorkID"),
            "Work_InspectionListByWorkId" to ("Work_InspectionList" to "WorkId"),
        )

        /** Submissions: the list that shows them, and which request fields it keeps under which names. */
        val SUBMITS: Map<String, Pair<String?, List<Pair<String, String>>>> = mapOf(
            "Submit_WorkMonitoring_UpdateStatus" to ("WorkMonitoring_UpdateStatusList" to
                listOf("StatusRemark" to "Remark")),
            "Submit_WorkMonitoring_Expenditure" to ("WorkMonitoring_ExpenditureList" to
                listOf("Amount" to "Amount", "PayAmountYear" to "PayAmountYear", "PayAmountMonthId" to "PayAmountMonthId",
                    "PayAmountDate" to "PayAmountDate", "PayAmountRemark" to "Remark", "PayAmount_Documents_FileName" to "Document")),
            "Submit_WorkMonitoring_UCSubmitted" to ("WorkMonitoring_UCSubmittedList" to
                listOf("UCNumber" to "UCNumber", "UCDate" to "UCDate", "UCAmount" to "UCAmount", "UC_Isfinal" to "UC_Isfinal", "UCRemark" to "UCRemark", "UC_Documents_FileName" to "UC_Document")),
            "Submit_WorkMonitoring_UCAdjusted" to ("WorkMonitoring_UCAdjustedList" to
                listOf("UCNumber" to "UCNumber", "UCAdjustedAmount" to "UCAdjustedAmount", "UCAdjustedDate" to "UCAdjustedDate", "UCAdjustedRemark" to "UCAdjustedRemark",
                    "UCAdjusted_Documents_FileName" to "UCAdjusted_Document")),
            "Submit_WorkMonitoring_CompletingCertificate" to ("WorkMonitoring_CompletingCertificateList" to
                listOf("CompliationCertificateAmount" to "ccAmount", "CompliationCertificateDate" to "ccDate", "CompliationCertificateHandover" to "ccHandover",
                    "CompliationCertificateHandoverTo" to "ccHandoverTo", "CompliationCertificateDocument_FileName" to "ccDocument")),
            "Submit_WorkMonitoring_Handover" to (HANDOVERS to listOf("handoverDate" to "HandoverDate", "handoverTo" to "HandoverTo", "remark" to "Remark",
                "HandoverFileName" to "HandoverDocument")),
            "Submit_TenderAssignmentV2" to ("TenderAssignment_DetailList" to
                listOf("IsTenderFloated" to "IsTenderFloated", "TenderFloatedDate" to "TenderFloatedDate", "TenderFor" to "TenderFor", "Isbidopened" to "Isbidopened",
                    "TenderAmount" to "TenderAmount", "OpeningDate" to "OpeningDate", "TenderStatus" to "TenderStatus", "TenderRemark" to "TenderRemark")),
            "Submit_WorkOrder" to ("WorkOrder_DetailList" to
                listOf("TenderAssignmentID" to "TenderAssignmentID", "WorkOrderNumber" to "WorkOrderNumber", "AgreementNumber" to "AgreementNumber",
                    "AgreementDate" to "AgreementDate", "WorkOrderIssueDate" to "WorkOrderIssueDate", "ApprovedAmount" to "ApprovedAmount",
                    "ExpectedStartDate" to "ExpectedStartDate", "ExpectedEndDate" to "ExpectedEndDate", "IsWorkOrderIssued" to "IsWorkOrderIssued",
                    "ApprovedDate" to "ApprovedDate", "TenderDifferenceAmountInPer" to "TenderDifferenceAmountInPer",
                    "TenderDifferenceAmountStatus" to "TenderDifferenceAmountStatus")),
            "Submit_WorkInspection" to ("Work_InspectionListByWorkId" to listOf("InspectionDate" to "InspectionDate", "AddedBy" to "AddedBy")),
            "Submit_RevertTS" to ("RevertedTSList" to listOf("DepartmentTSRevert_Remark" to "DepartmentTSRevert_Remark", "addedBy" to "addedBy")),
            "Submit_TSbyAgency" to (null to emptyList()),
        )
    }
}
