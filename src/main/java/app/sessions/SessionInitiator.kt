/*
 * Starts sessions, once at construction and again whenever its lifecycle callbacks report a long
 * enough background gap. Each start bumps the generator's index and records a new SessionDetails
 * as the current session. It then hands that session to the repository in a coroutine on the
 * background dispatcher.
 */
package app.sessions

import app.coroutines.CoroutineLauncher
import app.settings.SessionsSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SessionInitiator(
    val timeProvider: TimeProvider,
    val backgroundDispatcher: CoroutineContext,
    val sessionRepository: SessionRepository,
    val sessionsSettings: SessionsSettings,
    val sessionGenerator: SessionGenerator,
) {

    var backgroundTimeUs = timeProvider.elapsedRealtime()

    init {
        initiateSession()
    }

    val lifecycleCallbacks: ForegroundLifecycleCallbacks =
        ForegroundLifecycleCallbacks(this)

    fun initiateSession() {
        sessionGenerator.sessionIndex++
        val firstSessionId = if (sessionGenerator.sessionIndex == 0) {
            sessionGenerator.sessionId
        } else {
            sessionGenerator.generateSessionId()
        }
        val newSession = SessionDetails(
            sessionGenerator.timeProvider.currentTime(),
            firstSessionId,
            sessionGenerator.sessionId,
            sessionGenerator.sessionIndex
        )
        sessionGenerator.currentSession = newSession

        CoroutineLauncher.launch(CoroutineScope(backgroundDispatcher), null, null, {
            sessionRepository.onSessionInitiated(newSession)
        }, 3)
    }
}
