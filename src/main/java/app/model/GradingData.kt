/*
 * Holds one grading option: an id, a grade label, a sort key, an active flag and admission marks.
 * Gson fills it from JSON, and only the label is exposed. The Parcel layout is int, string,
 * string, int-encoded boolean, int, and createFromParcel reads it back in exactly that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GradingData(
        @SerializedName("id") private val id:Int,
        @SerializedName("Grading") private val grading:String,
        @SerializedName("GradingSort") private val gradingSort:String,
        @SerializedName("isactive") private val isActive:Boolean,
        @SerializedName("AdmissionMarks") private val admissionMarks:Int):Parcelable {

    fun getGrading():String = grading

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(grading)
        out.writeString(gradingSort)
        // A Parcel has no boolean write here, so true becomes 1 and false becomes 0.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(admissionMarks)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR:Parcelable.Creator<GradingData>{
        override fun createFromParcel(parcel: Parcel): GradingData {
            // Kotlin evaluates arguments left to right, so these reads happen in the same order as
            // the writes. Any nonzero int reads back as true.
            return GradingData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<GradingData?> {
            return arrayOfNulls(size)
        }

    }
}
