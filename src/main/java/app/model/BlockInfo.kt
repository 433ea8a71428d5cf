/*
 * Holds one block record from Gson (id, code, English and Mangal names, district id) and moves it
 * through a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: an int, three strings, then a double. Reordering one side alone shifts every later
 * field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlockInfo(
    @SerializedName("BLOCK_ID")
    private val blockId: Int,
    @SerializedName("BLOCK_CODE")
    private val blockCode: String,
    @SerializedName("BLOCK_ENG")
    private val blockEng: String,
    @SerializedName("BLOCK_MANGAL")
    private val blockMangal: String,
    @SerializedName("DISTRICT_ID")
    private val districtId: Double
) : Parcelable {
    fun getBlockCode(): String {
        return blockCode
    }

    fun getBlockEng(): String {
        return blockEng
    }

    /** The admission form's names: the block's name and id, and its district's code. */
    val name get() = blockEng
    val id get() = blockId.toString()
    /**
     * districtId is a Double but is truncated to Int before it becomes text, so 12.0 gives "12"
     * and 12.9 also gives "12".
     */
    val districtCode get() = districtId.toInt().toString()

    /**
     * Any conversion to text, such as a string template, shows the English block name.
     */
    override fun toString(): String = blockEng
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(blockId)
        parcel.writeString(blockCode)
        parcel.writeString(blockEng)
        parcel.writeString(blockMangal)
        parcel.writeDouble(districtId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockInfo> {
        override fun createFromParcel(parcel: Parcel): BlockInfo {
            return BlockInfo(parcel)
        }

        override fun newArray(size: Int): Array<BlockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
