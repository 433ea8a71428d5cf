/*
 * Wraps the inspection list from the Work_InspectionList key and makes it Parcelable so it can
 * pass between Android components. writeToParcel and CREATOR.createFromParcel mirror each other:
 * first the flag, then the count, then each WorkInspectionData in order. Each item writes and
 * reads itself with its own Parcelable code.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InspectionListResponse(
	@SerializedName("Work_InspectionList")
	val inspectionList : ArrayList<WorkInspectionData>? = null
) : Parcelable {

	// Written as a presence flag, then the size, then each item in turn.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (inspectionList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(inspectionList.size)
			for (item in inspectionList) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InspectionListResponse> {
		override fun createFromParcel(parcel: Parcel): InspectionListResponse {
			val list: ArrayList<WorkInspectionData>?
			if (parcel.readInt() == 0) {
				list = null
			} else {
				val size = parcel.readInt()
				// The count read back sets the list's size up front, so reading 3 here makes the
				// loop pull exactly three item records.
				list = ArrayList(size)
				for (i in 0 until size) {
					list.add(WorkInspectionData.CREATOR.createFromParcel(parcel))
				}
			}
			return InspectionListResponse(list)
		}

		override fun newArray(size: Int): Array<InspectionListResponse?> {
			return arrayOfNulls(size)
		}
	}
}
