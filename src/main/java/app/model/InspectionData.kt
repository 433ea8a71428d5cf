/*
 * Pairs a remark with an optional image list, exposed as plain Java fields.
 */
package app.model

data class InspectionData(
    @JvmField val remark: String,
    @JvmField val images: ArrayList<FileAttachment>?
)
