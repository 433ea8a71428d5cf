/*
 * Carries one class's attendance counts for a single date, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel share one hand-written layout of three strings followed by three
 * flagged integers, so adding or reordering a field means changing both together. CREATOR rebuilds
 * instances through the parcel constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyClassAttendance(

    @SerializedName("Class_ID") private val Class_ID: String? = "NA",
    @SerializedName("Class_Name") val Class_Name: String? = "NA",
    @SerializedName("Attn_Date") val Attn_Date: String? = "NA",
    @SerializedName("TotalStudents") val TotalStudents: Int? = 0,
    @SerializedName("PresentStudents") val PresentStudents: Int? = 0,
    @SerializedName("AbsentStudents")  val AbsentStudents: Int? = 0

) : Parcelable{
    /** The fields under the names the monthly report reads them by. */
    val className get() = Class_Name
    val attnDate get() = Attn_Date
    /**
     * A property named totalStudents would get the same JVM getter, getTotalStudents, as
     * TotalStudents. JvmName gives it a different name to avoid that clash, and the next two lines
     * do the same.
     */
    @get:JvmName("totalStudentCount") val totalStudents get() = TotalStudents
    @get:JvmName("presentStudentCount") val presentStudents get() = PresentStudents
    @get:JvmName("absentStudentCount") val absentStudents get() = AbsentStudents

    // Nullable numbers are preceded by a flag: 0 for null, otherwise the value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * A TotalStudents of 30 is written as 1 then 30, and a null count as a lone 0. The constructor
     * reads the flag first and reads no value after a 0, which keeps the two aligned. The strings,
     * including the private Class_ID, go first. A null string is written as null and read back as
     * null, not as the "NA" default, because an explicit argument overrides the default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Class_ID)
        parcel.writeString(Class_Name)
        parcel.writeString(Attn_Date)
        if (TotalStudents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(TotalStudents)
        }
        if (PresentStudents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PresentStudents)
        }
        if (AbsentStudents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(AbsentStudents)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR when it unparcels an object, which is why the
     * companion has this name.
     */
    companion object CREATOR : Parcelable.Creator<DailyClassAttendance> {
        override fun createFromParcel(parcel: Parcel): DailyClassAttendance {
            return DailyClassAttendance(parcel)
        }

        override fun newArray(size: Int): Array<DailyClassAttendance?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lists all six constructor fields, including the private Class_ID.
     */
    override fun toString(): String {
        return "MothlyAttendanceModelNew(Class_ID=$Class_ID, Class_Name=$Class_Name, Attn_Date=$Attn_Date, TotalStudents=$TotalStudents, PresentStudents=$PresentStudents, AbsentStudents=$AbsentStudents)"
    }


}
