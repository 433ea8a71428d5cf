/*
 * Holds a subcategory id and its two name strings from JSON, and moves them through a Parcel as an
 * int followed by two strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategory(
    @SerializedName("SubCatID")
    val subCatID: Int,
    @SerializedName("SubCatNameEng")
    val subCatNameEng: String,
    @SerializedName("SubCatNameHi")
    val subCatNameHi: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only subCatNameEng, so anything that turns the object into text shows that name
     * alone.
     */
    override fun toString(): String {
        return this.subCatNameEng
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.subCatID)
        parcel.writeString(this.subCatNameEng)
        parcel.writeString(subCatNameHi)
    }

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        /**
         * Reads in write order, and both names are asserted non-null to fit the non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(
                subCatID = parcel.readInt(),
                subCatNameEng = parcel.readString()!!,
                subCatNameHi = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
