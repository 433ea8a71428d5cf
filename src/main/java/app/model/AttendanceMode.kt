package app.model

/** When the warden marks attendance; its name goes to the server as the attendance time. */
enum class AttendanceMode { Morning, Evening }
