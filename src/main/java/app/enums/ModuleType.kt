package app.enums

/**
 * The modules offered on module selection. The id picks the AppLogin endpoint (0: works
 * monitoring, others: hostel) and the first screen.
 */
enum class ModuleType(val id: Int) {
    WORK_SCHEME_MONITORING(0),
    HSMS(1),
    Session(2)
}
