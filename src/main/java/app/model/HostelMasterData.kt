/*
 * Holds four optional lists parsed from JSON (hostel types, districts, blocks and hostels) and
 * moves them across Android parcels. For each list in declaration order, writeToParcel writes a
 * presence flag of 1 or 0, then the size, then each element through the element's own
 * writeToParcel. CREATOR.createFromParcel reads the same flags, sizes and elements in the same
 * order, so the two methods must change together. A null list round-trips as null, and an empty
 * list round-trips as an empty list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HostelMasterData(
    @SerializedName("HOSTEL_TYPE")
    val hostelType: ArrayList<HostelType>?,
    @SerializedName("DISTRICT")
    val districtData: ArrayList<District>?,
    @SerializedName("BLOCK")
    val blockData: ArrayList<BlockInfo>?,
    @SerializedName("HOSTEL")
    val hostelData: ArrayList<HostelModel>?
): Parcelable {

    /**
     * This no-argument constructor gives an instance with all four lists null, which writeToParcel
     * encodes as four 0 flags.
     */
    constructor(): this(null,null,null,null)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of 2 hostel types writes 1, then 2, then the two elements, while
        // null writes only 0. Elements are written inline rather than through writeParcelable, so
        // no class name is stored and the reader must already know each element type.
        hostelType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel,flags)
            }
        }?: run{parcel.writeInt(0)}

        districtData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel,flags)
            }
        }?: run{parcel.writeInt(0)}

        blockData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel,flags)
            }
        }?: run{parcel.writeInt(0)}

        hostelData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel,flags)
            }
        }?: run{parcel.writeInt(0)}

    }

    companion object CREATOR: Parcelable.Creator<HostelMasterData> {
        override fun createFromParcel(parcel: Parcel): HostelMasterData {
            // The flag is read first, and only a nonzero flag is followed by a length. That length
            // presizes the ArrayList before repeat fills it with that many elements read by the
            // element type's CREATOR.
            val hostelType = if (parcel.readInt() == 0) null else{
                val length = parcel.readInt()
                ArrayList<HostelType>(length).apply {
                    repeat(length){
                        add(HostelType.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val districtData = if (parcel.readInt() == 0) null else{
                val length = parcel.readInt()
                ArrayList<District>(length).apply {
                    repeat(length){
                        add(District.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val blockData = if (parcel.readInt() == 0) null else{
                val length = parcel.readInt()
                ArrayList<BlockInfo>(length).apply {
                    repeat(length){
                        add(BlockInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val hostelData = if (parcel.readInt() == 0) null else{
                val length = parcel.readInt()
                ArrayList<HostelModel>(length).apply {
                    repeat(length){
                        add(HostelModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return HostelMasterData(hostelType, districtData, blockData, hostelData)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<HostelMasterData?> {
            return arrayOfNulls(size)
        }
    }
}
