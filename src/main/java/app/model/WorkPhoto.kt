/*
 * Holds four optional photo text fields mapped by Gson and parcels them in declaration order,
 * which WorkPhotoCreator reads back by position. equals and hashCode cover all four fields,
 * including photo, which has no getter.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WorkPhoto (
    @SerializedName("AddPhoto") private val photo: String?,
    @SerializedName("AddPhotoDate") private val photoDate: String?,
    @SerializedName("AddPhotoDescription") private val description: String?,
    @SerializedName("AddPhotoTitle") private val photoTitle: String?
) : Parcelable{
    fun getDescription(): String? = description

    fun getPhotoDate(): String? = photoDate

    fun getPhotoTitle(): String? = photoTitle

    override fun describeContents(): Int = 0

    /**
     * The order photo, photoDate, description, photoTitle must match the createFromParcel
     * arguments. writeString and readString both carry nulls, so no presence flags are needed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photo)
        out.writeString(photoDate)
        out.writeString(description)
        out.writeString(photoTitle)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WorkPhoto> = WorkPhotoCreator()
        class WorkPhotoCreator : Parcelable.Creator<WorkPhoto> {
            override fun createFromParcel(parcel: Parcel): WorkPhoto =
                WorkPhoto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<WorkPhoto?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkPhoto) return false

        if (photo != other.photo) return false
        if (photoDate != other.photoDate) return false
        if (description != other.description) return false
        if (photoTitle != other.photoTitle) return false

        return true
    }

    /**
     * Null fields contribute 0, so a photo with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = photo?.hashCode() ?: 0
        result = 31 * result + (photoDate?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (photoTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WorkMonitoringWorkPhoto(photo=$photo, photoDate=$photoDate, description=$description, photoTitle=$photoTitle)"
    }


}
