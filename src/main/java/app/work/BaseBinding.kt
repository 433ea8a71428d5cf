package app.work

/**
 * A row of the work_images table: a photo of an inspection kept on the device, filed under
 * "{workId}_{remark row id}" until InspectionReportWorker sends it. An id of 0 lets SQLite choose
 * the row id.
 */
class BaseBinding(
    @JvmField val workId: String,
    @JvmField val imagePath: String,
    @JvmField val fileName: String,
    @JvmField val id: Int = 0,
)
