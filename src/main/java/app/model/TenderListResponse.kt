/*
 * Wraps the tender assignment list that Gson fills from the TenderAssignment_DetailList key, and
 * it stays null if that key is absent. Equality and hash delegate to the list, so responses with
 * equal element lists compare equal.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TenderListResponse {
    @SerializedName("TenderAssignment_DetailList")
    private val tenderList: ArrayList<TenderAssignmentDetail>? = null


    fun getTenderList(): ArrayList<TenderAssignmentDetail>? {
        return tenderList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TenderListResponse) return false

        if (tenderList != other.tenderList) return false

        return true
    }

    override fun hashCode(): Int {
        return tenderList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TenderListResponse(tenderList=$tenderList)"
    }


}
