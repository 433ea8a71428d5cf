/*
 * Holds session state: a fixed id, an index starting at -1, and the current session.
 */
package app.sessions

import java.util.UUID

class SessionGenerator(
    val dataCollectionEnabled: Boolean,
    val timeProvider: TimeProvider,
) {
    val uuidGenerator: () -> UUID = UUID::randomUUID
    /**
     * Needs uuidGenerator declared above it, because properties initialize in order.
     */
    val sessionId: String = generateSessionId()
    var sessionIndex = -1
    var currentSession: SessionDetails? = null

    fun generateSessionId(): String {
        return uuidGenerator().toString().replace("-", "").lowercase()
    }
}
