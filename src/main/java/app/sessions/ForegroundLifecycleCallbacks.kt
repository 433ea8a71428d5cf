/*
 * Starts a new session when the app resumes after staying paused longer than the session timeout.
 * Each pause stamps the shared backgroundTimeUs on the SessionInitiator. Each resume measures the
 * time since that stamp and compares it with the timeout. Only pause and resume do anything; every
 * other lifecycle event is ignored.
 */
package app.sessions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ForegroundLifecycleCallbacks(
    val sessionInitiator: SessionInitiator
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        sessionInitiator.backgroundTimeUs = sessionInitiator.timeProvider.elapsedRealtime()
    }

    override fun onActivityResumed(activity: Activity) {
        val nowUs = sessionInitiator.timeProvider.elapsedRealtime()
        // Before any pause, this gap is measured from when the SessionInitiator was built. A quick
        // switch between activities gives a gap far below the timeout.
        val sessionLength = nowUs - sessionInitiator.backgroundTimeUs

        // Use the first positive, finite timeout from the settings sources, else 30 minutes.
        var sessionTimeoutUs = sessionInitiator.sessionsSettings.primarySettings.sessionTimeout
        if (sessionTimeoutUs == null || !sessionTimeoutUs.isPositive() || sessionTimeoutUs.isInfinite()) {
            sessionTimeoutUs = sessionInitiator.sessionsSettings.fallbackSettings.sessionTimeout
            if (sessionTimeoutUs == null || !sessionTimeoutUs.isPositive() || sessionTimeoutUs.isInfinite()) {
                sessionTimeoutUs = 30.toDuration(DurationUnit.MINUTES)
            }
        }
        // The check is strictly greater, so a gap equal to the timeout keeps the current session.
        // With the 30-minute default, a 31-minute pause starts a new one.
        if (sessionLength > sessionTimeoutUs) {
            sessionInitiator.initiateSession()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
