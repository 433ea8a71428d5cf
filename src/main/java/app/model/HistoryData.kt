/*
 * Wraps one history row as the raw JsonObject the backend sent rather than as typed fields, so
 * every key survives reading, writing and parcelling unchanged. Gson uses Adapter, which reads the
 * row straight into that object and writes it back as is. The parcel carries the same object as
 * one JSON string, which CREATOR parses again. Each accessor looks up one key through text(), and
 * the count and checkbox accessors turn that text into an Int or a Boolean. Keys are matched
 * exactly, case included, so an accessor returns null when its key is spelled differently.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * One SQMF history row (SQMFHistory): the fields of the submitted SQMFRequest under the same keys,
 * kept as the JSON the backend sent, with the names of its hostel, district and block.
 */
@JsonAdapter(HistoryData.Adapter::class)
class HistoryData(private val fields: JsonObject = JsonObject()) : Parcelable {

    /**
     * Missing keys and JSON nulls both give null; any other primitive comes back as its text, so
     * the number 12 gives "12" and the boolean true gives "true".
     */
    fun text(key: String): String? = fields[key]?.takeUnless { it.isJsonNull }?.asString

    // The six texts of a history row (the binding of sqmfhistory_list).
    fun getTitle() = text("session")
    /**
     * Some keys feed two accessors: sessionCode also backs venue(), sessionDate backs date(),
     * sessionConducted backs status(), sessionLocation backs leader() and totalStudentsAttended
     * backs totalCount().
     */
    fun getId() = text("sessionCode")
    fun getName() = text("sessionLocation")
    fun getAmount() = text("totalStudentsAttended")
    fun getDate() = text("sessionDate")
    fun getStatus() = text("sessionConducted")

    // The detail screen's names for the submitted form's fields (by the ids of the views it fills).
    fun name() = text("hostelName")
    fun gender() = text("hostelGender")
    fun comment() = text("districtName")
    fun description() = text("blockName")
    fun date() = text("sessionDate")
    fun venue() = text("sessionCode")
    fun contact() = text("typeOfVisit")
    fun status() = text("sessionConducted")
    fun leaderName() = text("Class")
    fun leader() = text("sessionLocation")
    fun sessionNo() = text("sessionDuration")
    fun titleText() = text("ma_Understanding")
    fun titleCode() = text("ma_GenderInclusive")
    fun topic() = text("ma_EqualParticipation")
    fun location() = text("ma_Enthusiastic")
    fun attendanceType() = text("sbt_QuestionsEncouraged")
    fun attendanceDetail() = text("sbt_Responded")
    fun subjectCode() = text("summary_Encouraged")
    fun subjectName() = text("summary_MagicSheet")
    fun label1Text() = text("fb_NoneCommunicated")
    fun label2Text() = text("fb_NoneEnvironment")
    fun field3Text() = text("fb_OtherElaborate")
    fun field9Text() = text("fb_Remarks")
    fun remarks() = text("rp_AnyRemarks")
    fun field6Text() = text("observerName")
    fun field4Text() = text("observerDesignation")
    fun field5Text() = text("observerID")
    fun field7Text() = text("observerNo")
    /**
     * Parsing through Double accepts both "12" and "12.0"; toInt drops any fraction toward zero,
     * so "12.7" gives 12, and text that is no number gives null.
     */
    fun studentCount(): Int? = text("totalStudentsAdmitted")?.toDoubleOrNull()?.toInt()
    fun totalCount(): Int? = text("totalStudentsAttended")?.toDoubleOrNull()?.toInt()
    /**
     * Kotlin's toBoolean is true only for "true" in any letter case, so "TRUE" or a JSON true
     * gives true, "1" or "yes" gives false, and a missing key gives null.
     */
    fun isOption1Checked() = text("rp_AdministrativeDecisions")?.toBoolean()
    fun isOption2Checked() = text("rp_AnyOtherReason")?.toBoolean()
    fun isOption3Checked() = text("fb_Adaptation")?.toBoolean()
    fun isOption4Checked() = text("fb_Communication")?.toBoolean()
    fun isOption5Checked() = text("fb_Completion")?.toBoolean()
    fun isOption6Checked() = text("fb_Encouragement")?.toBoolean()
    fun isOption7Checked() = text("fb_Explanation")?.toBoolean()
    fun isOption8Checked() = text("fb_GenderInclusivity")?.toBoolean()
    fun isOption9Checked() = text("fb_Involvement")?.toBoolean()
    fun isOption10Checked() = text("fb_MagicSheet")?.toBoolean()
    fun isOption11Checked() = text("fb_Movement")?.toBoolean()
    fun isOption12Checked() = text("fb_None")?.toBoolean()
    fun isOption13Checked() = text("fb_Other")?.toBoolean()
    fun isOption14Checked() = text("fb_Preparation")?.toBoolean()
    fun isOption15Checked() = text("fb_Understanding")?.toBoolean()
    fun isOption16Checked() = text("discussionObserved")?.toBoolean()
    fun isOption17Checked() = text("mainActivityObserved")?.toBoolean()
    fun isOption18Checked() = text("sbtObserved")?.toBoolean()
    fun isOption19Checked() = text("summaryObserved")?.toBoolean()
    fun isOption20Checked() = text("rp_ExamPreparation")?.toBoolean()
    fun isOption21Checked() = text("rp_InsufficientResources")?.toBoolean()
    fun isOption22Checked() = text("rp_LowAttendance")?.toBoolean()
    fun isOption23Checked() = text("rp_SchedulingConflicts")?.toBoolean()
    fun isOption24Checked() = text("rp_StaffAbsence")?.toBoolean()
    fun isOption25Checked() = text("rp_WeatherIssues")?.toBoolean()

    /**
     * The whole object goes out as one JSON string, and createFromParcel reads exactly that one
     * string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(fields.toString())

    override fun describeContents(): Int = 0

    class Adapter : TypeAdapter<HistoryData>() {
        override fun write(out: JsonWriter, value: HistoryData) = Streams.write(value.fields, out)
        /**
         * The row has to be a JSON object: asJsonObject throws on an array or a JSON null, so
         * Gson's read of the enclosing response fails on such a row.
         */
        override fun read(reader: JsonReader) = HistoryData(Streams.parse(reader).asJsonObject)
    }

    companion object CREATOR : Parcelable.Creator<HistoryData> {
        override fun createFromParcel(parcel: Parcel) = HistoryData(Gson().fromJson(parcel.readString(), JsonObject::class.java))

        override fun newArray(size: Int): Array<HistoryData?> = arrayOfNulls(size)
    }
}
