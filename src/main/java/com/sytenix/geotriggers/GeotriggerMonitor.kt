package com.sytenix.geotriggers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerMonitor
import com.sytenix.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener
import com.sytenix.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * GeotriggerMonitor instances watch for a configured geoTrigger condition. When a
 * specified condition is met, such as when an entity crosses the geotrigger's geofence, a
 * notification event is raised to inform you of the event.
 */
class GeotriggerMonitor internal constructor(
    internal val coreGeotriggerMonitor: CoreGeotriggerMonitor,
    addToCache: Boolean
) {
    /**
     * The [Geotrigger] used by this monitor.
     */
    val geotrigger: Geotrigger
        get() {
            // Converts once and keeps the result, so later reads return the same wrapper; the `!!`
            // makes a null conversion of the core geotrigger throw here.
            return _geotrigger ?: Geotrigger.Factory.convertToPublic(coreGeotriggerMonitor.geotrigger)!!
                .also { _geotrigger = it }
        }

    /**
     * The backing property for [geotrigger], loaded lazily.
     */
    private var _geotrigger: Geotrigger? = null

    /**
     * Creates a geotrigger monitor.
     *
     * @param geotrigger the geotrigger
     */
    constructor(geotrigger: Geotrigger) : this(
        CoreGeotriggerMonitor(geotrigger.coreGeotrigger),
        true
    ) {
        // Runs after the primary constructor and every property initializer, so it replaces the
        // null from the field initializer with the caller's own instance.
        _geotrigger = geotrigger
    }

    /**
     * The backing property for [status].
     */
    private val _status = MutableStateFlow(
        GeotriggerMonitorStatus.Factory.convertToPublic(
            coreGeotriggerMonitor.status
        )
    )

    /**
     * The current status of this GeotriggerMonitor as a [GeotriggerMonitorStatus].
     */
    val status: StateFlow<GeotriggerMonitorStatus> = _status.asStateFlow()

    /**
     * The callback listener for when the geotrigger monitor status changes.
     */
    private val statusChangedCallbackListener = CoreGeotriggerMonitorStatusChangedCallbackListener {
        // StateFlow skips a value equal to the current one, so a repeated status from the callback
        // produces no new emission.
        _status.value = GeotriggerMonitorStatus.Factory.convertToPublic(it)
    }

    /**
     * The backing property for [warning].
     */
    private val _warning = MutableStateFlow(coreGeotriggerMonitor.warning?.convertToPublic())

    /**
     * A Throwable warning for when the geotrigger monitoring fails.
     */
    val warning: StateFlow<Throwable?> = _warning.asStateFlow()

    /**
     * The callback listener for when the geotrigger monitor warning changes.
     */
    private val warningChangedCallbackListener = WarningChangedCallback(0, this)

    /**
     * The backing property for [notifications].
     */
    private val _notifications = MutableSharedFlow<GeotriggerNotificationInfo>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits [GeotriggerNotificationInfo] objects when the monitor's geotrigger condition is met.
     */
    val notifications: SharedFlow<GeotriggerNotificationInfo> = _notifications.asSharedFlow()

    /**
     * The callback listener for the geotrigger monitor's event callback.
     */
    private val notificationsCallbackListener =
        CoreGeotriggerMonitorNotificationCallbackListener { _notifications.tryEmit(GeotriggerNotificationInfo.Factory.convertToPublic(it)!!) }

    /**
     * Runs after all property initializers above, so the flows and listeners already exist when
     * they are handed to the core object.
     */
    init {
        if (addToCache) {
            // Only done when addToCache is true; the public constructor always passes true.
            Factory.cache(coreGeotriggerMonitor, this)
        }
        coreGeotriggerMonitor.apply {
            setStatusChangedCallback(statusChangedCallbackListener)
            setWarningChangedCallback(warningChangedCallbackListener)
            // The notification buffer has no practical limit and drops the oldest on overflow, so
            // tryEmit never fails; with replay 0, collectors see only events raised after they
            // subscribe.
            setGeotriggerNotificationEventCallback(notificationsCallbackListener)
        }
    }

    /**
     * Starts the monitor.
     */
    suspend fun start(): Result<Unit> {
        // runCatching catches every Throwable, including cancellation of the calling coroutine.
        val result: Result<Unit> = runCatching {
            // The `!!` turns a null task conversion into a failure; await suspends until the core
            // task completes.
            CoreTaskWrapper.Factory.convertToPublic(coreGeotriggerMonitor.startAsync())!!.await()
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Stops the monitor.
     */
    fun stop() {
        coreGeotriggerMonitor.stop()
    }

    internal object Factory : WrapperCachingFactory<CoreGeotriggerMonitor, GeotriggerMonitor>(::GeotriggerMonitor)

    public companion object {
        /** Called through [WarningChangedCallback] when the core monitor's warning changes. */
        @JvmStatic
        public fun onWarningChanged(monitor: GeotriggerMonitor, warning: CoreError?) {
            monitor._warning.value = warning?.convertToPublic()
        }
    }
}
