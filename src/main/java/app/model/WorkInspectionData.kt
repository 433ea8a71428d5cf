/*
 * Carries one inspection record for a work item, which Gson fills from the JSON keys named in
 * @SerializedName, and every property may be null. Equality, hashing and the string form are
 * written by hand over all eleven fields. As a Parcelable, writeToParcel and
 * CREATOR.createFromParcel must keep one shared field order so the record survives a trip between
 * Android components intact.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WorkInspectionData(
    @SerializedName("AgencyRemark")
    val agencyRemark: String?,
    @SerializedName("FYear")
    val fYear: String?,
    @SerializedName("InspectionDate")
    val inspectionDate: String?,
    @SerializedName("InspectionID")
    val inspectionID: Int?,
    @SerializedName("InspectionNo")
    val inspectionNo: String?,
    @SerializedName("Photo")
    val photo: String?,
    @SerializedName("Remark")
    val remark: String?,
    @SerializedName("WorkID")
    val workID: Int?,
    @SerializedName("Work_Name")
    val workName: String?,
    @SerializedName("inspectionBy")
    val inspectionBy: String?,
    @SerializedName("inspectorDesignation")
    val inspectorDesignation: String?
):Parcelable{
    /**
     * Returns 0 because none of the fields is a file descriptor, so the parcel carries no special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Compares all eleven fields in declaration order. Because != on nullable values is null-safe,
     * two nulls count as equal, while a null never equals a set value.
     */
    override fun equals(other: Any?):Boolean {
        if(this===other) return true
        if(other !is WorkInspectionData) return false
        if(agencyRemark !=other.agencyRemark) return false
        if(fYear !=other.fYear) return false
        if(inspectionDate != other.inspectionDate) return false
        if(inspectionID != other.inspectionID) return false
        if(inspectionNo != other.inspectionNo) return false
        if(photo !=other.photo) return false
        if(remark !=other.remark) return false
        if(workID !=other.workID) return false
        if(workName !=other.workName) return false
        if(inspectionBy != other.inspectionBy) return false
        if(inspectorDesignation != other.inspectorDesignation) return false
        return true
    }
    override fun hashCode():Int {
        // A null field contributes 0, so a record with every field null hashes to 0. Each step
        // multiplies the running total by 31 before adding the next field, which makes the result
        // depend on field order.
        var result=agencyRemark?.hashCode() ?: 0
        result=31 *result + (fYear?.hashCode() ?: 0)
        result=31 *result + (inspectionDate?.hashCode() ?: 0)
        result=31 *result + (inspectionID?.hashCode() ?: 0)
        result=31 *result + (inspectionNo?.hashCode() ?: 0)
        result=31 *result + (photo?.hashCode() ?: 0)
        result=31 *result + (remark?.hashCode() ?: 0)
        result=31 *result + (workID?.hashCode() ?: 0)
        result=31 *result + (workName?.hashCode() ?: 0)
        result=31 *result + (inspectionBy?.hashCode() ?: 0)
        result=31 *result + (inspectorDesignation?.hashCode() ?: 0)

        return result
    }
    override fun toString():String {
        // Null fields print as the text null, for example inspectionID=null, so the output alone
        // does not tell a missing value apart from the string "null".
        return "WorkInspectionData(" +
                "agencyRemark=${agencyRemark}, " +
                "fYear=${fYear}, " +
                "inspectionDate=${inspectionDate}, " +
                "inspectionID=${inspectionID}, " +
                "inspectionNo=${inspectionNo}, " +
                "photo=${photo}, " +
                "remark=${remark}, " +
                "workID=${workID}, " +
                "workName=${workName}, " +
                "inspectionBy=${inspectionBy}, " +
                "inspectorDesignation=${inspectorDesignation}" +
                ")"

    }
    override fun writeToParcel(out:Parcel,flags:Int) {
        // writeString accepts null and readString gives it back, so the nullable strings need no
        // presence flag, unlike the two Int fields.
        out.writeString(agencyRemark)
        out.writeString(fYear)
        out.writeString(inspectionDate)
        // A nullable int is written as a presence flag followed by the value
        if (inspectionID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(inspectionID)
        }
        out.writeString(inspectionNo)
        out.writeString(photo)
        out.writeString(remark)
        // workID uses the same flag-then-value layout. For example, 57 is written as 1 followed by
        // 57, while null is written as the single int 0.
        if (workID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workID)
        }
        out.writeString(workName)
        out.writeString(inspectionBy)
        out.writeString(inspectorDesignation)
    }
    companion object CREATOR:Parcelable.Creator<WorkInspectionData> {
        override fun createFromParcel(parcel:Parcel): WorkInspectionData {
            // Named arguments run in the order written, which matches writeToParcel. The
            // inspectionID flag is read before its value, and a 0 flag skips the value read so the
            // next read lands on inspectionNo. No !! is used here, so null strings come back as
            // null.
            return WorkInspectionData(
                agencyRemark = parcel.readString(),
                fYear = parcel.readString(),
                inspectionDate = parcel.readString(),
                inspectionID = if (parcel.readInt() == 0) null else parcel.readInt(),
                inspectionNo = parcel.readString(),
                photo = parcel.readString(),
                remark = parcel.readString(),
                workID = if (parcel.readInt() == 0) null else parcel.readInt(),
                workName = parcel.readString(),
                inspectionBy = parcel.readString(),
                inspectorDesignation = parcel.readString()
            )
        }
        override fun newArray(size:Int):Array<WorkInspectionData?> {
            // Gives the framework an array of the requested size, filled with nulls, to fill when
            // unparcelling arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
