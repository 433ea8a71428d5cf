package app.model

import com.google.gson.annotations.SerializedName

/**
 * One student's seat application as the warden reviews it (getStudentApplicationDetail): the name
 * as title, fourteen rows of details, and the ids an approval, objection or rejection is sent with.
 */
class ApplicationDetail(
    @SerializedName("ApplicationID") val applicationId: String? = null,
    @SerializedName("HostelID") val hostelId: Int? = null,
    @SerializedName("ItemID") val itemId: Int? = null,
    @SerializedName("Photo") val photo: String? = null,
    @SerializedName("StudentName") val title: String? = null,
    @SerializedName("ApplicationNo") val row2Text: String? = null,
    @SerializedName("HostelName") val row3Text: String? = null,
    @SerializedName("ClassForAdmissionStr") val row4Text: String? = null,
    @SerializedName("FatherName") val row5Text: String? = null,
    @SerializedName("MotherName") val row6Text: String? = null,
    @SerializedName("DOB") val row7Text: String? = null,
    @SerializedName("Gender") val row8Text: String? = null,
    @SerializedName("Category") val row9Text: String? = null,
    @SerializedName("MobileNo") val row10Text: String? = null,
    @SerializedName("Address") val row11Text: String? = null,
    @SerializedName("DistrictName") val row12Text: String? = null,
    @SerializedName("PercentageLastClassObtain") val row13Text: String? = null,
    @SerializedName("AppliedOn") val row14Text: String? = null,
    @SerializedName("ApplicationStatus") val row15Text: String? = null,
)
