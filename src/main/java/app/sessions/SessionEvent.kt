/*
 * Holds one session-start event, made of its session data and application info, with the event
 * type fixed to SESSION_START. Equality and the hash cover all three fields, so two events built
 * from equal session data and equal application info are equal.
 */
package app.sessions

class SessionEvent(
    val sessionData: SessionInfo,
    val applicationInfo: ApplicationInfo,
) {
    val eventType: EventType = EventType.SESSION_START

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false
        if (eventType != other.eventType) return false
        if (sessionData != other.sessionData) return false
        if (applicationInfo != other.applicationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + sessionData.hashCode()
        result = 31 * result + applicationInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionEvent(eventType=$eventType, sessionData=$sessionData, applicationInfo=$applicationInfo)"
    }
}
