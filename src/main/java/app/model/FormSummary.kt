/*
 * Holds one form entry (id, session, name, status, version, creator data, type) as Gson decodes
 * it, and moves it through a Parcel. The Parcel constructor must read the eight values in the
 * exact order writeToParcel writes them, with ints and strings interleaved. AllFormsDataResponse
 * also relies on this layout, since it writes summaries back to back with no separators.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormSummary(
    @SerializedName("Id")
    private val Id: Int,
    @SerializedName("Session")
    private val Session: String?,
    @SerializedName("FormName")
    private val FormName: String?,
    @SerializedName("FormStatus")
    private val FormStatus: Int,
    @SerializedName("FormVersion")
    private val FormVersion: Int,
    @SerializedName("CreatedOn")
    private val CreatedOn: String?,
    @SerializedName("CreatedBy")
    private val CreatedBy: String?,
    @SerializedName("FormType")
    private val FormType: Int

) :Parcelable{
    fun getFormName(): String? {
        return FormName
    }

    fun getId(): Int {
        return Id
    }

    /**
     * A null FormName prints as empty text rather than "null".
     */
    override fun toString(): String = FormName?:""
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(Session)
        parcel.writeString(FormName)
        parcel.writeInt(FormStatus)
        parcel.writeInt(FormVersion)
        parcel.writeString(CreatedOn)
        parcel.writeString(CreatedBy)
        parcel.writeInt(FormType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormSummary> {
        override fun createFromParcel(parcel: Parcel): FormSummary {
            return FormSummary(parcel)
        }

        override fun newArray(size: Int): Array<FormSummary?> {
            return arrayOfNulls(size)
        }
    }
}
