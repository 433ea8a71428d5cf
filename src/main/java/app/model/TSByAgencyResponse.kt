/*
 * Wraps the JSON "TSbyAgency" list, which stays null when the field is missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TSByAgencyResponse (
    @SerializedName("TSbyAgency")
    val tsByAgencyData: ArrayList<TSbyAgencyData>? = null
)
