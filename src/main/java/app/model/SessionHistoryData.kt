/*
 * Holds one session history record, filled from JSON through the Gson @SerializedName keys. It
 * exposes some fields publicly and keeps the rest private. Two computed properties turn timestamp
 * strings into date-only text. The whole record is Parcelable: all 20 constructor values, private
 * ones included, are written to the parcel and read back in the same order, so a round trip keeps
 * the full record.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class SessionHistoryData(
    @SerializedName("STID")
    private val stid: Int,

    @SerializedName("Hostel_ID")
    private val hostelId: Int,

    @SerializedName("Session")
    private val session: String,

    @SerializedName("SessionDate")
    private val sessionDate: String,

    @SerializedName("SessionCode")
    val sessionCode: String,

    @SerializedName("SessionConducted")
    val sessionConducted: String,

    @SerializedName("SessionDuration")
    val sessionDuration: String,

    @SerializedName("Feedback")
    val feedback: String,

    @SerializedName("Attn_Month")
    private val attnMonth: Int,

    @SerializedName("Total_Students")
    val totalStudents: Int,

    @SerializedName("Present_Students")
    val presentStudents: Int,

    @SerializedName("Absent_Students")
    val absentStudents: Int,

    @SerializedName("Present_Seekh")
    val presentSeekh: Int,

    @SerializedName("Absent_Seekh")
    val absentSeekh: Int,

    @SerializedName("AddedOn")
    private val addedOn: String,

    @SerializedName("AddedBy")
    private val addedBy: String,

    @SerializedName("ModifiedOn")
    private val modifiedOn: String,

    @SerializedName("ModifiedBy")
    private val modifiedBy: String,

    @SerializedName("IsActive")
    private val isActive: Boolean,

    @SerializedName("IsDelete")
    private val isDelete: Boolean
) : Parcelable {

    // Dates reformatted to yyyy-MM-dd, or "NA" when missing or unparsable
    val formattedSessionDate: String
        get() = try {
            // An empty value or the literal "NA" returns "NA" without trying to parse.
            if (sessionDate.isNullOrEmpty() || sessionDate == "NA") "NA"
            else {
                // Input must start with a timestamp such as yyyy-MM-dd'T'HH:mm:ss. parse(String)
                // reads from the start of the text and ignores anything after the seconds, so a
                // suffix like fractional seconds still works. A value with no time part fails to
                // parse, and the catch below turns that failure into "NA".
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // New formatters are built on every access, so no SimpleDateFormat instance is
                // shared between callers.
                val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Only the year-month-day part survives: the parsed Date is reformatted and the
                // time of day is dropped.
                displayFormat.format(utcFormat.parse(sessionDate)!!)
            }
        } catch (e: Exception) {
            "NA"
        }

    /**
     * Follows the same rules as formattedSessionDate, applied to addedOn: empty or "NA" gives
     * "NA", a parse failure gives "NA", and otherwise the result is the date part only.
     */
    val formattedAddedOn: String
        get() = try {
            if (addedOn.isNullOrEmpty() || addedOn == "NA") "NA"
            else {
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                displayFormat.format(utcFormat.parse(addedOn)!!)
            }
        } catch (e: Exception) {
            "NA"
        }

    // Parcelable implementation
    constructor(parcel: Parcel) : this(
        parcel.readInt(),      // stid
        parcel.readInt(),      // hostelId
        parcel.readString()!!, // session
        parcel.readString()!!, // sessionDate
        parcel.readString()!!, // sessionCode
        parcel.readString()!!, // sessionConducted
        parcel.readString()!!, // sessionDuration
        parcel.readString()!!, // feedback
        parcel.readInt(),      // attnMonth
        parcel.readInt(),      // totalStudents
        parcel.readInt(),      // presentStudents
        parcel.readInt(),      // absentStudents
        parcel.readInt(),      // presentSeekh
        parcel.readInt(),      // absentSeekh
        parcel.readString()!!, // addedOn
        parcel.readString()!!, // addedBy
        parcel.readString()!!, // modifiedOn
        parcel.readString()!!, // modifiedBy
        parcel.readInt() != 0, // isActive
        parcel.readInt() != 0  // isDelete
    )

    /**
     * The write order here must mirror the read order in the parcel constructor one-for-one. A
     * mismatch would shift every following value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stid)
        parcel.writeInt(hostelId)
        parcel.writeString(session)
        parcel.writeString(sessionDate)
        parcel.writeString(sessionCode)
        parcel.writeString(sessionConducted)
        parcel.writeString(sessionDuration)
        parcel.writeString(feedback)
        parcel.writeInt(attnMonth)
        parcel.writeInt(totalStudents)
        parcel.writeInt(presentStudents)
        parcel.writeInt(absentStudents)
        parcel.writeInt(presentSeekh)
        parcel.writeInt(absentSeekh)
        parcel.writeString(addedOn)
        parcel.writeString(addedBy)
        parcel.writeString(modifiedOn)
        parcel.writeString(modifiedBy)
        // Booleans go in as 1 or 0, and the parcel constructor decodes them with != 0.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isDelete) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android uses this CREATOR to rebuild single instances and to allocate arrays, which start
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SessionHistoryData> {
        override fun createFromParcel(parcel: Parcel): SessionHistoryData = SessionHistoryData(parcel)
        override fun newArray(size: Int): Array<SessionHistoryData?> = arrayOfNulls(size)
    }
}
