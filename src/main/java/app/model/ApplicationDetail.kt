package app.model

import com.google.gson.annotations.SerializedName

/**
 * One seat application as the detail screen shows it: the student's name as the title, fourteen
 * rows of text, and the ids and photo path that the approve, reject and objection actions use.
 */
data class ApplicationDetail(
    @SerializedName("ApplicationID") val applicationId: String? = null,
    @SerializedName("HostelId") val hostelId: Int? = null,
    @SerializedName("SlNo") val itemId: Int? = null,
    @SerializedName("Photo") val photo: String? = null,
    @SerializedName("Student_Name") val title: String? = null,
    val row2Text: String? = null,
    val row3Text: String? = null,
    val row4Text: String? = null,
    val row5Text: String? = null,
    val row6Text: String? = null,
    val row7Text: String? = null,
    val row8Text: String? = null,
    val row9Text: String? = null,
    val row10Text: String? = null,
    val row11Text: String? = null,
    val row12Text: String? = null,
    val row13Text: String? = null,
    val row14Text: String? = null,
    val row15Text: String? = null
)
