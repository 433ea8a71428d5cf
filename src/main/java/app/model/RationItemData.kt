/*
 * Holds one ration item row that Gson fills from keys such as BalQty and AuthQty, exposes the
 * fields through getters, and passes between Android components as a Parcelable. writeToParcel and
 * RationItemCreator.createFromParcel must handle the fields in exactly the constructor order, and
 * each nullable number is preceded by a presence flag. equals and hashCode cover all eighteen
 * constructor fields, including the mutable consumptionReported and remarks, so changing either
 * after the object is stored in a hash-based collection changes its hash. toString yields only the
 * item name, while describe gives the full field dump.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.common.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes values to this constructor by position, so adding or moving a parameter
 * needs matching changes in writeToParcel and the creator. consumptionReported is public and has
 * no serialized name, so Gson binds it only from a key literally named consumptionReported.
 */
data class RationItemData(
    @SerializedName("BalQty")   private val availableBalance: Double?,
    @SerializedName("DayId")    private val dayId: Int,
    @SerializedName("ItemId")   private val itemId: Int,
    @SerializedName("ItemName") private val itemName: String,
    @SerializedName("ItemType") private val itemType: String,
    @SerializedName("ItemTypeId")
    private val itemTypeId: Int,
    @SerializedName("LastDayEveAttan")  private val lastDayEveAttendance: Int?,
    @SerializedName("TotalActualCons") private val totalActualConsAsAtte: Double?,
    @SerializedName("Unit_ID")  private val unitID: Int,
    @SerializedName("Unit_Name")    private val unitName: String,
    @SerializedName("toDayEveAttan")    private val todayEveAttendance: Int,
    @SerializedName("toDayMornAttan")   private val todayMornAttendance: Int,
    var consumptionReported: Double?,
    @SerializedName("Remarks") private var remarks: String?,
    @SerializedName("AuthQty") private val authQty: Double,
    @SerializedName("TotalConsAsAtten") private val totalConsAsAtt: Double,
    @SerializedName("rConsDetailId")    private val rConsDetailId: Int?,
    @SerializedName("ssoId")            private val ssoId: String?
) : Parcelable, Identifiable {
    fun getUnitName(): String = unitName

    /**
     * Changes remarks, which takes part in equals, hashCode and the parcel.
     */
    fun setRemarks(remarks: String?){
        this.remarks = remarks
    }

    // Blank remarks and ssoId are shown as empty text.
    override fun describe(): String =
        "RationItemData(availableBalance=$availableBalance, " +
                "dayId=$dayId, " +
                "itemId=$itemId, " +
                "itemName='$itemName', " +
                "itemType='$itemType', " +
                "itemTypeId=$itemTypeId, " +
                "lastDayEveAttendance=$lastDayEveAttendance, " +
                "totalActualConsAsAtte=$totalActualConsAsAtte, " +
                "unitID=$unitID, " +
                "unitName='$unitName', " +
                "todayEveAttendance=$todayEveAttendance, " +
                "todayMornAttendance=$todayMornAttendance, " +
                "consumptionReported=$consumptionReported, " +
                "remarks='${remarks?.ifBlank { "" } ?: ""}', " +
                "authQty=$authQty, "+
                "totalConsAsAtt=$totalConsAsAtt, " +
                "rConsDetailId=$rConsDetailId, " +
                "ssoId='${if (ssoId.isNullOrBlank()) "" else ssoId}')"


    /**
     * Implements the Identifiable member, and getItemIdValue returns the same itemId.
     */
    override fun getItemId(): Int {
        return itemId
    }

    fun getAuthQty(): Double {
        return authQty
    }

    override fun describeContents(): Int = 0

    fun getAvailableBalance(): Double? = availableBalance

    /**
     * The javaClass comparison rejects any other runtime class, and all eighteen fields must
     * match, in the same order hashCode folds them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RationItemData

        if (availableBalance != other.availableBalance) return false
        if (dayId != other.dayId) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (itemType != other.itemType) return false
        if (itemTypeId != other.itemTypeId) return false
        if (lastDayEveAttendance != other.lastDayEveAttendance) return false
        if (totalActualConsAsAtte != other.totalActualConsAsAtte) return false
        if (unitID != other.unitID) return false
        if (unitName != other.unitName) return false
        if (todayEveAttendance != other.todayEveAttendance) return false
        if (todayMornAttendance != other.todayMornAttendance) return false
        if (consumptionReported != other.consumptionReported) return false
        if (remarks != other.remarks) return false
        if (authQty != other.authQty) return false
        if (totalConsAsAtt != other.totalConsAsAtt) return false
        if (rConsDetailId != other.rConsDetailId) return false
        if (ssoId != other.ssoId) return false

        return true
    }

    /**
     * For example, availableBalance 12.5 with unitName "Kg" gives "12.5 Kg", and a null balance
     * renders as "null Kg". totalConsWithUnit and consumptionWithUnit build their text the same
     * way.
     */
    fun balanceWithUnit(): String = "$availableBalance $unitName"

    fun getDayId(): Int = dayId

    fun getItemIdValue(): Int = itemId

    /**
     * Uses the usual multiply-by-31 fold over the equals fields. Null nullable fields add 0, so a
     * null lastDayEveAttendance hashes like 0, while equals still tells the two apart.
     */
    override fun hashCode(): Int {
        var result = availableBalance?.hashCode() ?: 0
        result = 31 * result + dayId
        result = 31 * result + itemId
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + itemTypeId
        result = 31 * result + (lastDayEveAttendance ?: 0)
        result = 31 * result + (totalActualConsAsAtte?.hashCode() ?: 0)
        result = 31 * result + unitID
        result = 31 * result + unitName.hashCode()
        result = 31 * result + todayEveAttendance
        result = 31 * result + todayMornAttendance
        result = 31 * result + (consumptionReported?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + authQty.hashCode()
        result = 31 * result + totalConsAsAtt.hashCode()
        result = 31 * result + (rConsDetailId ?: 0)
        result = 31 * result + (ssoId?.hashCode() ?: 0)
        return result
    }

    fun getItemName(): String = itemName

    fun getItemType(): String = itemType

    fun getItemTypeId(): Int = itemTypeId

    fun getLastDayEveAttendance(): Int? = lastDayEveAttendance

    fun getRConsDetailId(): Int? = rConsDetailId

    fun totalConsWithUnit(): String = "$totalConsAsAtt $unitName"

    fun getRemarks(): String? = remarks

    fun consumptionWithUnit(): String = "$consumptionReported $unitName"

    fun getSsoId(): String? = ssoId

    fun getTodayEveAttendance(): Int = todayEveAttendance

    fun getTodayMornAttendance(): Int = todayMornAttendance

    /**
     * Returns only the name, so anything that renders the object through toString shows the item
     * name; describe gives every field.
     */
    override fun toString(): String = itemName

    fun getTotalActualConsAsAtte(): Double? = totalActualConsAsAtte


    /**
     * Each nullable number is written as an Int flag, 0 for null or 1 followed by the value. For
     * example, availableBalance 12.5 writes 1 then 12.5, and null writes only 0. writeString
     * accepts null, so remarks and ssoId need no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (availableBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(availableBalance)
        }
        out.writeInt(dayId)
        out.writeInt(itemId)
        out.writeString(itemName)
        out.writeString(itemType)
        out.writeInt(itemTypeId)
        if (lastDayEveAttendance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lastDayEveAttendance)
        }
        if (totalActualConsAsAtte == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalActualConsAsAtte)
        }
        out.writeInt(unitID)
        out.writeString(unitName)
        out.writeInt(todayEveAttendance)
        out.writeInt(todayMornAttendance)
        if (consumptionReported == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because consumptionReported is a public var, so Kotlin cannot
            // smart-cast it after the null check.
            out.writeDouble(consumptionReported!!)
        }
        out.writeString(remarks)
        out.writeDouble(authQty)
        out.writeDouble(totalConsAsAtt)
        if (rConsDetailId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rConsDetailId)
        }
        out.writeString(ssoId)
    }

    fun getUnitID(): Int {
        return unitID
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RationItemData> = RationItemCreator()
    }

    class RationItemCreator: Parcelable.Creator<RationItemData>{
        /**
         * Reads in the same order writeToParcel wrote. The !! on itemName, itemType and unitName
         * holds because those values were written from non-null fields. The rConsDetailId flag
         * test uses != 0 but means the same as the == 0 checks.
         */
        override fun createFromParcel(parcel: Parcel): RationItemData =
            RationItemData(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<RationItemData?> =
            arrayOfNulls(size)
    }
}
