/*
 * Carries a nullable request id and three nullable values typed only as Any.
 */
package app.model

data class BhamashahInfoModel(
    val requestId: String?,
    val members: Any?,
    val familyDetail: Any?,
    val entitlements: Any?
)
