/*
 * Holds a proposal status label and its id from JSON, parcelled as the id followed by the label,
 * with toString showing only the label.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProposalStatus(
    @SerializedName("Status")
    val status: String,
    @SerializedName("ProposalStatusId")
    val proposalStatusId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proposalStatusId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal id and label give equal hashes, which keeps this in step with the generated equals.
     */
    override fun hashCode(): Int {
        return proposalStatusId.hashCode() * 31 + status.hashCode()
    }

    override fun toString(): String {
        return "$status"
    }

    companion object CREATOR : Parcelable.Creator<ProposalStatus> {
        override fun createFromParcel(parcel: Parcel): ProposalStatus {
            val proposalStatusId = parcel.readInt()
            // The !! throws a NullPointerException if the parcel holds a null string at this
            // position.
            val status = parcel.readString()!!
            return ProposalStatus(status, proposalStatusId)
        }

        override fun newArray(size: Int): Array<ProposalStatus?> {
            return arrayOfNulls(size)
        }
    }
}
