/*
 * Holds the three master lists for admission (sessions, classes and gradings), which Gson reads
 * from JSON under the keys in SerializedName, and lets them cross Android component boundaries as
 * a Parcelable. writeToParcel flattens the lists in a fixed order: sessions, then classes, then
 * gradings. CREATOR.createFromParcel reads them back in that same order, so any change to one side
 * must be mirrored in the other.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdmissionMasterData(
    @SerializedName("MASTER_Session") val masterSession: ArrayList<FinancialYear>? = null,
    @SerializedName("MASTER_CLASS") val masterClasses: ArrayList<ClassesData>? = null,
    @SerializedName("MASTER_Grading") val masterGrading: ArrayList<GradingData>? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list: a presence flag, then the size and the items
        val sessions = masterSession
        // A null list writes only the flag 0. An empty list writes 1 then 0, so it comes back as
        // an empty list rather than null.
        if (sessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessions.size)
            // Each item appends its own fields, and the matching CREATOR must consume exactly
            // those, or every read after it shifts.
            for (item in sessions) {
                item.writeToParcel(parcel, flags)
            }
        }
        val classes = masterClasses
        if (classes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classes.size)
            for (item in classes) {
                item.writeToParcel(parcel, flags)
            }
        }
        val gradings = masterGrading
        if (gradings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gradings.size)
            for (item in gradings) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AdmissionMasterData> {
        override fun createFromParcel(parcel: Parcel): AdmissionMasterData {
            // Example: two sessions were written as 1, 2 and two session records, so this reads
            // the flag, then size 2, then calls FinancialYear.CREATOR twice.
            val sessions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<FinancialYear>(size)
                repeat(size) { items.add(FinancialYear.CREATOR.createFromParcel(parcel)) }
                items
            }
            val classes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<ClassesData>(size)
                repeat(size) { items.add(ClassesData.CREATOR.createFromParcel(parcel)) }
                items
            }
            val gradings = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<GradingData>(size)
                repeat(size) { items.add(GradingData.CREATOR.createFromParcel(parcel)) }
                items
            }
            return AdmissionMasterData(
                sessions,
                classes,
                gradings
            )
        }

        override fun newArray(size: Int): Array<AdmissionMasterData?> {
            return arrayOfNulls(size)
        }
    }
}
