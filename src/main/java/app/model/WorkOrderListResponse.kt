/*
 * Gson-only holder for the WorkOrder_DetailList JSON array; unlike the other models, it is not
 * Parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WorkOrderListResponse(
    @SerializedName("WorkOrder_DetailList")
    val workOrderList: ArrayList<WorkOrderDetail>? = null,
)
