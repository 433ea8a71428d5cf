/*
 * Holds an item type: its id, its name and a second name under the key ItemType_HI. Gson fills it
 * from JSON, and it is passed between components as a Parcelable. The parcel writes the name, then
 * the id, then the second name. createFromParcel reads them in that order and hands them to the
 * constructor id-first.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemType(
                @SerializedName("ItemTypeId") private val itemTypeId: Int,
                @SerializedName("ItemType") private val itemType:String,
                @SerializedName("ItemType_HI") private val itemTypeHI: String):
        Parcelable {
    fun getItemType(): String = itemType

    fun getItemTypeId(): Int = itemTypeId

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemType)
        out.writeInt(itemTypeId)
        out.writeString(itemTypeHI)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Combines the fields as itemType, itemTypeId, itemTypeHI
    override fun hashCode(): Int {
        var result = itemType.hashCode()
        result = 31 * result + itemTypeId.hashCode()
        return 31 * result + itemTypeHI.hashCode()
    }

    /**
     * Returns only the type name, so string templates and any code that calls toString show just
     * that text, not the id or the second name.
     */
    override fun toString() = itemType


    companion object CREATOR : Parcelable.Creator<ItemType> {
        override fun createFromParcel(parcel: Parcel): ItemType {
            // Reads must follow the write order (string, int, string). The !! throws if a null
            // string was stored.
            val itemType = parcel.readString()!!
            val itemTypeId = parcel.readInt()
            val itemTypeHI = parcel.readString()!!
            return ItemType(itemTypeId, itemType, itemTypeHI)
        }

        override fun newArray(size: Int): Array<ItemType?> {
            return arrayOfNulls(size)
        }
    }

}
