/*
 * Holds one tender assignment record, whose fields Gson fills from the JSON keys named in
 * @SerializedName, and exposes it through read accessors over private fields. The class can also
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle all sixteen fields in the same order and with the same encodings. Booleans travel as
 * 1 or 0, and each nullable number is preceded by a presence flag, so adding, removing or
 * reordering a field means changing both methods together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use all sixteen constructor values, including those
 * that have no getter.
 */
data class TenderAssignmentDetail(
    @SerializedName("AddedOnDate")
    private val addedOnDate: String,

    @SerializedName("CurrentDate")
    private val currentDate: String,

    @SerializedName("DepartmentASId")
    private val departmentASId: Int,

    @SerializedName("DepartmentASId1")
    private val departmentASId1: Int,

    @SerializedName("IsTenderFloated")
    private val isTenderFloated: Boolean,

    @SerializedName("IsWorkOrderExists")
    private val isWorkOrderExists: Int,

    @SerializedName("Isbidopened")
    private val isBidOpened: Boolean,

    @SerializedName("OpeningDate")
    private val openingDate: String?,

    @SerializedName("ProposalWorkID")
    private val proposalWorkID: Int,

    @SerializedName("TenderAmount")
    private val tenderAmount: Double?,

    @SerializedName("TenderAssignmentID")
    private val tenderAssignmentID: Int?,

    @SerializedName("TenderFloatedDate")
    private val tenderFloatedDate: String?,

    @SerializedName("TenderFor")
    private val tenderFor: String,

    @SerializedName("TenderRemark")
    private val tenderRemark: String?,

    @SerializedName("TenderRemark1")
    private val tenderRemark1: String?,

    @SerializedName("TenderStatus")
    private val tenderStatus: String?
) : Parcelable {

    // Human-readable label for the bid-opened flag
    fun getBidOpenedLabel(): String {
        return if (isBidOpened) "Yes" else "No"
    }

    fun getOpeningDate(): String? = openingDate

    fun getProposalWorkID(): Int = proposalWorkID

    fun getTenderAmount(): Double? = tenderAmount

    fun getTenderAssignmentID(): Int? = tenderAssignmentID

    fun getTenderFloatedDate(): String? = tenderFloatedDate

    fun getTenderFor(): String = tenderFor

    fun getTenderRemark(): String? = tenderRemark

    fun getTenderStatus(): String? = tenderStatus

    fun bidOpened(): Boolean = isBidOpened

    fun tenderFloated(): Boolean = isTenderFloated

    // The API reports work-order existence as 1 for true
    fun hasWorkOrder(): Boolean = isWorkOrderExists == 1

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedOnDate)
        parcel.writeString(currentDate)
        parcel.writeInt(departmentASId)
        parcel.writeInt(departmentASId1)
        // createFromParcel turns any nonzero int back into true.
        parcel.writeInt(if (isTenderFloated) 1 else 0)
        // The raw int is written, so a value such as 2 survives the round trip, but hasWorkOrder
        // still reports false for it.
        parcel.writeInt(isWorkOrderExists)
        parcel.writeInt(if (isBidOpened) 1 else 0)
        parcel.writeString(openingDate)
        parcel.writeInt(proposalWorkID)
        // Writes 0 alone for null, or 1 followed by the value, so the reader knows whether to
        // consume a double. For example, an amount of 2500.0 writes 1 and then 2500.0.
        if (tenderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tenderAmount)
        }
        if (tenderAssignmentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tenderAssignmentID)
        }
        parcel.writeString(tenderFloatedDate)
        parcel.writeString(tenderFor)
        parcel.writeString(tenderRemark)
        parcel.writeString(tenderRemark1)
        parcel.writeString(tenderStatus)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TenderAssignmentDetail> {
        override fun createFromParcel(parcel: Parcel): TenderAssignmentDetail {
            // Arguments are read positionally in the order writeToParcel wrote them. The !! on the
            // first two strings and on tenderFor throws NullPointerException if the parcel holds
            // null at those positions.
            return TenderAssignmentDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcel to fill when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<TenderAssignmentDetail?> {
            return arrayOfNulls(size)
        }
    }

}
