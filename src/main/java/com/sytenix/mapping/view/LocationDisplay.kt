package com.sytenix.mapping.view

import android.content.Context

import com.sytenix.ArcGISEnvironment
import com.sytenix.R
import com.sytenix.checkApplicationContext
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreAutoPanModeChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplay
import com.sytenix.internal.jni.CoreLocationDisplayLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplayStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.location.LocationDataSource
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.location.SystemLocationDataSource
import com.sytenix.mapping.symbology.Symbol

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A location display is a service which retrieves a location from the [LocationDataSource]
 * (GPS, Wi-Fi, or cell network triangulation) and displays it in a MapView by rendering a symbol
 * (such as an arrow or light) at the current position. A location display
 * can change the symbology used and automatically pan a view to keep the current position visible.
 *
 * Usage notes:
 *
 * Get the location display from a [MapView] or [SceneView] and render a symbol at the current
 * position using the [LocationDataSource]. To set the source data for the location display use
 * [dataSource].
 *
 * The behavior of panning is determined by its [autoPanMode], which can be set through the
 * [setAutoPanMode] method. To know when the pan mode changes, observe the [autoPanMode] [StateFlow].
 * The location symbol can be modified by setting the symbols exposed as properties.
 *
 * Note: A [SystemLocationDataSource] is used as the default data source if no
 * [LocationDataSource] is specified.
 */
public class LocationDisplay internal constructor(
    internal val coreLocationDisplay: CoreLocationDisplay,
    addToCache: Boolean
) {
    /**
     * Creates an empty [LocationDisplay] with default symbols and a default location data source
     * defined by [SystemLocationDataSource].
     */
    public constructor() : this(
        ArcGISEnvironment.checkApplicationContext(),
        CoreLocationDisplay()
    )

    /**
     * Creates a [LocationDisplay] with default symbols and a default location data source defined
     * by [SystemLocationDataSource].
     *
     * @param context the Android application context
     * @param coreLocationDisplay the core location display object
     */
    internal constructor(context: Context, coreLocationDisplay: CoreLocationDisplay) :
            this(coreLocationDisplay, true) {
        // This body runs after the primary constructor, all property initializers and the init
        // block. Callbacks are therefore already registered, and each setter writes both the
        // cached field and the core object.
        this.courseSymbol = loadDrawableAsSymbol(
            context,
            R.drawable.com_sytenix_location_display_course_symbol
        )
        this.defaultSymbol = loadDrawableAsSymbol(
            context,
            R.drawable.com_sytenix_location_display_default_symbol
        )
        this.headingSymbol = loadDrawableAsSymbol(
            context,
            R.drawable.com_sytenix_location_display_compass_symbol
        )
        this.acquiringSymbol = loadDrawableAsSymbol(
            context,
            R.drawable.com_sytenix_location_display_acquiring_symbol
        )
        // The default data source is built from the given context, which the public constructor
        // takes from the checked application context.
        this.dataSource = SystemLocationDataSource(context)
    }

    /**
     * Gets or sets the accuracy symbol for the location display.
     */
    public var accuracySymbol: Symbol
        get() = _accuracySymbol ?: run {
            // Caches the converted symbol on first read. If conversion gives null, the null is
            // stored and !! throws, so the next read asks the core again.
            Symbol.Factory.convertToPublic(coreLocationDisplay.accuracySymbol).also { _accuracySymbol = it }!!
        }
        set(value) {
            // The cache is set before the core, so later reads return this same instance without
            // converting.
            _accuracySymbol = value
            coreLocationDisplay.accuracySymbol = value.coreSymbol
        }

    private var _accuracySymbol: Symbol? = null

    /**
     * Gets or sets the symbol shown when the location display is acquiring the position.
     */
    public var acquiringSymbol: Symbol
        get() = _acquiringSymbol ?: run {
            Symbol.Factory.convertToPublic(coreLocationDisplay.acquiringSymbol).also { _acquiringSymbol = it }!!
        }
        set(value) {
            _acquiringSymbol = value
            coreLocationDisplay.acquiringSymbol = value.coreSymbol
        }

    private var _acquiringSymbol: Symbol? = null

    /**
     * Updates [_autoPanMode] whenever the core auto-pan mode changes.
     */
    private val autoPanModeChangedCallbackListener = CoreAutoPanModeChangedCallbackListener { value ->
        _autoPanMode.value = LocationDisplayAutoPanMode.Factory.convertToPublic(value)
    }

    /**
     * Seeded from the core at construction; after that, only the core callback changes it.
     */
    private val _autoPanMode =
        MutableStateFlow(LocationDisplayAutoPanMode.Factory.convertToPublic(coreLocationDisplay.autoPanMode))

    /**
     * A [StateFlow] of auto-pan modes, which emits a new value whenever the auto pan mode changes.
     */
    public val autoPanMode: StateFlow<LocationDisplayAutoPanMode> = _autoPanMode.asStateFlow()

    /**
     * Sets the auto pan mode of the location display.
     *
     * @param autoPanMode the auto pan mode
     */
    public fun setAutoPanMode(autoPanMode: LocationDisplayAutoPanMode) {
        // Does not touch _autoPanMode. The flow changes only when the core fires its auto-pan
        // callback.
        coreLocationDisplay.autoPanMode = autoPanMode.coreLocationDisplayAutoPanMode
    }

    /**
     * Gets or sets the symbol used to render the location's course and speed.
     */
    public var courseSymbol: Symbol
        get() = _courseSymbol ?: run {
            Symbol.Factory.convertToPublic(coreLocationDisplay.courseSymbol).also { _courseSymbol = it }!!
        }
        set(value) {
            _courseSymbol = value
            coreLocationDisplay.courseSymbol = value.coreSymbol
        }

    private var _courseSymbol: Symbol? = null

    /**
     * Gets or sets the location data source for this [LocationDisplay].
     */
    public var dataSource: LocationDataSource
        get() = _dataSource ?: run {
            // Same caching as the symbol getters: a null conversion throws and is retried on the
            // next read.
            LocationDataSource.Factory.convertToPublic(coreLocationDisplay.dataSource)
                .also { _dataSource = it }!!
        }
        set(value) {
            _dataSource = value
            coreLocationDisplay.dataSource = value.coreLocationDataSource
        }

    private var _dataSource: LocationDataSource? = null

    /**
     * StateFlow drops a value equal to the current one, so collectors see only changes.
     */
    private val locationChangedCallbackListener = CoreLocationDisplayLocationChangedCallbackListener { location ->
        _location.value = Location.Factory.convertToPublic(location)
    }

    /**
     * Seeded with the core's location at construction, before any callback arrives.
     */
    private val _location =
        MutableStateFlow(Location.Factory.convertToPublic(coreLocationDisplay.location))

    /**
     * Gets the last location available from the location display.
     */
    public val location: StateFlow<Location?> = _location.asStateFlow()

    /**
     * Gets or sets the symbol used to render the display's position when nothing else is shown
     * (such as when [showLocation] is set to true and course symbol rotation and heading
     * symbol rotation are disabled).
     */
    public var defaultSymbol: Symbol
        get() = _defaultSymbol ?: run {
            Symbol.Factory.convertToPublic(coreLocationDisplay.defaultSymbol).also { _defaultSymbol = it }!!
        }
        set(value) {
            _defaultSymbol = value
            coreLocationDisplay.defaultSymbol = value.coreSymbol
        }

    private var _defaultSymbol: Symbol? = null

    /**
     * The current heading (in degrees) of the location display.
     */
    public val heading: Double get() = coreLocationDisplay.heading

    /**
     * Gets or sets the symbol used to render the heading. The heading is relative to true north
     * and always faces up in screen space when rendered.
     */
    public var headingSymbol: Symbol
        get() = _headingSymbol ?: run {
            Symbol.Factory.convertToPublic(coreLocationDisplay.headingSymbol).also { _headingSymbol = it }!!
        }
        set(value) {
            _headingSymbol = value
            coreLocationDisplay.headingSymbol = value.coreSymbol
        }

    private var _headingSymbol: Symbol? = null

    /**
     * Gets or sets the initial zoom scale factor. This value is passed to a zoom operation when
     * the map is initially located and the auto-pan mode is one of
     * [LocationDisplayAutoPanMode.Recenter], [LocationDisplayAutoPanMode.Navigation] and
     * [LocationDisplayAutoPanMode.CompassNavigation].
     */
    public var initialZoomScale: Double
        get() = coreLocationDisplay.initialZoomScale
        set(value) {
            // Passed straight to the core with no check here.
            coreLocationDisplay.initialZoomScale = value
        }

    /**
     * Gets the current map location of the location display.
     */
    public val mapLocation: Point
        get() = run {
            Point.Factory.convertToPublic(coreLocationDisplay.mapLocation)!!
                .also { point -> _mapLocation = point }
        }

    private var _mapLocation: Point? = null

    /**
     * Gets or sets the navigation point's camera height factor for the location display when the auto-pan mode is
     * [LocationDisplayAutoPanMode.Navigation]. It represents a factor of the default camera height
     * used when navigating a Scene.
     */
    public var navigationPointHeightFactor: Float
        get() = coreLocationDisplay.navigationPointHeightFactor
        set(value) {
            coreLocationDisplay.navigationPointHeightFactor = value
        }

    /**
     * Gets or sets the opacity of the [LocationDisplay] on the view, from 0.0 to 1.0, where 0.0
     * is completely transparent and 1.0 is completely opaque.
     */
    public var opacity: Float
        get() = coreLocationDisplay.opacity
        set(value) {
            // The value is not clamped to 0.0 to 1.0 here.
            coreLocationDisplay.opacity = value
        }

    /**
     * Gets or sets the symbol used to render the ping animation once.
     *
     * See
     * [showPingAnimationSymbol] to start/stop the animation.
     *
     */
    public var pingAnimationSymbol: Symbol
        get() = _pingAnimationSymbol ?: run {
            Symbol.Factory.convertToPublic(coreLocationDisplay.pingAnimationSymbol).also { _pingAnimationSymbol = it }!!
        }
        set(value) {
            _pingAnimationSymbol = value
            coreLocationDisplay.pingAnimationSymbol = value.coreSymbol
        }

    private var _pingAnimationSymbol: Symbol? = null

    /**
     * Gets or sets whether to show the accuracy ring for the location display.
     */
    public var showAccuracy: Boolean
        get() = coreLocationDisplay.showAccuracy
        set(value) {
            coreLocationDisplay.showAccuracy = value
        }

    /**
     * Gets or sets whether to show the location symbol for the location display.
     */
    public var showLocation: Boolean
        get() = coreLocationDisplay.showLocation
        set(value) {
            coreLocationDisplay.showLocation = value
        }

    /**
     * Gets or sets whether the ping animation symbol should be animating or not.
     */
    public var showPingAnimationSymbol: Boolean
        get() = coreLocationDisplay.showPingAnimationSymbol
        set(value) {
            coreLocationDisplay.showPingAnimationSymbol = value
        }

    /**
     * There is no replay, so a collector sees only changes after it subscribes. With an
     * Int.MAX_VALUE buffer and DROP_OLDEST, tryEmit never suspends or fails, so the core callback
     * is never blocked.
     */
    private val _statusChanged =
        MutableSharedFlow<Boolean>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * A [SharedFlow] which emits a new value whenever the status of the location display changes.
     */
    public val statusChanged: SharedFlow<Boolean> = _statusChanged.asSharedFlow()

    /**
     * With no subscribers and no replay, the emitted value is discarded.
     */
    private val statusChangedCallbackListener = CoreLocationDisplayStatusChangedCallbackListener { isStarted ->
        _statusChanged.tryEmit(isStarted)
    }

    /**
     * Gets or sets whether the course symbol should be rendered instead of the default symbol
     * when the movement of the device exceeds a minimum speed. If false, the default symbol is
     * rendered while the device is moving.
     *
     * See [defaultSymbol] and [courseSymbol] to assign a marker symbol.
     *
     */
    public var useCourseSymbolOnMovement: Boolean
        get() = coreLocationDisplay.useCourseSymbolOnMovement
        set(value) {
            coreLocationDisplay.useCourseSymbolOnMovement = value
        }

    /**
     * Wander offset tolerance ratio in [0.0,1.0].
     */
    public var wanderExtentFactor: Float
        get() = coreLocationDisplay.wanderExtentFactor
        set(value) {
            // The value is not checked against [0.0,1.0] here.
            coreLocationDisplay.wanderExtentFactor = value
        }

    /**
     * This block comes last so every flow and listener field above is initialized before the core
     * can call back. Moving it earlier would let a callback reach an uninitialized field.
     */
    init {
        // The public and context constructors always pass true.
        if (addToCache) {
            // Register this instance with the factory for its core object.
            Factory.cache(coreLocationDisplay, this)
        }
        // Each listener is held in a field, so it stays referenced for as long as this wrapper
        // lives.
        coreLocationDisplay.setAutoPanModeChangedCallback(autoPanModeChangedCallbackListener)
        coreLocationDisplay.setLocationChangedCallback(locationChangedCallbackListener)
        coreLocationDisplay.setStatusChangedCallback(statusChangedCallbackListener)
    }

    /**
     * Instances built with addToCache set to true register themselves here from the init block.
     */
    internal object Factory :
        WrapperCachingFactory<CoreLocationDisplay, LocationDisplay>(::LocationDisplay)
}
