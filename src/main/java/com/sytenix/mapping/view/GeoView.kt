package com.sytenix.mapping.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.R
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.CoreAttributionChangedCallbackListener
import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreDrawStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreGraphicsHardwareResources
import com.sytenix.internal.jni.CoreInteractionDeviceType
import com.sytenix.internal.jni.CoreLayerViewStateChangedCallbackListener
import com.sytenix.internal.jni.CoreNavigationChangedCallbackListener
import com.sytenix.internal.jni.CoreSpatialReferenceChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreViewpointChangedCallbackListener
import com.sytenix.mapping.Bookmark
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.layers.Layer
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base class for views that display geographic content. It observes the lifecycle of its owner.
 */
public sealed class GeoView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs),
    DefaultLifecycleObserver {

  /**
   * Tracks whether the [coreGeoView] has been disposed, so that it is disposed only once.
   */
  private val hasDisposedResources = AtomicBoolean(false)

  /**
   * Set to true if manual rendering is enabled.
   */
  internal abstract fun checkManualRenderingEnabled(): Boolean

  /**
   * Underlying [CoreGeoView] instance for this [GeoView].
   */
  public lateinit var coreGeoView: CoreGeoView

  /**
   * List of graphics overlays associated with this GeoView.
   */
  public lateinit var graphicsOverlays: MutableList<GraphicsOverlay>
    private set

  /**
   * A container for properties related to interactions on a GeoView.
   */
  public open val interactionOptions: InteractionOptions = MapViewInteractionOptions()

  /**
   * Stores cached information about text labels drawn on the GeoView.
   */
  private var _labeling: ViewLabelProperties? = null

  /**
   * Stores cached information about selection.
   */
  private var _selectionProperties: SelectionProperties? = null


  /**
   * Starts empty. The banner ignores empty text, so it shows nothing until the core reports
   * attribution.
   */
  private val _attributionText: MutableStateFlow<String> = MutableStateFlow(value = "")
  /**
   * The attribution text.
   */
  public val attributionText: StateFlow<String>
    get() = _attributionText.asStateFlow()

  /**
   * The Callback listener to be attached to the core attribution changed callback
   */
  private val attributionChangedCallbackListener = CoreAttributionChangedCallbackListener {
    // Reads the current text from the core view rather than from the callback. StateFlow skips
    // emitting a text equal to the last one.
    _attributionText.tryEmit(coreGeoView.attributionText)
  }

  /**
   * With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends or fails, so core
   * callbacks never block. Events sent while nobody collects are lost, since there is no replay.
   */
  private val _onAttributionBarLayoutChanged =
    MutableSharedFlow<AttributionBarLayoutChangeEvent>(
        extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * This is triggered when the attribution bar layout changes.
   */
  public val onAttributionBarLayoutChanged: SharedFlow<AttributionBarLayoutChangeEvent> = _onAttributionBarLayoutChanged
      .asSharedFlow()

  /**
   * The attribution bar view layout listener
   */
  private val attributionViewLayoutChangedCallbackListener = View.OnLayoutChangeListener {
    view,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int ->
    _onAttributionBarLayoutChanged.tryEmit(
        AttributionBarLayoutChangeEvent(
            view,
            left, top, right, bottom,
            oldLeft, oldTop, oldRight, oldBottom
        )
    )
  }

  /**
   * Provides updates when navigation starts and ends.
   */
  private val _navigationChanged = MutableSharedFlow<Boolean>(
      extraBufferCapacity = Int.MAX_VALUE,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * Provides updates when navigation starts and ends.
   */
  public val navigationChanged: SharedFlow<Boolean> = _navigationChanged.asSharedFlow()

  /**
   * The listener to be attached to the core view's navigation changed callback
   */
  private val navigationChangedCallbackListener = CoreNavigationChangedCallbackListener { isNavigating ->
    _navigationChanged.tryEmit(isNavigating)
  }

  /**
   * The spatial reference associated with map.
   */
  private val _spatialReference: MutableStateFlow<SpatialReference?> = MutableStateFlow(null)
  public val spatialReference: StateFlow<SpatialReference?>
    get() = _spatialReference

  /**
   * The callback listener to be attached to the core spatial reference changed callback
   */
  private val spatialReferenceChangedCallbackListener = CoreSpatialReferenceChangedCallbackListener {
    _spatialReference.value = SpatialReference.Factory.convertToPublic(coreGeoView.spatialReference)
  }

  /**
   * Uses the same buffering as the other event flows: tryEmit from the core callback never blocks,
   * and an event with no collector is dropped.
   */
  private val _viewpointChanged = MutableSharedFlow<Unit>(
      extraBufferCapacity = Int.MAX_VALUE,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  public val viewpointChanged: SharedFlow<Unit> = _viewpointChanged.asSharedFlow()

  /**
   * A method to be called when the viewpoint has changed
   */
  private val viewpointChangedCallbackListener = CoreViewpointChangedCallbackListener {
    // Viewpoint has changed
    _viewpointChanged.tryEmit(Unit)
  }

  /**
   * The time extent of the GeoView.
   * See also [TimeExtent].
   */
  private val _timeExtent: MutableStateFlow<TimeExtent?> = MutableStateFlow(null)

  public val timeExtent: StateFlow<TimeExtent?>
    get() = _timeExtent

  /**
   * The callback listener to be attached to the Core time extent changed callback
   */
  private val timeExtentChangedCallbackListener = CoreTimeExtentChangedCallbackListener {
    _timeExtent.value = TimeExtent.Factory.convertToPublic(coreGeoView.timeExtent)
  }

  /**
   * Represents layer view state changes.
   *
   * @property layer the layer whose view state has changed
   * @property layerViewState the updated layer view state
   */
  public data class GeoViewLayerViewStateChanged(
    val layer: Layer,
    val layerViewState: LayerViewState
  )

  /**
   * Hook for layer view state changes.
   */
  private val _layerViewStateChanged = MutableSharedFlow<GeoViewLayerViewStateChanged>(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  public val layerViewStateChanged: SharedFlow<GeoViewLayerViewStateChanged> =
    _layerViewStateChanged.asSharedFlow()

  /**
   * The listener to be set on a core view to receive LayerViewState changes
   */
  private val layerViewStateChangedCallbackListener = CoreLayerViewStateChangedCallbackListener { coreLayer, coreLayerViewState ->
    val layer = Layer.Factory.convertToPublic(coreLayer)!!
    /**
     * Both conversions are forced with !!, so a null result throws inside the core callback.
     */
    val layerViewState: LayerViewState = LayerViewState.Factory.convertToPublic(coreLayerViewState)!!
    _layerViewStateChanged.tryEmit(GeoViewLayerViewStateChanged(layer, layerViewState))
  }

  /**
   * Emits single tap confirmed events on this view.
   */
  public abstract val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent>

  /**
   * Emits two pointer tap events on this view.
   */
  public abstract val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>

  /**
   * Emits long press events on this view.
   */
  public abstract val onLongPress: SharedFlow<LongPressEvent>

  /**
   * Emits double tap events on this view.
   */
  public abstract val onDoubleTap: SharedFlow<DoubleTapEvent>

  /**
   * Emits pan events on this view.
   */
  public abstract val onPan: SharedFlow<PanChangeEvent>

  /**
   * Emits down events on this view.
   */
  public abstract val onDown: SharedFlow<DownEvent>

  /**
   * Emits up events on this view.
   */
  public abstract val onUp: SharedFlow<UpEvent>

  /**
   * Listener for draw requests from the core.
   * @see [CoreDrawRequestedCallbackListener]
   */
  public lateinit var drawRequestedListener: CoreDrawRequestedCallbackListener

  /**
   * Reports InProgress until the core view first reports a status.
   */
  private val _drawStatus: MutableStateFlow<DrawStatus> = MutableStateFlow(DrawStatus.InProgress)

  /**
   * Represents the draw status of a [GeoView]. This property indicates whether the draw operation
   * of a GeoView is currently in progress.
   */

  public val drawStatus: StateFlow<DrawStatus>
    get() = _drawStatus.asStateFlow()

  /**
   * Callback listener to be attached to core draw status changed callback
   */
  private val onCoreDrawStatusChanged = CoreDrawStatusChangedCallbackListener {
    _drawStatus.value = DrawStatus.Factory.convertToPublic(coreGeoView.drawStatus)
  }

  /**
   * The lifecycle owner of this `GeoView`, set in [onCreate].
   */
  internal lateinit var lifeCycleOwner: LifecycleOwner
    internal set

  /**
   * Creates the [CoreGeoView] instance for this view.
   */
  internal abstract fun createCoreView(context: Context): CoreGeoView

  /**
   * Once the [coreGeoView] is instantiated, this function is called to attach
   * all the respective listeners.
   * ** WARNING ** : This method is meant for internal use only
   */
  internal fun onCoreViewCreated()
  {
    // Requires coreGeoView to be assigned, since every line here reads it.
    coreGeoView.setViewpointChangedCallback(viewpointChangedCallbackListener)

    coreGeoView.setNavigationChangedCallback(navigationChangedCallbackListener)

    coreGeoView.setSpatialReferenceChangedCallback(spatialReferenceChangedCallbackListener)

    coreGeoView.setTimeExtentChangedCallback(timeExtentChangedCallbackListener)

    coreGeoView.setLayerViewStateChangedCallback(layerViewStateChangedCallbackListener)

    coreGeoView.setAttributionChangedCallback(attributionChangedCallbackListener)

    // When the core view has no overlay collection, a new empty list is used that is not backed by
    // the core view.
    graphicsOverlays = this.coreGeoView.graphicsOverlays?.convertToPublic<GraphicsOverlay>() ?: arrayListOf()

    coreGeoView.setDrawStatusChangedCallback(onCoreDrawStatusChanged)
  }

  /**
   * The texture view and the rendering thread used to draw this [GeoView] with OpenGL.
   */
  public lateinit var textureView: TextureView
  internal lateinit var renderer: RenderingThread

  /**
   * lifeCycleOwner must be set before the banner is added, because the banner launches in its
   * lifecycleScope. The rendering thread also launches in that scope, so onCreate has to come
   * first.
   */
  override fun onCreate(owner: LifecycleOwner) {
    lifeCycleOwner = owner
    addEsriBannerView()
  }

  internal val width get() = coreGeoView.width
  internal val height get() = coreGeoView.height

  internal fun geometryEditorCancel() = coreGeoView.geometryEditorInteractionCancel()
  /**
   * Screen coordinates are passed to the core as double arrays, and interactions are reported as
   * touch.
   */
  internal fun geometryEditorDragEnd(screenCoordinate: DoubleXY) =
      coreGeoView.geometryEditorInteractionDragEnd(screenCoordinate.toDoubleArray())
  internal fun geometryEditorDragMove(screenCoordinate: DoubleXY) =
      coreGeoView.geometryEditorInteractionDragMove(screenCoordinate.toDoubleArray())
  internal fun geometryEditorDragStart(screenCoordinate: DoubleXY): Boolean =
      coreGeoView.geometryEditorInteractionDragStart(screenCoordinate.toDoubleArray(),
        CoreInteractionDeviceType.TOUCH)
  internal fun geometryEditorLongPress(screenCoordinate: DoubleXY): Boolean =
      coreGeoView.geometryEditorInteractionLongPress(screenCoordinate.toDoubleArray(),
        CoreInteractionDeviceType.TOUCH)
  internal fun geometryEditorTap(screenCoordinate: DoubleXY): Boolean =
      coreGeoView.geometryEditorInteractionTap(screenCoordinate.toDoubleArray(),
        CoreInteractionDeviceType.TOUCH)
  internal fun zoomInAnimated(focusPoint: DoubleXY, zoomFactor: Double) =
      coreGeoView.interactionZoomInAnimated(focusPoint.toDoubleArray(), zoomFactor)
  internal fun zoomOutAnimated(focusPoint: DoubleXY, zoomFactor: Double) =
      coreGeoView.interactionZoomOutAnimated(focusPoint.toDoubleArray(), zoomFactor)

  /**
   * Sets the `drawRequestedCallbackListener` of the core view.
   *
   * @param drawRequestedListener The callback listener to be set.
   */
  internal fun setDrawRequestCallback(drawRequestedListener: CoreDrawRequestedCallbackListener?) {
    coreGeoView.setDrawRequestedCallback(drawRequestedListener)
  }

  /**
   * SAVE is used for a user pause; RECYCLE is used only when the rendering thread tears down.
   */
  private fun pause(device: CoreDevice?) {
    coreGeoView.pause(device, CoreGraphicsHardwareResources.SAVE)
  }

  private fun pauseRecycle(device: CoreDevice?) {
    coreGeoView.pause(device, CoreGraphicsHardwareResources.RECYCLE)
  }

  private fun resume(device: CoreDevice?) {
    coreGeoView.resume(device)
  }

  private fun resize(width: Int, height: Int) = coreGeoView.resize(width, height)

  private fun draw(device: CoreDevice?) {
    coreGeoView.draw(device)
  }

  private fun hasValidSize() {
    coreGeoView.hasValidSize()
  }

  private fun pulse() {
    coreGeoView.pulse()
  }

  /**
   * disposes the core implementation
   */
  private fun disposeCoreGeoView() {
    // compareAndSet lets only the first caller dispose the core view; later calls do nothing.
    if (hasDisposedResources.compareAndSet(false, true)) {
      coreGeoView.dispose()
    }
  }

  /**
   * Returns a result with a bitmap drawable of the current view.
   *
   * @return a result with a bitmap drawable of the current view.
   */
  public suspend fun exportImage(): Result<BitmapDrawable> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.exportImageAsync())!!
    // CancellationException is rethrown so coroutine cancellation still propagates. Every other
    // throwable, including a failed cast of the result, becomes Result.failure. The identify,
    // bookmark and viewpoint methods below follow the same pattern.
    Result.success(task.await { it as BitmapDrawable })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Sets the current viewpoint of the GeoView to the given value.
   */
  public fun setViewpoint(viewpoint: Viewpoint) { coreGeoView.setViewpoint(viewpoint.coreViewpoint) }

  /**
   * Returns true if this [GeoView] is currently navigating.
   */
  public val isNavigating: Boolean
    get() = coreGeoView.isNavigating

  internal var isInteracting: Boolean
    get() = coreGeoView.isInteracting
    set(value) { coreGeoView.isInteracting = value }

  /**
   * Gets whether the AttributionText is visible within this view.
   */
  public val isAttributionBarVisible: Boolean
    get() = coreGeoView.isAttributionTextVisible

  /**
   * Gets whether this [GeoView] wraps its contents around when panning across the 180 or
   * -180 longitude lines.
   */
  public val isWrapAroundEnabled: Boolean
    get() = coreGeoView.isWrapAroundEnabled

  /**
   * The first read converts the core value and caches it. The setter updates the cache and the
   * core view together, so later reads return the instance that was set.
   */
  public var labeling: ViewLabelProperties
    get() =
      _labeling?.also { viewLabelProperties -> viewLabelProperties } ?: ViewLabelProperties.Factory.convertToPublic(coreGeoView.labeling)!!.also { viewLabelProperties ->
        _labeling = viewLabelProperties
      }
    set(viewLabelProperties) {
      _labeling = viewLabelProperties
      coreGeoView.labeling = viewLabelProperties.coreViewLabelProperties
    }

  /**
   * Returns the view state of the [layer] within this view.
   */
  public fun getLayerViewState(layer: Layer): LayerViewState? {
    return LayerViewState.Factory.convertToPublic(coreGeoView.getLayerViewState(layer.coreLayer))
  }

  /**
   * Cached the same way as labeling.
   */
  public var selectionProperties: SelectionProperties
    get() =
      _selectionProperties?.also {
        selectionProperties -> selectionProperties
      } ?:
      SelectionProperties.Factory.convertToPublic(coreGeoView.selectionProperties)!!.also { selectionProperties ->
        _selectionProperties = selectionProperties
      }
    set(selectionProperties) {
      _selectionProperties = selectionProperties
      coreGeoView.selectionProperties = selectionProperties.coreSelectionProperties
    }

  /**
   * Get the current [Viewpoint] of the GeoView.
   *
   * @param viewpointType of the [Viewpoint] that will be returned.
   */
  public fun getCurrentViewpoint(viewpointType: ViewpointType): Viewpoint? {
    val currentViewpoint = coreGeoView.getCurrentViewpoint(viewpointType.coreViewpointType)
    return Viewpoint.Factory.convertToPublic(currentViewpoint)
  }

  /**
   * Performs an intersection hit test with the given [graphicsOverlay] at the [screenCoordinate] pixel.
   */
  public suspend fun identifyGraphicsOverlay(
    graphicsOverlay: GraphicsOverlay,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
  ): Result<IdentifyGraphicsOverlayResult> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyGraphicsOverlay(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
    Result.success(task.await { it as IdentifyGraphicsOverlayResult })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Performs an intersection hit test with the given [graphicsOverlay] at the [screenCoordinate] pixel,
   * returning at most [maximumResults] graphics.
   */
  public suspend fun identifyGraphicsOverlay(
    graphicsOverlay: GraphicsOverlay,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<IdentifyGraphicsOverlayResult> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.coreGraphicsOverlay, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
    Result.success(task.await { it as IdentifyGraphicsOverlayResult })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Asynchronously identifies the graphics in the graphics overlays of this view at the provided [screenCoordinate].
   *
   * @param screenCoordinate the screen coordinate location to perform identify operation (in pixel units within the view)
   * @param tolerance the tolerance in pixels around the point of the screen coordinate
   * @param returnPopupsOnly whether to return only the popups in the result
   */
  public suspend fun identifyGraphicsOverlays(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
  ): Result<List<IdentifyGraphicsOverlayResult>> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyGraphicsOverlays(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
    Result.success(task.await { it as List<IdentifyGraphicsOverlayResult> })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  public suspend fun identifyGraphicsOverlays(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<List<IdentifyGraphicsOverlayResult>> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyGraphicsOverlaysWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
    Result.success(task.await { it as List<IdentifyGraphicsOverlayResult> })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Asynchronously identifies the contents at the provided [screenCoordinate] in this [layer].
   *
   * @param layer a [Layer] to be identified.
   * @param screenCoordinate [DoubleXY] the screen coordinate location to perform identify operation (in pixel units within the view).
   * @param tolerance the tolerance in pixels around the point of the screen coordinate
   * @param returnPopupsOnly whether to return only the popups in the result
   */
  public suspend fun identifyLayer(
    layer: Layer,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
  ): Result<IdentifyLayerResult> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyLayer(layer.coreLayer, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
    Result.success(task.await { it as IdentifyLayerResult })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  public suspend fun identifyLayer(
    layer: Layer,
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int,
  ): Result<IdentifyLayerResult> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyLayerWithMaxResults(layer.coreLayer, screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
    Result.success(task.await { it as IdentifyLayerResult })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Asynchronously identifies the contents of the layers at the provided [screenCoordinate].
   *
   * @param screenCoordinate [DoubleXY] the screen coordinate location to perform identify operation (in pixel units within the view).
   * @param tolerance the tolerance in pixels around the point of the screen coordinate
   * @param returnPopupsOnly whether to return only the popups in the result
   */
  public suspend fun identifyLayers(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
  ): Result<List<IdentifyLayerResult>> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyLayers(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly))!!
    Result.success(task.await { it as List<IdentifyLayerResult> })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  public suspend fun identifyLayers(
    screenCoordinate: DoubleXY,
    tolerance: Double,
    returnPopupsOnly: Boolean,
    maximumResults: Int
  ): Result<List<IdentifyLayerResult>> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.identifyLayersWithMaxResults(screenCoordinate.toDoubleArray(), tolerance, returnPopupsOnly, maximumResults))!!
    Result.success(task.await { it as List<IdentifyLayerResult> })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Sets the time extent of the GeoView.
   */
  public fun setTimeExtent(extent: TimeExtent?) {
    // A null extent is passed to the core view as null.
    coreGeoView.timeExtent = extent?.coreTimeExtent
  }

  /**
   * Applies the given [bookmark] to this GeoView.
   *
   * @param bookmark bookmark to apply to the GeoView
   * @return a result with a boolean from the core operation
   * @see Bookmark
   */
  public suspend fun setBookmark(bookmark: Bookmark): Result<Boolean> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setBookmarkAsync(bookmark.coreBookmark))!!
    Result.success(task.await { it as Boolean })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }


  /**
   * Set the current viewpoint of the [GeoView].
   * To set the viewpoint without animation, use [GeoView.setViewpoint]
   *
   * @param viewpoint [Viewpoint] to change the GeoView to
   * @param durationSeconds number specifying duration in seconds.
   * @return a result with a boolean confirming whether the viewpoint change completed uninterrupted
   */
  public suspend fun setViewpointAnimated(
    viewpoint: Viewpoint,
    durationSeconds: Float
  ): Result<Boolean> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setViewpointWithDurationAsync(viewpoint.coreViewpoint, durationSeconds))!!
    Result.success(task.await { it as Boolean })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  /**
   * Set the current viewpoint of the [GeoView].
   * To set the viewpoint without animation, use [GeoView.setViewpoint]
   *
   * @param viewpoint [Viewpoint] to change the GeoView to
   * @return a result with a boolean confirming whether the viewpoint change completed uninterrupted
   */
  public suspend fun setViewpointAnimated(
    viewpoint: Viewpoint
  ): Result<Boolean> = try {
    val task: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreGeoView.setViewpointAsync(viewpoint.coreViewpoint))!!
    Result.success(task.await { it as Boolean })
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    Result.failure(e)
  }

  public class RenderingThread(private val geoView: GeoView) : Thread(),
    TextureView.SurfaceTextureListener, Choreographer.FrameCallback {
    companion object {
      const val TAG = "TextureView"
    }

    init {
      name = "Rendering thread"
    }

    // dispatcher running on this thread's looper
    @Volatile
    private lateinit var handlerDispatcher: HandlerDispatcher

    // released once the looper of this thread is ready
    private val waitUntilReadyLatch = CountDownLatch(1)

    private val isDisposed = AtomicBoolean(false)
    private val isEglInitialized = AtomicBoolean(false)
    private val isInitializationComplete = AtomicBoolean(false)
    private val isPausedByUser = AtomicBoolean(false)
    private val isPulsing = AtomicBoolean(false)

    /**
     * Pulsing needs all four conditions: automatic rendering, not disposed, pulse started, and not
     * paused by the user.
     */
    private fun isOkToPulse() = !geoView.checkManualRenderingEnabled() && !isDisposed.get() && isPulsing.get() && !isPausedByUser.get()

    /**
     * compareAndSet makes repeated calls post at most one frame callback.
     * Choreographer.getInstance() belongs to the calling thread, so posting inside
     * handlerDispatcher makes doFrame run on this rendering thread. The condition is checked again
     * there because dispose or pause may have happened in between.
     */
    private fun startPulse() {
      if(isPulsing.compareAndSet(false, true)) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          if (isOkToPulse()) {
            Log.i(TAG, "Starting pulse")
            Choreographer.getInstance().postFrameCallback(this@RenderingThread);
          }
        }
      }
    }

    /**
     * The callback is removed on the rendering thread because it was posted to that thread's
     * Choreographer.
     */
    private fun stopPulse() {
      if(isPulsing.compareAndSet(true, false)) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          Log.i(TAG, "Stopping pulse")
          Choreographer.getInstance().removeFrameCallback(this@RenderingThread)
        }
      }
    }

    /**
     * Blocks the caller for up to 2 seconds until run() has set up its looper. Throws
     * IllegalStateException on timeout or interrupt.
     */
    fun waitUntilReady() {
      try {
        check(waitUntilReadyLatch.await(2, TimeUnit.SECONDS)) { "Rendering thread failed to initialise" }
      } catch (interrupted: InterruptedException) {
        throw IllegalStateException(
          "Rendering thread initialization interrupted",
          interrupted
        )
      }
    }

    /**
     * Runs only once. NonCancellable replaces the scope's job, so the quit is still dispatched
     * when the lifecycle scope is already cancelled, as during destroy. Looper.myLooper() inside
     * is the rendering thread's looper because the block runs on handlerDispatcher.
     */
    fun dispose() {
      Log.i(TAG, "dispose")

      if(isDisposed.compareAndSet(false, true)) {
        stopPulse()
        // EGL functions must be used on this thread
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher + NonCancellable) {
          // ends the loop in run(), which then releases the EGL objects
          Looper.myLooper()?.quit()
        }
      }
    }

    /**
     * Does nothing until the texture is available; after that, it runs one pulse on the rendering
     * thread.
     */
    fun renderFrame(textureView: TextureView) {
      if(textureView.isAvailable) {
        geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
          geoView.pulse()
        }
      }
    }

    /**
     * compareAndSet makes a second pause a no-op, whether it comes from code or the lifecycle. The
     * core view is paused with SAVE on the calling thread, and only when a device exists.
     */
    fun pause() {
      // only pause once, either by programmatically or lifecycle
      if(isPausedByUser.compareAndSet(false,true)) {
        Log.i(TAG, "Paused by user")
        coreDevice?.let { geoView.pause(it) }
        stopPulse()
      }
    }

    /**
     * Pulsing restarts only when the texture is available. Otherwise onSurfaceTextureAvailable
     * starts it once the surface arrives.
     */
    fun resume(textureView: TextureView) {
      if(isPausedByUser.compareAndSet(true,false)) {
        Log.i(TAG, "Resumed by user. Texture view available: ${textureView.isAvailable}")
        coreDevice?.let { geoView.resume(it) }
        if (textureView.isAvailable) {
          startPulse()
        }
      }
    }

    // TextureView.SurfaceTextureListener
    private var surfaceTexture: SurfaceTexture? = null

    // Choreographer.FrameCallback
    override fun doFrame(frameTimeNanos: Long) {
      // The callback posts itself again before pulsing, so it fires once per frame until a
      // condition in isOkToPulse() fails. After that it stays unposted until startPulse() runs.
      if (isOkToPulse()) {
        Choreographer.getInstance().postFrameCallback(this);
        geoView.pulse()
      }
    }

    // EGL IMPL

    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext? = null
    private var eglSurface: EGLSurface? = null
    private var coreDevice: CoreDevice? = null
    private val configs = arrayOfNulls<EGLConfig>(1)


    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
      Log.i(TAG, "onSurfaceTextureAvailable")
      surfaceTexture = surface

      geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
        val surfaceAttributes = intArrayOf(12344) // EGL14.EGL_NONE
        // getAndSet makes the full setup run once per thread. A later surface, as after the
        // TextureView is recreated, takes the else branch. It reuses the display, config and
        // context and creates only a new window surface.
        if (!isEglInitialized.getAndSet(true)) {
          // full init
          Log.i(TAG, "full init")

          eglDisplay = EGL14.eglGetDisplay(0)
          check(eglDisplay != EGL14.EGL_NO_DISPLAY) { "unable to get EGL14 display" }
          val versionParams = IntArray(2)

          // The major version is written to index 0 and the minor version to index 1 of the same
          // array.
          if (!EGL14.eglInitialize(eglDisplay, versionParams, 0, versionParams, 1)) {
            eglDisplay = EGL14.EGL_NO_DISPLAY
            throw IllegalStateException("unable to initialize EGL14")
          }
          // Requests 8 bits per RGBA channel, a 24-bit depth buffer, an 8-bit stencil buffer and
          // ES 2 rendering. The list ends with EGL_NONE, as EGL requires.
          val configAttributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 24,
            EGL14.EGL_STENCIL_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
          )

          val numConfigurations = IntArray(1)

          val contextParams = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)

          // configs holds one slot, so at most one config comes back. configs[0] is then used for
          // the context and for every window surface made later.
          val isConfigSuccessful = EGL14.eglChooseConfig(
            eglDisplay,
            configAttributes, 0,
            configs, 0,
            configs.size,
            numConfigurations, 0
          )

          if (!isConfigSuccessful) {
            Log.i(TAG, "eglChooseConfig failed to return a config")
            throw IllegalStateException("eglChooseConfig failed to return a config")
          }
          // A client version 2 context is created first so that one can be made current and
          // GL_VERSION can be read. It is replaced below when the driver reports ES 3.
          eglContext = EGL14.eglCreateContext(
            eglDisplay,
            configs[0],
            EGL14.EGL_NO_CONTEXT,
            contextParams,
            0
          )

          if (eglContext == EGL14.EGL_NO_CONTEXT) {
            Log.i(TAG, "eglCreateContext failed for OpenGLES version 2")
            throw IllegalStateException("Unable to create context")
          }

          eglSurface = EGL14.eglCreateWindowSurface(
            eglDisplay,
            configs[0],
            surface,
            surfaceAttributes, 0
          )

          // glGetString only answers while a context is current on this thread, so the new surface
          // and context are bound just for the query.
          EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
          val strVersion = GLES20.glGetString(GLES20.GL_VERSION)

          Log.i(TAG, "Detected version: $strVersion")
          // detach from context
          EGL14.eglMakeCurrent(
            eglDisplay,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_CONTEXT
          )

          var crtGLESVersion = 2

          // Uses the same config with a new context of client version 3. strVersion!! throws if no
          // string came back. Example: a driver string starting "OpenGL ES 3.2" gives
          // crtGLESVersion 3.
          if (strVersion!!.contains("OpenGL ES 3")) {
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            crtGLESVersion = 3
            val context3Params =
              intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE)
            eglContext = EGL14.eglCreateContext(
              eglDisplay,
              configs[0],
              EGL14.EGL_NO_CONTEXT,
              context3Params,
              0
            )
            if (eglContext == EGL14.EGL_NO_CONTEXT) {
              Log.i(TAG, "eglCreateContext failed for OpenGLES version 3")
              throw IllegalStateException("Unable to create context")
            }
          }

          Log.i(TAG, "eglCreateContext succeeded for OpenGLES version $crtGLESVersion")

          // The library name follows the chosen version; for example, crtGLESVersion 3 gives
          // "libGLESv3.so". Both names are set before CoreDevice.createOGL() is called.
          CoreArcGISRuntimeEnvironment.setCustomOpenglLibFilename("libGLESv$crtGLESVersion.so")
          CoreArcGISRuntimeEnvironment.setCustomEglLibFilename("libEGL.so")
          coreDevice = CoreDevice.createOGL()
        } else {
          // create surface only
          eglSurface?.let { EGL14.eglDestroySurface(eglDisplay, it) }
          eglSurface = EGL14.eglCreateWindowSurface(
            eglDisplay,
            configs[0],
            surface,
            surfaceAttributes, 0
          )
        }

        // Runs on every new surface, not just the first. Each time, the core view gets the new
        // size and is resumed with the device.
        geoView.resize(width, height)
        geoView.hasValidSize()
        geoView.resume(coreDevice)

        Log.i(TAG, "onSurfaceTextureAvailable done")

        // A pause by the user outlives surface recreation, so pulsing restarts here only when not
        // paused.
        if(!isPausedByUser.get()) {
          startPulse()
        }
        isInitializationComplete.set(true)
      }
    }

    override fun onSurfaceTextureSizeChanged(
      surface: SurfaceTexture,
      width: Int,
      height: Int
    ) {
      Log.i(TAG, "onSurfaceTextureSizeChanged $width $height")
      // Pulsing is stopped around the resize. A width or height of zero skips the resize and
      // leaves pulsing stopped until the next size change. When pulsing is allowed, one frame is
      // drawn at once at the new size.
      stopPulse()
      if (width > 0 && height > 0) {
        geoView.resize(width, height)
        startPulse()
        if(isOkToPulse()) {
          geoView.lifeCycleOwner.lifecycleScope.launch(handlerDispatcher) {
            draw()
          }
        }
      }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
      Log.i(TAG, "onSurfaceTextureDestroyed")

      if (!isDisposed.get()) {
        Log.i(TAG, "onSurfaceTextureDestroyed without dispose")
        stopPulse()
      }

      // Returning true lets the TextureView release the SurfaceTexture itself after this call.
      return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * Teardown runs here after the loop ends, so the EGL context is released on the same thread
     * that created it and made it current. The order is: prepare the looper, publish the
     * dispatcher, release waiters, then block in the loop until dispose() quits it.
     */
    override fun run() {
      Looper.prepare() // will set Looper.myLooper
      // create handler afterwards
      handlerDispatcher = Handler(Looper.myLooper()!!).asCoroutineDispatcher()
      // Counted down only after handlerDispatcher is assigned. Every launch on handlerDispatcher
      // reads that lateinit field, so callers must get past waitUntilReady() first.
      waitUntilReadyLatch.countDown()
      Looper.loop()

      Log.i(TAG, "RenderingThread - Disposing started")

      // Set only at the end of a completed onSurfaceTextureAvailable. A thread whose surface never
      // arrived, or whose setup threw, skips the EGL teardown.
      if (isInitializationComplete.get()) {
        Log.i(TAG, "RenderingThread - disposing Egl objects")

        // The view is paused with RECYCLE and disposed before the device is disposed. This way the
        // view gives back its graphics resources while the device still exists.
        geoView.pauseRecycle(coreDevice)
        geoView.disposeCoreGeoView()
        coreDevice?.dispose()

        // detach from context
        EGL14.eglMakeCurrent(
          eglDisplay,
          EGL14.EGL_NO_SURFACE,
          EGL14.EGL_NO_SURFACE,
          EGL14.EGL_NO_CONTEXT
        )

        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(eglDisplay)
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT

        Log.i(TAG, "RenderingThread - Egl objects disposed")
      }
      Log.i(TAG, "RenderingThread - disposed")
    }

    /**
     * Must run on the rendering thread. The context is bound to the current surface on every call
     * because setup left it detached.
     */
    fun draw() {
      EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
      geoView.draw(coreDevice)
      EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }
  }

  /**
   * Releases this view through [onDestroy] when it is garbage collected.
   */
  public fun finalize() {
    // If onCreate never ran, reading lifeCycleOwner throws. That and any other throwable are
    // printed and not rethrown.
    try {
      this.onDestroy(lifeCycleOwner)
    } catch (t: Throwable) {
      System.err.println(("Error - throwable thrown in finalizer of GeoView." + t.message).trimIndent())
      t.printStackTrace()
    }
  }

  /**
   * Sets the [isAttributionBarVisible] to [isVisible].
   */

  public fun setAttributionBarVisible(isVisible: Boolean) {
    // Returns without changes when the banner layout was never inflated, as before onCreate.
    val esriContainer = findViewById<View>(R.id.geoview_esribanner_layout)
      ?: return
    // INVISIBLE keeps the banner's layout space, unlike GONE.
    esriContainer.visibility = if (isVisible) VISIBLE else INVISIBLE
    collapseAttributionBar()
    coreGeoView.isAttributionTextVisible = isVisible
  }

  /**
   * Collapses the AttributionBar.
   */
  internal fun collapseAttributionBar() {
    val attributionTextView = findViewById<TextView>(R.id.geoview_esribanner_attribution_text)
    attributionTextView?.isSingleLine = true
  }

  /**
   * Adds the Esri banner with the logo and the attribution text to this view, and keeps
   * the attribution text up to date while the lifecycle owner is at least created.
   */
  private fun addEsriBannerView() {
    // Inflate and add the banner view to the GeoView layout
    val banner = LayoutInflater.from(context)
        .inflate(R.layout.geoview_esribanner_layout, this, true)
        .findViewById<View>(R.id.geoview_esribanner_container)!!

    val logoText = banner.findViewById<TextView>(R.id.geoview_esribanner_logotext)!!
    // enables the links in the logo text
    logoText.movementMethod = LinkMovementMethod.getInstance()
    // getText keeps the styled spans of the string resource, which LinkMovementMethod needs to
    // make its links clickable.
    val logoResource = logoText.resources.getText(R.string.arcgisruntime_geoview_logo_string)
    logoText.text = logoResource

    // reports layout changes of the banner
    banner.addOnLayoutChangeListener(attributionViewLayoutChangedCallbackListener)

    val attributionTextView = banner.findViewById<TextView>(R.id.geoview_esribanner_attribution_text)!!
    // Starts as a single ellipsized line. A click expands it when it shows one line and collapses
    // it otherwise.
    attributionTextView.apply {
      // initially set to a single line
      ellipsize = TextUtils.TruncateAt.END
      isSingleLine = true
      // toggles the text collapse on click
      setOnClickListener { isSingleLine = lineCount != 1 }
    }
    // launch a flow that listens for updates to the GeoView's attribution text
    lifeCycleOwner.lifecycleScope.launch {
      // Collection runs while the owner is at least CREATED and is cancelled on DESTROYED.
      lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // update the attribution TextView
        attributionText.collect { text ->
          if (text.isNotEmpty()) {
            // Empty text is skipped, so the last non-empty attribution stays shown. New text is
            // parsed as compact HTML and collapses the bar back to one line.
            attributionTextView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            collapseAttributionBar()
          }
        }
      }
    }
    // launch a flow that listens for updates to the GeoView's navigation changed state
    // it collapses the attribution text to a single line
    lifeCycleOwner.lifecycleScope.launch {
      lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Every start and end of navigation collapses the bar.
        navigationChanged.collect {
          collapseAttributionBar()
        }
      }
    }
  }
}
