/*
 * Groups the DailyClassAttendance entries recorded for one date into a value object, so two groups
 * are equal and hash alike only when their dates match and their lists match.
 */
package app.model

class AttendanceGroup(
    val date: String,
    val attendances: List<DailyClassAttendance>
){
    /**
     * Lists compare element by element in order, using DailyClassAttendance's own equals.
     */
    override fun equals(other: Any?):Boolean {
        if(this===other) return true
        if(other !is AttendanceGroup) return false
        if(date !=other.date) return false
        if(attendances != other.attendances) return false
        return true
    }
    override fun hashCode():Int {
        var result=date.hashCode()
        // The list's hashCode is order-sensitive, so the same entries in another order give a
        // different result.
        result=31 *result +attendances.hashCode()
        return result
    }
    override fun toString():String {
        return "AttendanceGroup(date=$date, attendances=$attendances)"
    }
}
