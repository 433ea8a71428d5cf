package com.sytenix.navigation

import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.ResourceProvider
import com.sytenix.UnitSystem
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreNewVoiceGuidanceCallbackListener
import com.sytenix.internal.jni.CoreRerouteCompletedCallbackListener
import com.sytenix.internal.jni.CoreRerouteStartedCallbackListener
import com.sytenix.internal.jni.CoreRouteTracker
import com.sytenix.internal.jni.CoreSpeechEngineReadyCallbackListener
import com.sytenix.internal.jni.CoreTrackingStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks progress along a route and reroutes when necessary.
 *
 * @property skipCoincidentStops `true` if coincident stops should be skipped while tracking, otherwise, `false`.
 * @property voiceGuidanceUnitSystem The unit system used for voice guidance in text-to-speech.
 */
public class RouteTracker internal constructor(
    internal val coreRouteTracker: CoreRouteTracker
) : Resourceable by ResourceableImpl(coreRouteTracker) {

    /**
     * Creates a RouteTracker.
     *
     * @param routeResult RouteResult to be tracked
     * @param routeIndex index of the route to be tracked in the routeResult.
     * @param skipCoincidentStops `true` if coincident stops should be skipped while tracking.
     */
    public constructor(
        routeResult: RouteResult,
        routeIndex: Int,
        skipCoincidentStops: Boolean
    ) : this(
        coreRouteTracker = CoreRouteTracker(
            routeResult.coreRouteResult,
            routeIndex,
            skipCoincidentStops
        )
    )

    /**
     * Tracking status of the [RouteTracker].
     */
    private val _trackingStatus = MutableStateFlow(
        TrackingStatus.Factory.convertToPublic(
            coreRouteTracker.trackingStatus
        )
    )
    /**
     * The initial value is read from the core tracker at construction, before any callback is
     * registered. It is nullable because conversion may yield null.
     */
    public val trackingStatus: StateFlow<TrackingStatus?> = _trackingStatus.asStateFlow()
    private val trackingStatusChangedCallbackListener =
        CoreTrackingStatusChangedCallbackListener { coreTrackingStatus ->
            _trackingStatus.value =
                TrackingStatus.Factory.convertToPublic(
                    coreTrackingStatus
                )
        }

    /**
     * A flow of new voice guidance.
     */
    private val _newVoiceGuidance = MutableSharedFlow<VoiceGuidance>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The buffer is unbounded with DROP_OLDEST, so tryEmit from the native callback never suspends
     * and never returns false. With no replay, guidance emitted while nothing is collecting is
     * lost.
     */
    public val newVoiceGuidance: SharedFlow<VoiceGuidance> = _newVoiceGuidance.asSharedFlow()
    private val newVoiceGuidanceCallbackListener =
        CoreNewVoiceGuidanceCallbackListener { coreVoiceGuidance ->
            _newVoiceGuidance.tryEmit(
                VoiceGuidance.Factory.convertToPublic(
                    coreVoiceGuidance
                )!!
            )
        }

    /**
     * A flow indicating that the reroute is completed.
     */
    private val _rerouteCompleted = MutableSharedFlow<Result<TrackingStatus>>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Each reroute yields exactly one Result. A core error becomes a failure; otherwise the status
     * is converted. Events emitted with no active collector are lost.
     */
    public val rerouteCompleted: SharedFlow<Result<TrackingStatus>> = _rerouteCompleted.asSharedFlow()
    private val rerouteCompletedCallbackListener =
        CoreRerouteCompletedCallbackListener { coreTrackingStatus, coreError ->
            if (coreError != null) {
                // The error takes precedence, and the tracking status is ignored whenever an error
                // is present.
                _rerouteCompleted.tryEmit(
                    Result.failure(
                        coreError.convertToPublic()
                    )
                )
            } else {
                // Without an error a status is expected, so a null conversion fails here with a
                // NullPointerException inside the callback.
                _rerouteCompleted.tryEmit(
                    Result.success(
                        TrackingStatus.Factory.convertToPublic(
                            coreTrackingStatus
                        )!!
                    )
                )
            }
        }

    /**
     * A flow indicating that the reroute has started.
     */
    private val _rerouteStarted = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Emits Unit once per reroute start. A collector attached after a start will not see it.
     */
    public val rerouteStarted: SharedFlow<Unit> = _rerouteStarted.asSharedFlow()
    private val rerouteStartedCallbackListener =
        CoreRerouteStartedCallbackListener {
            _rerouteStarted.tryEmit(Unit)
        }
    /**
     * Defaults to reporting the engine as ready, so guidance is not held back when no callback has
     * been set.
     */
    private var isSpeechEngineReady: () -> Boolean = {
        true
    }

    private fun getCoreElementFromSpeechEngineReadyStatus(): CoreElement {
        // The lambda is called on every query from the core tracker, so the latest callback set
        // takes effect at the next query.
        return CoreElement.fromBool(isSpeechEngineReady())
    }

    /**
     * The answer is returned to the core tracker by writing into the supplied reference rather
     * than by a return value.
     */
    private val speechEngineReadyCallbackListener =
        CoreSpeechEngineReadyCallbackListener { reference ->
            reference.setValue(getCoreElementFromSpeechEngineReadyStatus())
        }

    // Callbacks are registered only after all listeners above have been initialized.
    init {
        coreRouteTracker.setTrackingStatusChangedCallback(trackingStatusChangedCallbackListener)
        coreRouteTracker.setNewVoiceGuidanceCallback(newVoiceGuidanceCallbackListener)
        coreRouteTracker.setRerouteCompletedCallback(rerouteCompletedCallbackListener)
        coreRouteTracker.setRerouteStartedCallback(rerouteStartedCallbackListener)
        coreRouteTracker.setSpeechEngineReadyCallback(speechEngineReadyCallbackListener)
        coreRouteTracker.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Cancels rerouting.
     */
    public fun cancelRerouting() {
        coreRouteTracker.cancelRerouting()
    }

    /**
     * Disables automatic rerouting.
     */
    public fun disableRerouting() {
        coreRouteTracker.disableRerouting()
    }

    /**
     * Enables automatic rerouting, which uses the given ReroutingParameters.
     */
    public suspend fun enableRerouting(
        parameters: ReroutingParameters
    ): Result<Unit> = runCatching {
        // The wrapper is asserted non-null. A failure from await is returned in the Result rather
        // than thrown.
        CoreTaskWrapper.Factory.convertToPublic(
            coreRouteTracker.enableReroutingAsync(
                parameters.coreReroutingParameters
            )
        )!!.await<Unit>()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here. Otherwise a
        // cancelled caller would get a failed Result and its coroutine would keep running as if
        // the call had completed.
        if (exception is CancellationException) throw exception
    }

    /**
     * Generates voice guidance.
     */
    public fun generateVoiceGuidance(): VoiceGuidance? {
        return VoiceGuidance.Factory.convertToPublic(coreRouteTracker.generateVoiceGuidance())
    }

    public val skipCoincidentStops: Boolean
        get() = coreRouteTracker.skipCoincidentStops

    /**
     * Gets or sets the unit system used for voice guidance in text-to-speech.
     */
    public var voiceGuidanceUnitSystem: UnitSystem
        get() = UnitSystem.Factory.convertToPublic(coreRouteTracker.voiceGuidanceUnitSystem)
        set(value) {
            coreRouteTracker.voiceGuidanceUnitSystem = value.coreUnitSystem
        }

    /**
     * Gets whether rerouting is enabled.
     */
    public fun isReroutingEnabled(): Boolean {
        return coreRouteTracker.isReroutingEnabled
    }

    /**
     * Sets callback to determine whether the speech engine is ready.
     *
     * @param speechEngineReady lambda that returns [Boolean]
     */
    public fun setSpeechEngineReadyCallback(speechEngineReady: () -> Boolean) {
        // Replaces any earlier callback. The core callback is registered only once, in init, and
        // reads this field on each query.
        this.isSpeechEngineReady = speechEngineReady
    }

    /**
     * Switch to the next destination.
     */
    public suspend fun switchToNextDestination(): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreRouteTracker.switchToNextDestinationAsync()
        )!!.await<Unit>()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Rethrown so that coroutine cancellation propagates instead of being returned as a failed
        // Result.
        if (exception is CancellationException) throw exception
    }

    /**
     * Track the current location on the route.
     *
     * @param location the location to track.
     */
    public suspend fun trackLocation(location: Location): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreRouteTracker.trackLocationAsync(
                location.coreLocation
            )
        )!!.await<Unit>()
    }.also { result ->
        val exception = result.exceptionOrNull()
        // Rethrown so that coroutine cancellation propagates instead of being returned as a failed
        // Result.
        if (exception is CancellationException) throw exception
    }

    /**
     * Updates the [RouteTracker] with a new [RouteResult].
     *
     * @param routeResult The new route result to be tracked
     * @param routeIndex The index of the route that needs to be tracked
     */
    internal suspend fun updateRouteResult(routeResult: RouteResult, routeIndex: Int): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreRouteTracker.updateRouteResultAsync(
                    routeResult.coreRouteResult,
                    routeIndex
                )
            )!!.await<Unit>()
        }.also { result ->
            val exception = result.exceptionOrNull()
            // Rethrown so that coroutine cancellation propagates instead of being returned as a
            // failed Result.
            if (exception is CancellationException) throw exception
        }

    /**
     * Wraps an existing core tracker through the internal constructor, so init runs and registers
     * this instance's listeners on it.
     */
    public object Factory :
        WrappingFactory<CoreRouteTracker, RouteTracker>(
            ::RouteTracker
        )
}
