/*
 * Carries the list of UserModel records returned under the LoginData key and passes it through a
 * Parcel as a presence flag, a count and each record in turn. The read side mirrors the write side
 * step for step, so both must stay in step with UserModel's own parcel layout.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("LoginData") val loginData: ArrayList<UserModel>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = loginData
        // A presence flag, then the size and the items
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // A leading 0 means the list was null, and anything else means a count follows.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<UserModel>(size)
                repeat(size) { items.add(UserModel.CREATOR.createFromParcel(parcel)) }
                items
            }
            return LoginResponse(list)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
