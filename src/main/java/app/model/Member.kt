/*
 * Holds one member's record as a flat set of optional string fields with no parsing or validation,
 * so numbers, dates and flags such as age, dob and isOrphan stay as raw text and any conversion is
 * left to the caller.
 */
package app.model

/**
 * Every parameter defaults to null, so an instance can be built from any subset of fields. As a
 * data class, equals, hashCode, toString, copy and the componentN functions are generated over all
 * 45 properties.
 */
data class Member(
    val snameEng: String? = null,
    val snameHnd: String? = null,
    val dob: String? = null,
    val age: String? = null,
    val maritalStatus: String? = null,
    val janMid: String? = null,
    val aadhar: String? = null,
    val aadharRefNo: String? = null,
    val eid: String? = null,
    val mobile: String? = null,
    val acc: String? = null,
    val bankName: String? = null,
    val ifsc: String? = null,
    val bankBranch: String? = null,
    val micr: String? = null,
    val voterId: String? = null,
    val panNo: String? = null,
    val passport: String? = null,
    val dlNo: String? = null,
    val email: String? = null,
    val qualification: String? = null,
    val relationTyp: String? = null,
    val disability: String? = null,
    val income: String? = null,
    val occupation: String? = null,
    val isOrphan: String? = null,
    val isStateGovtEmp: String? = null,
    val rghsNo: String? = null,
    val ekycStatus: String? = null,
    val chiranjeeviFlag: String? = null,
    val chiranjeeviScheme: String? = null,
    val disabilityPercentage: String? = null,
    val disabilityType: String? = null,
    val caste: String? = null,
    val hofJanMid: String? = null,
    val nameEng: String? = null,
    val nameHnd: String? = null,
    val fnameEng: String? = null,
    val fnameHnd: String? = null,
    val mnameEng: String? = null,
    val mnameHnd: String? = null,
    val gender: String? = null,
    val enrId: String? = null,
    val janaadhaarId: String? = null,
    val categoryDescEng: String? = null

)
