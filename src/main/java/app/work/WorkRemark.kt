package app.work

/**
 * A row of the WorkRemark table: an inspection's remark kept on the device until
 * InspectionReportWorker sends it. An id of 0 lets SQLite choose the row id.
 */
class WorkRemark(
    @JvmField val id: Int,
    @JvmField val workId: Int,
    @JvmField val remark: String,
    @JvmField val ssoId: String,
    @JvmField val date: String,
)
