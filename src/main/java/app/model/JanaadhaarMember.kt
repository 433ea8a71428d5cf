/*
 * Plain holder for one member record, in which every field is an optional string that defaults to
 * null.
 */
package app.model

data class JanaadhaarMember(
	val AADHAR_ID: String? = null,
	val NAME: String? = null,
	val DOB: String? = null,
	val JAN_MEMBER_ID: String? = null,
	val SRDR_MID: String? = null,
	val JAN_AADHAR: String? = null,
	val NAME_HINDI: String? = null,
	val SRDR_ID: String? = null,
	val JANAADHAARMEMID: String? = null,
	val ENR_ID: String? = null,
	val NFSA_STATUS: String? = null,
	val FATHER_NAME_HND: String? = null,
	val MOBILE_NO: String? = null,
	val FATHER_NAME_ENG: String? = null,
	val AADHAR_REF_NO: String? = null,
	val GENDER: String? = null,
	val MEMBER_TYPE: String? = null )
