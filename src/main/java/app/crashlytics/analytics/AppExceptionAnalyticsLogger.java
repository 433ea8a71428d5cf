/*
 * Logs an app-exception event through the analytics connector and blocks until an "_ae" event is
 * echoed back or a timeout passes. logEventAndAwait holds latchLock throughout, so calls run one
 * at a time, and publishes a fresh one-count latch. onAnalyticsEvent counts that latch down.
 */
package app.crashlytics.analytics;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsConnector;

import logging.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AppExceptionAnalyticsLogger implements AnalyticsEventReceiver, AnalyticsEventLogger {
    public final AnalyticsConnector analyticsConnector;
    public final TimeUnit callbackTimeUnit;
    public final Object latchLock = new Object();

    public CountDownLatch exceptionLatch;

    public AppExceptionAnalyticsLogger(AnalyticsConnector analyticsConnector, TimeUnit callbackTimeUnit) {
        this.analyticsConnector = analyticsConnector;
        this.callbackTimeUnit = callbackTimeUnit;
    }

    @Override
    public final void logEventAndAwait(Bundle params) {
        synchronized (latchLock) {
            final Logger logger = Logger.instance;
            logger.debug("Logging event " + "_ae" + " to Firebase Analytics with params " + params);

            // Created before logEvent so a callback fired during logEvent already finds it.
            exceptionLatch = new CountDownLatch(1);

            analyticsConnector.logEvent(params);

            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of callbackTimeUnit, such as 500 ms with MILLISECONDS. A
                // timeout only logs a warning.
                final boolean success = exceptionLatch.await(500, callbackTimeUnit);

                if (success) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn(
                            "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics",
                                "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            // Cleared so that events arriving between calls are ignored.
            exceptionLatch = null;
        }
    }

    @Override
    public final void onAnalyticsEvent(String name, Bundle extras) {
        // Read once, so the null check and countDown use the same latch even if the field is
        // cleared meanwhile.
        CountDownLatch latch = exceptionLatch;
        if (latch == null) {
            return;
        }

        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }
}
