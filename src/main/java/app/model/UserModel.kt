/*
 * Holds user profile fields and the app token as parsed from JSON, all of them nullable, and moves
 * them across parcels. Strings are written directly because writeString accepts null. Each
 * nullable Int is preceded by a 1 or 0 presence flag because writeInt cannot carry null.
 * createFromParcel reads back the same sequence in the same order, so the two methods must stay
 * aligned field by field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("Designation")
    val designation: String?,
    @SerializedName("Scheme_Agency_ID")
    private val schemeAgencyId: Int?,
    @SerializedName("Scheme_Sector_ID")
    private val schemeSectorId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("primaryRole")
    val primaryRole: Int?,
    @SerializedName("sso_id")
    val ssoId: String?,
    @SerializedName("APP_TOKEN")
    val appToken : String?,
    @SerializedName("APP_TOKEN_TIME")
    private val appTokenTime : String?,
    @SerializedName("Agency_Name")
    val agencyName : String?,
    @SerializedName("hostel_id")
    val hostelId : Int?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        // For example, schemeAgencyId = 5 writes 1 then 5, while null writes only 0. The reader
        // then moves straight on to the next field without reading a value.
        if (schemeAgencyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(schemeAgencyId)
        }
        if (schemeSectorId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(schemeSectorId)
        }
        parcel.writeString(name)
        if (primaryRole == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(primaryRole)
        }
        parcel.writeString(ssoId)
        parcel.writeString(appToken)
        parcel.writeString(appTokenTime)
        parcel.writeString(agencyName)
        if (hostelId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hostelId)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            val designation = parcel.readString()
            // Each flag decides whether the following int belongs to this field. Because only 0 is
            // checked, any nonzero flag counts as present.
            val schemeAgencyId = if (parcel.readInt() == 0) null else
                parcel.readInt()
            val schemeSectorId = if (parcel.readInt() == 0) null else
                parcel.readInt()
            val name = parcel.readString()
            val primaryRole = if (parcel.readInt() == 0) null else
                parcel.readInt()
            val ssoId = parcel.readString()
            val appToken = parcel.readString()
            val appTokenTime = parcel.readString()
            val agencyName = parcel.readString()
            val hostelId = if (parcel.readInt() == 0) null else
                parcel.readInt()
            // Arguments are passed by position in constructor order, which matches the write order
            // above.
            return UserModel(designation,schemeAgencyId,schemeSectorId,name,primaryRole,ssoId,appToken,appTokenTime,agencyName,hostelId)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
