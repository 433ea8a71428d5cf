/*
 * Represents one session record mapped by Gson, which fills private fields from the JSON keys
 * named in @SerializedName and exposes only the session code. As a Parcelable it can pass between
 * Android components, so writeToParcel and CREATOR.createFromParcel must handle the six fields in
 * the same order: the int id first, then the five strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SessionInfo(
    @SerializedName("ID")
    private val id:Int,
    @SerializedName("SessionCode")
    private val sessioncode:String,
    @SerializedName("AddedOn")
    private val addedon:String,
    @SerializedName("AddedBy")
    private val addedby:String,
    @SerializedName("IsActive")
    private val isactive:String,
    @SerializedName("IsDelete")
    private val isdelete:String
):Parcelable {
    val sessionCode:String
    get()=sessioncode

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SessionInfo) return false

        if(id != other.id) return false
        if(sessioncode != other.sessioncode) return false
        if(addedon !=other.addedon) return false
        if(addedby != other.addedby) return false
        if(isactive != other.isactive) return false
        if(isdelete != other.isdelete) return false

        return true
    }
    override fun hashCode():Int {
        // Combines the same six fields that equals compares using the 31-multiplier scheme, so
        // equal objects always produce equal hashes.
        var result = id.hashCode()
        result = 31 * result + sessioncode.hashCode()
        result = 31 * result + addedon.hashCode()
        result = 31 * result + addedby.hashCode()
        result = 31 * result + isactive.hashCode()
        result = 31 * result + isdelete.hashCode()
        return result
    }
    override fun toString():String {
        // Returns only the code, so string templates and any other string conversion show the
        // session code rather than the whole record.
        return sessioncode
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sessioncode)
        out.writeString(addedon)
        out.writeString(addedby)
        out.writeString(isactive)
        out.writeString(isdelete)
    }
    companion object CREATOR:Parcelable.Creator<SessionInfo> {
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            val id:Int = parcel.readInt()
            // Each string read is asserted non-null with !!, so a parcel that holds a null string
            // in any of these slots throws NullPointerException instead of building an object.
            val sessioncode:String= parcel.readString()!!
            val addedon:String= parcel.readString()!!
            val addedby:String= parcel.readString()!!
            val isactive:String= parcel.readString()!!
            val isdelete:String= parcel.readString()!!
            return SessionInfo(id,sessioncode,addedon,addedby,isactive,isdelete)
        }
        override fun newArray(size: Int):Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
