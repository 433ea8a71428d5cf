/*
 * Models an expenditure entry, with Gson field names for JSON and a Parcelable form for passing
 * between Android components. Entries nest, because childList holds further ExpenditureItem
 * objects that are written after the parent's own fields and read back by CREATOR calling itself.
 * remark, amount, paidBy and vendor are mutable, so a caller can fill them in after the item is
 * built, and the no-argument constructor gives a blank item to start from. toString returns the
 * sub-head text, so string conversion shows that name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpenditureItem(
    @SerializedName("ExpenditureSubHeadId")
    private val expenditureSubHeadId: Int,

    @SerializedName("ExpenditureSubHead")
    private val expenditureSubHead: String?,

    @SerializedName("HostelAreaId")
    private val hostelAreaId: Int,

    @SerializedName("HostelTypeId")
    private val hostelTypeId: Int,

    @SerializedName("ExpenditureHeadId")
    private val expenditureHeadId: Int,

    @SerializedName("ExpenditureHead")
    private val expenditureHead: String?,

    @SerializedName("ExpenditureHeadName")
    val expenditureHeadName: String?,

    @SerializedName("ExpenditureHeadStatusId")
    private val expenditureHeadStatusId: Int,

    @SerializedName("Remark")
    var remark: String?,

    @SerializedName("Amount")
    var amount: Double?,

    @SerializedName("PaidBy")
    var paidBy: String?,

    @SerializedName("VendorID")
    private val vendorID: String?,

    @SerializedName("Vendor")
    var vendor: String?,

    @SerializedName("childList")
    private val childList: List<ExpenditureItem>,

) : Parcelable {

    /** An empty item: no head, amount or payment chosen. */
    constructor() : this(0, null, 0, 0, 0, null, null, 0, null, null, null, null, null, emptyList())

    /**
     * A null sub-head gives an empty string rather than the text "null".
     */
    override fun toString(): String {
        return expenditureSubHead ?: ""
    }

    /**
     * The field order here must match createFromParcel. amount is the only nullable number, so it
     * is preceded by a 0/1 presence flag, while the nullable strings rely on writeString handling
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expenditureSubHeadId)
        parcel.writeString(expenditureSubHead)
        parcel.writeInt(hostelAreaId)
        parcel.writeInt(hostelTypeId)
        parcel.writeInt(expenditureHeadId)
        parcel.writeString(expenditureHead)
        parcel.writeString(expenditureHeadName)
        parcel.writeInt(expenditureHeadStatusId)
        parcel.writeString(remark)
        // presence flag (0 = null), then the value
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(paidBy)
        parcel.writeString(vendorID)
        parcel.writeString(vendor)
        // The child count comes first so the reader knows how many nested items follow. Each child
        // writes its full layout, including its own children, so the recursion follows the tree to
        // any depth.
        parcel.writeInt(childList.size)
        childList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureItem> {
        override fun createFromParcel(parcel: Parcel): ExpenditureItem {
            return ExpenditureItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<ExpenditureItem>().apply {
                    // This is the count written by writeToParcel. For example, 2 means two
                    // complete nested items follow, and each may carry its own children before the
                    // next sibling starts.
                    val childListSize = parcel.readInt()
                    for (i in 0 until childListSize) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ExpenditureItem?> {
            return arrayOfNulls(size)
        }
    }
}
