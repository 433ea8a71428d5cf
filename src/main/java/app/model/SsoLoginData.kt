/*
 * Carries a user profile returned from a login call, which Gson maps from JSON, and copies it
 * across an Android Parcel. writeToParcel writes all eighteen fields in declaration order, and the
 * Parcel constructor reads them back in that same order. Adding, removing or reordering a field
 * therefore means changing both in step. ssoId is the only var, so it can be changed after
 * construction.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SsoLoginData(
    @SerializedName("aadhaarId") private val aadhaarId: String?,
    @SerializedName("bhamashahId") private val bhamashahId: String?,
    @SerializedName("bhamashahMId") private val bhamashahMId: String?,
    @SerializedName("designation") val designation: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("firstName") private val firstName: String?,
    @SerializedName("janaadhaarId") private val janaadhaarId: String?,
    @SerializedName("janaadhaarMId") private val janaadhaarMId: String?,
    @SerializedName("lastName") private val lastName: String?,
    @SerializedName("mailPersonal") private val mailPersonal: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("mfa") private val mfa: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("oldSSOIDs") private val oldSSOIDs: String?,
    @SerializedName("roles") private val roles : ArrayList<String>?,
    @SerializedName("userType") val userType: String?,
    @SerializedName("valid") val valid: Boolean?,
    var ssoId: String?
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading fourteen strings, then the roles list,
     * userType, valid and ssoId. Each read must line up with the matching write in writeToParcel,
     * or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        // presence flag, then the value as 0/1
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aadhaarId)
        parcel.writeString(bhamashahId)
        parcel.writeString(bhamashahMId)
        parcel.writeString(designation)
        parcel.writeString(displayName)
        parcel.writeString(firstName)
        parcel.writeString(janaadhaarId)
        parcel.writeString(janaadhaarMId)
        parcel.writeString(lastName)
        parcel.writeString(mailPersonal)
        parcel.writeString(message)
        parcel.writeString(mfa)
        parcel.writeString(mobile)
        parcel.writeString(oldSSOIDs)
        // Writes the list with its own length header, or a null marker, so that
        // createStringArrayList in the Parcel constructor reads back a list of the same size, or
        // null.
        parcel.writeStringList(roles)
        parcel.writeString(userType)
        // valid takes one or two ints. Null writes 0; true writes 1, 1; false writes 1, 0. The
        // reader turns the second int back into a Boolean with != 0.
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }
        parcel.writeString(ssoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field, private ones included, under the SSOLoginData label, and replaces the
     * data-class default string.
     */
    override fun toString(): String {
        return "SSOLoginData(aadhaarId=$aadhaarId, bhamashahId=$bhamashahId, bhamashahMId=$bhamashahMId, " +
            "designation=$designation, displayName=$displayName, firstName=$firstName, " +
            "janaadhaarId=$janaadhaarId, janaadhaarMId=$janaadhaarMId, lastName=$lastName, " +
            "mailPersonal=$mailPersonal, message=$message, mfa=$mfa, mobile=$mobile, " +
            "oldSSOIDs=$oldSSOIDs, roles=$roles, userType=$userType, valid=$valid, ssoId=$ssoId)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SsoLoginData> {
            // Delegates to the Parcel constructor, which consumes the fields in the order they
            // were written.
            override fun createFromParcel(parcel: Parcel): SsoLoginData {
                return SsoLoginData(parcel)
            }

            override fun newArray(size: Int): Array<SsoLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
