/*
 * Pairs a numeric month id with its display name.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthItem(
    @SerializedName("Month_Id")
    val monthId: Int,
    @SerializedName("Month_Name")
    val monthName: String
) : Parcelable {
    /**
     * An adapter that renders items through toString, such as ArrayAdapter, shows just the month
     * name.
     */
    override fun toString(): String {
        return monthName
    }
}
