package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreErrorChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreStartCallbackCallbackListener
import com.sytenix.internal.jni.CoreStopCallbackCallbackListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * An abstract base class for [NmeaLocationDataSource] and other concrete implementations of
 * sources of location information. Call [start] to start the data source and [stop] to stop it.
 *
 * This abstract class contains default [error], [status], and [headingChanged] properties.
 * Subclasses of [LocationDataSource] must implement [onStart] and [onStop] functions.
 */
public sealed class LocationDataSource(internal val coreLocationDataSource: CoreLocationDataSource) {

    /**
     * Backing state for [error].
     */
    private val _error = MutableStateFlow(coreLocationDataSource.error?.convertToPublic())

    /**
     * The data source's error.
     */
    public val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * A null core error resets error to null.
     */
    private val errorChangedCallbackListener: CoreErrorChangedCallbackListener =
        CoreErrorChangedCallbackListener { coreError ->
            _error.value = coreError?.convertToPublic()
        }

    /**
     * Holds the current status of this data source.
     */
    private val _status: MutableStateFlow<LocationDataSourceStatus> =
        MutableStateFlow(LocationDataSourceStatus.Factory.convertToPublic(coreLocationDataSource.status))

    /**
     * The current readonly status of the LocationDataSource.
     */
    public val status: StateFlow<LocationDataSourceStatus> = _status.asStateFlow()

    private val statusChangedCallbackListener: CoreLocationDataSourceStatusChangedCallbackListener =
        CoreLocationDataSourceStatusChangedCallbackListener { coreStatus ->
            _status.value = LocationDataSourceStatus.Factory.convertToPublic(coreStatus)
        }

    /**
     * Heading values as they are received.
     */
    private val _headingChanged = MutableSharedFlow<Double>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = Int.MAX_VALUE
    )

    public val headingChanged: SharedFlow<Double> = _headingChanged.asSharedFlow()

    /**
     * With DROP_OLDEST and an unbounded extra buffer, tryEmit never suspends or fails, so slow
     * collectors never hold up the core callback. There is no replay: a new collector sees only
     * later headings, and headings emitted while nobody collects are lost.
     */
    private val headingChangedCallbackListener: CoreLocationDataSourceHeadingChangedCallbackListener =
        CoreLocationDataSourceHeadingChangedCallbackListener { heading ->
            _headingChanged.tryEmit(heading)
        }

    /**
     * onStart suspends, so it runs in a launched coroutine and reports back through handleStart.
     */
    private val locationDataSourceStartCallbackListener: CoreStartCallbackCallbackListener =
        CoreStartCallbackCallbackListener {
            // the coroutine scope used here is the ArcGISEnvironment scope and is not tied to any lifecycle of
            // an external Coroutine Context.
            ArcGISEnvironment.scope.launch {
                // A failure returned by onStart and an exception thrown from it both become the
                // error passed on. runCatching catches every Throwable here, cancellation
                // included.
                val onStartResult = runCatching { onStart() }.getOrElse { Result.failure(it) }
                // Always called, with null on success, so the core start request is answered
                // either way.
                coreLocationDataSource.handleStart(onStartResult.exceptionOrNull())
            }
        }

    private val locationDataSourceStopCallbackListener: CoreStopCallbackCallbackListener =
        CoreStopCallbackCallbackListener {
            ArcGISEnvironment.scope.launch {
                // The outcome of onStop is discarded, so handleStop is reached even when onStop
                // throws.
                runCatching { onStop() }
                coreLocationDataSource.handleStop()
            }
        }

    /**
     * Locations as they are received.
     */
    private val _locationChanged = MutableSharedFlow<Location>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = Int.MAX_VALUE
    )

    public open val locationChanged: SharedFlow<Location> = _locationChanged.asSharedFlow()

    /**
     * Buffered like headings. The !! turns a null converted location into a NullPointerException
     * inside the callback.
     */
    private val locationChangedCallbackListener: CoreLocationDataSourceLocationChangedCallbackListener =
        CoreLocationDataSourceLocationChangedCallbackListener { location ->
            _locationChanged.tryEmit(Location.Factory.convertToPublic(location)!!)
        }

    /** Starts the location data source; a failure is reported back to the core data source. */
    public abstract suspend fun onStart(): Result<Unit>

    /** Stops the location data source. */
    public abstract suspend fun onStop()

    /**
     * Starts the location data source work.
     */
    public suspend fun start(): Result<Unit> {
        // CancellationException is rethrown so cancelling the caller propagates instead of turning
        // into a failed Result. All other errors are returned.
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.startAsync())!!.await()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Stops the location data source.
     */
    public suspend fun stop(): Result<Unit> {
        // As in start, cancellation propagates and other failures come back as a failed Result.
        return runCatching<Unit> {
            CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.stopAsync())!!.await()
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Runs after every listener property above has been initialised, because Kotlin runs property
     * initialisers and init blocks in textual order. Moved higher, it would register null
     * listeners.
     */
    init {
        coreLocationDataSource.setErrorChangedCallback(errorChangedCallbackListener)
        coreLocationDataSource.setStatusChangedCallback(statusChangedCallbackListener)
        coreLocationDataSource.setHeadingChangedCallback(headingChangedCallbackListener)
        coreLocationDataSource.setLocationDataSourceStartCallback(locationDataSourceStartCallbackListener)
        coreLocationDataSource.setLocationDataSourceStopCallback(locationDataSourceStopCallbackListener)
        coreLocationDataSource.setLocationChangedCallback(locationChangedCallbackListener)
    }

    /**
     * Passes a new heading to the core data source.
     */
    internal fun updateHeading(heading: Double) {
        coreLocationDataSource.updateHeading(heading)
    }

    /**
     * Passes a new location to the core data source.
     */
    internal fun updateLocation(location: Location) {
        coreLocationDataSource.updateLocation(location.coreLocation)
    }

    /**
     * The data source's object type.
     */
    internal val objectType: LocationDataSourceType
        get() = LocationDataSourceType.Factory.convertToPublic(coreLocationDataSource.objectType)

    /**
     * The data source's user defined failure.
     */
    internal val userDefinedFailure: Any?
        get() = coreLocationDataSource.userDefinedFailure

    /**
     * Creates a [LocationDataSource] object from its wrapper type [CoreLocationDataSource].
     */
    public object Factory : LocationDataSourceFactory()
}
