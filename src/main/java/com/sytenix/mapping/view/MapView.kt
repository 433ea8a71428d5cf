package com.sytenix.mapping.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.sytenix.R
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polygon
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreMapView
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreRotationChangedCallbackListener
import com.sytenix.internal.jni.CoreScaleChangedCallbackListener
import com.sytenix.internal.kotlinextensions.dpToPixels
import com.sytenix.internal.kotlinextensions.pixelsToDp
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.geometryeditor.GeometryEditor
import com.sytenix.mapping.view.internal.DefaultMapViewOnTouchListener

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * [MapView] displays an [ArcGISMap] and provides methods and events to work with the map it displays.
 */
public class MapView : GeoView {

    /**
     * Creates a MapView.
     *
     * @param context the context
     * @param attrs the layout attributes, may be null
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In edit mode, no core view, renderer or texture view is created, so the lateinit fields
        // stay unset and any member that reads them throws.
        if (!isInEditMode) {
            // createCoreView also assigns coreMapView, which later steps in this constructor use.
            coreGeoView = createCoreView(context)
            onCoreViewCreated()
            textureView = TextureView(context)
            renderer = GeoView.RenderingThread(this)
            renderer.start()
            // This blocks until the rendering thread is ready, before it is given the surface
            // texture callbacks.
            renderer.waitUntilReady()
            textureView.surfaceTextureListener = renderer
            addView(textureView)
            // a draw request renders the next frame
            drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
            setDrawRequestCallback(drawRequestedListener)
            // Property initializers run before this constructor body, so the touch listener and
            // the core callbacks already exist here.
            setOnTouchListener(defaultOnTouchListener)
            // The flows are seeded before the callbacks are registered, so collectors see the
            // current values rather than the initial NaN and 0.0.
            _mapScale.value = coreMapView.scale
            _mapRotation.value = coreMapView.rotation
            coreMapView.setScaleChangedCallback(onCoreScaleChanged)
            coreMapView.setRotationChangedCallback(onCoreRotationChanged)
        }
    }

    /**
     * Creates a MapView without layout attributes.
     *
     * Calling this constructor is equivalent to calling [MapView], with attrs = null.
     *
     * @param context the context
     */
    public constructor(context: Context) : this(context, null)

    // the CoreMapView constructed in createCoreView() function
    private lateinit var coreMapView: CoreMapView
    /**
     * This guards onDestroy so that its teardown runs at most once.
     */
    private val isDisposed = AtomicBoolean(false)

    // field to store the provided ArcGISMap instance
    private var _map: ArcGISMap? = null

    // bottom inset as given by the user, without the height of the attribution bar
    private var insetBottomWithoutAttributionBar: Double = 0.0

    // last known height of the attribution bar, in dp
    private var oldHeightOfAttributionBar: Int = 0

    private var attributionBarContainer: View? = null
        get() {
            // The lookup is retried on each access while it finds nothing, and the first non-null
            // result is kept.
            if (field == null) {
                field = findViewById(R.id.geoview_esribanner_container)
            }
            return field
        }

    private var attributionBarRootLayout: View? = null
        get() {
            // The lookup is retried on each access while it finds nothing, and the first non-null
            // result is kept.
            if (field == null) {
                field = findViewById(R.id.geoview_esribanner_layout)
            }
            return field
        }

    // height of the attribution bar in dp, 0 if it is missing or hidden
    private val heightOfAttributionBar: Int
        get() {
            val attributionBarContainer = attributionBarContainer
            return if (attributionBarContainer != null && isAttributionBarVisible) {
                // For example, 72 px at density 3.0 is 24 dp; fractional results are rounded to
                // the nearest whole dp.
                pixelsToDp(attributionBarContainer.height, context.resources.displayMetrics.density).roundToInt()
            } else {
                0
            }
        }

    // corresponding core callback listener implementation for onMapScaleChanged
    private val _mapScale: MutableStateFlow<Double> = MutableStateFlow(Double.NaN)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        defaultOnTouchListener.onLifecycleReady()

        // collect the onAttributionBarLayoutChanged and set the viewInsets with the updated height of attribution bar
        lifeCycleOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
            // drops below.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                onAttributionBarLayoutChanged.collect {
                    // if the attribution bar is not available, return from here
                    if (attributionBarContainer == null) return@collect
                    // if the visibility of attribution bottom bar is toggled,
                    // then set the view insets and update repositioning of logo and attribution bar
                    val heightOfAttributionBar = heightOfAttributionBar
                    // Insets are recomputed only when the bar height changes. Calling
                    // setViewInsets with no arguments reuses the current left, right and top and
                    // the stored user bottom.
                    if (heightOfAttributionBar != oldHeightOfAttributionBar) {
                        setViewInsets()
                        // This is updated only after setViewInsets has run with the new height.
                        oldHeightOfAttributionBar = heightOfAttributionBar
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // only dispose once
        if (isDisposed.compareAndSet(false, true)) {
            // dissociate the map from the CoreMapView
            map = null
            // dispose the renderer
            renderer.dispose()
        }
    }

    /**
     * View.OnTouchListener responsible for handling touch events on this view.
     * A default implementation of the OnTouchListener is provided in [DefaultMapViewOnTouchListener].
     **/
    private val defaultOnTouchListener: DefaultMapViewOnTouchListener =
        DefaultMapViewOnTouchListener(context, this)

    /**
     * Contains the various callbacks that decide how the user can interact with this MapView and the Map it
     * displays
     */
    public override var interactionOptions: MapViewInteractionOptions
        get() {
            // The options are stored only by the touch listener; this view holds no copy.
            return defaultOnTouchListener.interactionOptions
        }
        set(value) {
            defaultOnTouchListener.interactionOptions = value
        }

    /**
     * Insets of the viewpoint center into the MapView area.
     */
    private var _viewInsets: Insets? = null

    /**
     * The insets of the viewpoint center into the MapView view area. Insets are in device-independent pixels.
     *
     * The bottom inset includes the height of the attribution bar.
     */
    private var viewInsets: Insets?
        set(value) {
            _viewInsets = value
            coreMapView.viewInsets = value?.coreInsets
        }
        get() {
            // The insets are read from the core view once and then cached. The setter updates both
            // the cache and the core view, so they stay in step.
            return _viewInsets
                ?: Insets.Factory.convertToPublic(coreMapView.viewInsets).also { _viewInsets = it }
        }

    /**
     * Updates the map view insets using the specified [left], [right], [top], and [bottom] values, with the bottom inset
     * accounting for the height of the attribution bar. If any values aren't specified, defaults are used from the
     * [viewInsetLeft], [viewInsetRight], [viewInsetTop], and [viewInsetBottom] properties.
     */
    public fun setViewInsets(
        left: Double = viewInsetLeft, right: Double = viewInsetRight,
        top: Double = viewInsetTop, bottom: Double = insetBottomWithoutAttributionBar
    ) {
        // This is stored before the combined value is built, so viewInsetBottom and later default
        // calls keep excluding the bar height.
        insetBottomWithoutAttributionBar = bottom
        // The core insets include the attribution bar so the viewpoint center clears it. For
        // example, a user bottom of 16 dp and a bar of 24 dp give a core bottom inset of 40 dp.
        viewInsets = Insets(left, right, top, bottom + heightOfAttributionBar)
        // The bar is padded with the user bottom only, not the combined value, so it sits above
        // the user inset rather than above itself.
        repositionAttributionBar(left, right, bottom)
    }

    // pads the attribution bar layout so that it follows the left, right and bottom insets
    private fun repositionAttributionBar(left: Double, right: Double, bottom: Double) {
        val attributionBarRootLayout = attributionBarRootLayout
        // When the insets don't fit the current size, the bar keeps its previous padding.
        if (attributionBarRootLayout != null && isViewInsetsValid()) {
            val displayMetrics = context.resources.displayMetrics
            // Padding is applied on a later pass of the view's message queue; the display metrics
            // are read now and captured.
            attributionBarRootLayout.post {
                attributionBarRootLayout.setPadding(
                    dpToPixels(left, displayMetrics),
                    0,
                    dpToPixels(right, displayMetrics),
                    dpToPixels(bottom, displayMetrics)
                )
            }
        }
    }

    /**
     * The units per density-independent pixel for the current map view at the center of the visible
     * extent.
     *
     * @see [locationToScreen]
     */
    public val unitsPerDip: Double
        get() {
            return coreMapView.unitsPerDIP
        }

    /**
     * The view insets specified by the user on the left side.
     */
    public val viewInsetLeft: Double
        get() {
            // viewInsets.bottom includes the bar height, which is why viewInsetBottom reads its
            // own field instead.
            return viewInsets?.left ?: 0.0
        }

    /**
     * The view insets specified by the user on the right side.
     */
    public val viewInsetRight: Double
        get() {
            return viewInsets?.right ?: 0.0
        }

    /**
     * The view insets specified by the user on the top side.
     */
    public val viewInsetTop: Double
        get() {
            return viewInsets?.top ?: 0.0
        }

    /**
     * The view insets specified by the user on the bottom side,
     * excluding the height of the attribution bar.
     */
    public val viewInsetBottom: Double
        get() {
            return insetBottomWithoutAttributionBar
        }

    /**
     * Returns `true` if sizes of user-defined view insets are compatible with the current screen size.
     *
     * @return `true` if view insets are valid.
     */
    public fun isViewInsetsValid(): Boolean {
        return coreMapView.areInsetsValidAfterResize()
    }

    /**
     * Converts a [Point] in the map's spatial reference to a screen coordinate within this view.
     *
     * @see [screenToLocation]
     */
    public fun locationToScreen(mapPoint: Point): DoubleXY {
        // The core view returns the screen x and y at indices 0 and 1.
        return coreMapView.locationToScreen(mapPoint.corePoint)
            .let { DoubleXY(it[0], it[1]) }
    }

    /**
     * The [ArcGISMap] displayed by this view.
     *
     * Specifying null for this property results in an empty [MapView].
     */
    public var map: ArcGISMap?
        set(value) {
            _map = value
            coreMapView.map = value?.coreMap
        }
        get() {
            // While nothing is cached, each read asks the core view again. Setting null clears
            // both the cache and the core map.
            return _map ?: ArcGISMap.Factory.convertToPublic(coreMapView.map)
                .also { _map = it }
        }

    /**
     * The current scale of the map.
     */
    // holds NaN until the scale is known
    public val mapScale: StateFlow<Double>
        get() = _mapScale

    /**
     * Callback to update [_mapScale] StateFlow when scale changes
     */
    private val onCoreScaleChanged = CoreScaleChangedCallbackListener {
        // update the map scale with the view's current map scale
        _mapScale.value = coreMapView.scale
    }

    private var _backgroundGrid: BackgroundGrid? = null

    /**
     * Controls whether the map view wraps around the dateline.
     */
    public var wrapAroundMode: WrapAroundMode
        set(value) {
            coreMapView.wrapAroundMode = value.coreWrapAroundMode
        }
        get() {
            return coreMapView.wrapAroundMode
                .let { WrapAroundMode.Factory.convertToPublic(it) }
        }

    /**
     * The [BackgroundGrid] of the MapView.
     */
    public var backgroundGrid: BackgroundGrid
        set(value) {
            _backgroundGrid = value
            coreMapView.backgroundGrid = value.coreBackgroundGrid
        }
        get() {
            return _backgroundGrid
                ?: BackgroundGrid.Factory.convertToPublic(coreMapView.backgroundGrid)!!
                    .also { _backgroundGrid = it }
        }

    /**
     * The current rotation of the map.
     */
    // corresponding core callback listener implementation for onMapRotationChanged
    private val _mapRotation: MutableStateFlow<Double> = MutableStateFlow(0.0)
    /**
     * Rotation starts at 0.0, while scale starts at NaN until the core view reports it.
     */
    public val mapRotation: StateFlow<Double>
        get() = _mapRotation

    /**
     * Callback to update [_mapRotation] StateFlow when rotation changes
     */
    private val onCoreRotationChanged = CoreRotationChangedCallbackListener {
        // update the map rotation with the view's current map rotation
        _mapRotation.value = coreMapView.rotation
    }

    /**
     * The location display, which draws the location on the map view.
     */
    private var _locationDisplay: LocationDisplay? = null
    public var locationDisplay: LocationDisplay
        set(value) {
            _locationDisplay = value
            coreMapView.locationDisplay = value.coreLocationDisplay
        }
        get() {
            return _locationDisplay
                ?: LocationDisplay(context, coreMapView.locationDisplay)
                    .also { _locationDisplay = it }
        }

    /**
     * The grid displayed on the MapView.
     *
     * @see [backgroundGrid]
     */
    private var _grid: Grid? = null
    public var grid: Grid?
        set(value) {
            _grid = value
            coreMapView.grid = value?.coreGrid
        }
        get() {
            // The value is cached after the first read from the core view; setting null also
            // clears the core grid.
            return _grid
                ?: Grid.Factory.convertToPublic(coreMapView.grid)
                    .also { _grid = it }
        }

    /**
     * The geometry editor of the MapView.
     *
     * @see [com.sytenix.mapping.view.geometryeditor.GeometryEditor]
     */
    private var _geometryEditor: GeometryEditor? = null
    public var geometryEditor: GeometryEditor?
        set(value) {
            _geometryEditor = value
            coreMapView.geometryEditor = value?.coreGeometryEditor
        }
        get() {
            // The value is cached after the first read from the core view; setting null also
            // clears the core editor.
            return _geometryEditor
                ?: GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor)
                    .also { _geometryEditor = it }
        }

    /**
     * Returns the currently visible area of the map as a [Polygon].
     */
    public val visibleArea: Polygon?
        get() {
            // This is not cached; each read builds a new Polygon from the core view's current
            // area.
            return Polygon.Factory.convertToPublic(coreMapView.visibleArea)
        }

    /**
     * Drag the viewport by the given offset.
     *
     * @param offset the offset to drag the map view by.
     */
    internal fun drag(offset: DoubleXY) {
        coreMapView.interactionDrag(offset.x, offset.y)
    }

    /**
     * Fling the viewport by the given velocity.
     *
     * @param velocityVector velocity of the fling
     */
    internal fun fling(velocityVector: DoubleXY) {
        coreMapView.interactionFlingAnimated(velocityVector.x, velocityVector.y)
    }

    /**
     * Rotates the viewpoint by the given angle around the given point.
     *
     * @param angle the angle of rotation.
     * @param screenMidpoint the screen point to rotate around.
     */
    internal fun rotate(angle: Double, screenMidpoint: DoubleXY) {
        coreMapView.interactionRotate(angle, screenMidpoint.toDoubleArray())
    }

    /**
     * Zoom the map to the given scale and location.
     *
     * @param scale   the new scale
     * @param focusPoint the screen point to zoom at
     */
    internal fun zoomToScale(scale: Double, focusPoint: DoubleXY) {
        coreMapView.interactionZoomToScale(scale, focusPoint.toDoubleArray())
    }

    /**
     * Convert a screen point to a map location for the map view.
     * See [locationToScreen]
     *
     * Returns null if no location is found for the screen point.
     */
    public fun screenToLocation(screenCoordinate: DoubleXY): Point? {
        // This returns null when the core view returns no location for the screen point.
        return coreMapView
            .screenToLocation(screenCoordinate.toDoubleArray())
            ?.let { coreLocation -> Point(coreLocation) }
    }

    /**
     * Sets the viewpoint of the map, animated over the given duration with the given curve.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointAnimated(
        viewpoint: Viewpoint, durationSeconds: Float, curve: AnimationCurve
    ): Result<Boolean> {
        val result = runCatching {
            // A null task wrapper makes `!!` throw inside runCatching, so the caller gets a failed
            // Result instead of an escaped exception.
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointWithDurationAndCurveAsync(
                    viewpoint.coreViewpoint, durationSeconds, curve.coreAnimationCurve
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        // runCatching also catches CancellationException, so it is rethrown here to keep the
        // calling coroutine's cancellation working; every other failure, including the `!!` below,
        // is returned as a failed Result.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Sets the viewpoint to the given geometry.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointGeometry(boundingGeometry: Geometry): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointGeometryAsync(boundingGeometry.coreGeometry)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Sets the current viewpoint to center the map at the given location and scale.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointCenter(center: Point, scale: Double): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointCenterWithScaleAsync(center.corePoint, scale)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Sets the current viewpoint to center the map at the given location.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointCenter(center: Point): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointCenterAsync(center.corePoint)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Sets the viewpoint to the given [Geometry] with the given padding.
     * A cancellation is rethrown instead of being returned in the result.
     *
     * @param boundingGeometry to focus the viewpoint on.
     * @param paddingInDips screen padding.
     */
    public suspend fun setViewpointGeometry(
        boundingGeometry: Geometry,
        paddingInDips: Double
    ): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointGeometryWithPaddingAsync(boundingGeometry.coreGeometry, paddingInDips)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Rotates the map to the given angle in degrees.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointRotation(angleDegrees: Double): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointRotationAsync(angleDegrees)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Sets the current viewpoint of the map to the given scale.
     * A cancellation is rethrown instead of being returned in the result.
     */
    public suspend fun setViewpointScale(scale: Double): Result<Boolean> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointScaleAsync(scale)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    override val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>
        get() = defaultOnTouchListener.onTwoPointerTap
    override val onDoubleTap: SharedFlow<DoubleTapEvent>
        get() = defaultOnTouchListener.onDoubleTap

    override val onDown: SharedFlow<DownEvent>
        get() = defaultOnTouchListener.onDown

    override val onLongPress: SharedFlow<LongPressEvent>
        get() = defaultOnTouchListener.onLongPress

    override val onPan: SharedFlow<PanChangeEvent>
        get() = defaultOnTouchListener.onPan

    override val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent>
        get() = defaultOnTouchListener.onSingleTapConfirmed

    override val onUp: SharedFlow<UpEvent>
        get() = defaultOnTouchListener.onUp

    override fun checkManualRenderingEnabled(): Boolean {
        return false
    }

    override fun createCoreView(context: Context): CoreGeoView {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // The core view starts at 0 x 0 pixels, with the density of the default display.
        coreMapView = CoreMapView(0, 0, displayMetrics.density, CorePulseThread.USERDEFINED)
        return coreMapView
    }

    // places every visible child at the top-left padding corner with its measured size
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val paddingLeft = paddingLeft
                val paddingTop = paddingTop
                // Every visible child is stacked at the same padding corner, with no gravity or
                // margins applied.
                child.layout(
                    paddingLeft, paddingTop,
                    child.measuredWidth + paddingLeft, child.measuredHeight + paddingTop
                )
            }
        }
    }

    // measures the visible children; the view's own size is resolved from its padding only
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // Children are measured against the view's own specs with its padding removed.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        // resolveSize uses padding alone as the wanted size. With an exact spec the view takes the
        // spec size; under wrap_content (at most) or unspecified it shrinks to its padding, for
        // example 0 with no padding.
        setMeasuredDimension(
            View.resolveSize(horizontalPadding, widthMeasureSpec),
            View.resolveSize(verticalPadding, heightMeasureSpec)
        )
    }

    /**
     * Pauses the renderer.
     */
    override fun onPause(owner: LifecycleOwner) {
        renderer.pause()
    }

    /**
     * Resumes the renderer with the [TextureView].
     */
    override fun onResume(owner: LifecycleOwner) {
        // The renderer resumes drawing into the TextureView created in the constructor.
        renderer.resume(textureView)
    }
}
