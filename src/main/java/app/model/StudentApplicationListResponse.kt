/*
 * Wraps the hostel student application list returned under one JSON key and moves it through an
 * Android Parcel. writeToParcel writes a presence flag, the element count and each element in
 * turn. CREATOR reads the same sequence back and rebuilds each element with
 * StudentApplication.CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StudentApplicationListResponse(
    @SerializedName("HostelStudentApplicationList") val studentAppicationList : ArrayList<StudentApplication>?
) : Parcelable {
    /**
     * The no-arg constructor gives a null list, which parcels as a single 0 flag.
     */
    constructor() : this(null) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the size and each element
        if (studentAppicationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studentAppicationList.size)
            for (item in studentAppicationList) {
                // Elements are written back to back with no separator. The reader therefore
                // depends on StudentApplication.CREATOR consuming exactly what each writeToParcel
                // call writes.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudentApplicationListResponse> {
            override fun createFromParcel(parcel: Parcel): StudentApplicationListResponse {
                val list: ArrayList<StudentApplication>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    // count sizes the list up front. For count 3 the loop reads three elements;
                    // for count 0 it reads none and returns an empty, non-null list.
                    val count = parcel.readInt()
                    list = ArrayList(count)
                    var i = 0
                    while (i != count) {
                        list.add(StudentApplication.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return StudentApplicationListResponse(list)
            }

            override fun newArray(size: Int): Array<StudentApplicationListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
