/*
 * Holds a class entry read from JSON keys "Class" and "ClassID" and passes it between Android
 * components as a Parcelable, writing the name first and then the id.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassesData(
    @SerializedName("Class")
    val className:String,
    @SerializedName("ClassID")
    val classId:Int
):Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them. The non-null assertion holds because
     * className is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        parcel.writeInt(classId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassesData> {
        override fun createFromParcel(parcel: Parcel): ClassesData {
            return ClassesData(parcel)
        }

        override fun newArray(size: Int): Array<ClassesData?> {
            return arrayOfNulls(size)
        }
    }

}
