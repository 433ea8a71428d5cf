package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One row of Dash_WorkPendingStatus: how many works wait at each stage. */
@Parcelize
data class DashWorkPendingItem(
    @SerializedName("AS_Pending") val asPending: Int? = null,
    @SerializedName("TS_Pending") val tsPending: Int? = null,
    @SerializedName("FS_Pending") val fsPending: Int? = null,
    @SerializedName("WorkOrder_Pending") val workOrderPending: Int? = null,
    @SerializedName("WorkInProgress_Pending") val workInProgressPending: Int? = null,
    @SerializedName("UC_Pending") val ucPending: Int? = null,
    @SerializedName("WorkCompleted_Pending") val workCompletedPending: Int? = null,
    @SerializedName("CC_Pending") val ccPending: Int? = null,
    @SerializedName("Handover_Pending") val handoverPending: Int? = null,
) : Parcelable
