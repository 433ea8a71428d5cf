package com.sytenix.mapping.view

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreSceneView
import com.sytenix.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.view.internal.DefaultSceneViewOnTouchListener

import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.SharedFlow

/**
 * A view that displays an [ArcGISScene] and handles touch gestures to navigate it.
 *
 * @property scene the scene to display on the view.
 */
public class SceneView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : GeoView(context, attrs) {

  private val isDisposed = AtomicBoolean(false) // guards against disposing more than once

  /* The default handler for touch events */
  private val defaultOnTouchListener = DefaultSceneViewOnTouchListener(context, this)

  private lateinit var totalMemoryRequestListener: CoreTotalMemoryRequestCallbackCallbackListener

  /**
   * Property initializers run in textual order, so isDisposed and defaultOnTouchListener must stay
   * above this block because it uses the listener. When isInEditMode is true nothing here runs,
   * and every member backed by coreSceneView or renderer would then throw on access.
   */
  init {
    if (!isInEditMode) {
      // createCoreView also assigns coreSceneView as a side effect, so this must come before any
      // coreSceneView use below.
      coreGeoView = createCoreView(context)
      onCoreViewCreated()
      textureView = TextureView(context)
      renderer = RenderingThread(this)
      // start the rendering thread and wait for the GL context to be ready
      renderer.start()
      // The surface listener is attached only after the render thread has started and reported
      // ready, so surface callbacks never reach a thread that is not running.
      renderer.waitUntilReady()
      textureView.surfaceTextureListener = renderer
      // add the texture view to this GeoView
      addView(textureView)
      // set the draw request callback so that the renderer draws the view when a draw is requested
      drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
      setDrawRequestCallback(drawRequestedListener)
      // register the default touch listener, which can be replaced via setOnTouchListener
      setOnTouchListener(defaultOnTouchListener)
      // set memory limit
      initializeMemoryLimit(context)
      // The core asks for its memory budget through this callback. It always answers with the
      // shared limit computed once by initializeMemoryLimit.
      totalMemoryRequestListener =
        CoreTotalMemoryRequestCallbackCallbackListener { coreSceneView.setTotalMemory(memoryLimit) }
      coreSceneView.setTotalMemoryCallback(totalMemoryRequestListener)
    }
  }

  private lateinit var coreSceneView: CoreSceneView

  private lateinit var _analysisOverlays: MutableListImpl<AnalysisOverlay>

  private lateinit var _cameraController: CameraController

  private lateinit var _imageOverlays: MutableListImpl<ImageOverlay>

  /**
   * This initializer runs after init, so a scene assigned to _scene inside init would be reset to
   * null here.
   */
  private var _scene: ArcGISScene? = null

  private lateinit var _sunTime: Instant

  public var scene: ArcGISScene?
    get() {
      // The wrapper is built lazily from the core scene. The setter stores the caller's instance,
      // so the getter then returns that same object. While the core scene is null, conversion is
      // retried on every read.
      if (_scene == null) {
        _scene = ArcGISScene.Factory.convertToPublic(coreSceneView.scene)
      }
      return _scene
    }
    set(value) {
      _scene = value
      coreSceneView.scene = value?.coreScene
    }

  public val imageOverlays: MutableList<ImageOverlay>
    get() {
      // The core list is wrapped once, and every later read returns the same list instance.
      if (!::_imageOverlays.isInitialized) {
        _imageOverlays = coreSceneView.imageOverlays.convertToPublic()
      }
      return _imageOverlays
    }

  public val analysisOverlays: MutableList<AnalysisOverlay>
    get() {
      // The core list is wrapped once, and every later read returns the same list instance.
      if (!::_analysisOverlays.isInitialized) {
        _analysisOverlays = coreSceneView.analysisOverlays.convertToPublic()
      }
      return _analysisOverlays
    }

  /** Whether manual rendering is enabled. Once enabled, it stays enabled. */
  public var isManualRenderingEnabled: Boolean = false
    private set

  override fun checkManualRenderingEnabled(): Boolean {
    return isManualRenderingEnabled
  }

  /**
   * The ambient light color.
   */
  public var ambientLightColor: Color
    get() = Color.Factory.convertToPublic(coreSceneView.ambientLightColor)!!
    set(value) {
      coreSceneView.ambientLightColor = value.coreColor
    }

  /**
   * The effect used to represent the appearance of the sky.
   */
  public var atmosphereEffect: AtmosphereEffect
    get() = AtmosphereEffect.Factory.convertToPublic(coreSceneView.atmosphereEffect)
    set(value) {
      coreSceneView.atmosphereEffect = value.coreAtmosphereEffect
    }

  /**
   * The camera controller which is used to manipulate the viewpoint camera.
   */
  public var cameraController: CameraController
    get() {
      if (!::_cameraController.isInitialized) {
        // The !! assumes the core view always has a camera controller.
        _cameraController = CameraController.Factory.convertToPublic(coreSceneView.cameraController)!!
      }
      return _cameraController
    }
    set(value) {
      _cameraController = value
      coreSceneView.cameraController = value.coreCameraController
    }

  /**
   * The camera that defines the scene's viewpoint.
   */
  public val currentViewpointCamera: Camera
    get() = Camera.Factory.convertToPublic(coreSceneView.currentViewpointCamera)!!

  /**
   * Interaction options and gesture flows belong to the default listener. They stop reflecting
   * touches if setOnTouchListener replaces it.
   */
  override var interactionOptions: SceneViewInteractionOptions
    get() = defaultOnTouchListener.interactionOptions
    set(value) {
      defaultOnTouchListener.interactionOptions = value
    }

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

  override val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>
    get() = defaultOnTouchListener.onTwoPointerTap

  override val onUp: SharedFlow<UpEvent>
    get() = defaultOnTouchListener.onUp

  /**
   * The camera's current field of view as an angle, or null if the value is not positive or is NaN.
   */
  public val fieldOfView: Double? get() = coreSceneView.fieldOfView.let {
    // Zero, negative and NaN angles are reported as null.
    if (it.lte(0.0) || it.isNaN()) null else it
  }

  /**
   * The current distortion ratio of this view's camera.
   */
  public val fieldOfViewDistortionRatio: Double
    get() = coreSceneView.fieldOfViewDistortionRatio

  /** The scene space effect applying certain visual effects to a [scene]. */
  public var spaceEffect: SpaceEffect
    get() = SpaceEffect.Factory.convertToPublic(coreSceneView.spaceEffect)
    set(value) {
      coreSceneView.spaceEffect = value.coreSpaceEffect
    }

  /** The method of scene lighting. */
  public var sunLighting: LightingMode
    get() = LightingMode.Factory.convertToPublic(coreSceneView.sunLighting)
    set(value) {
      coreSceneView.sunLighting = value.coreLightingMode
    }

  /** The instant in time used for sun lighting of a [scene]. */
  public var sunTime: Instant
    get() {
      // This is read from the core only on first access. After that, the cached value or the last
      // value set is returned.
      if (!::_sunTime.isInitialized) {
        _sunTime = coreSceneView.sunTime.instant
      }
      return _sunTime
    }
    set(value) {
      _sunTime = value
      coreSceneView.sunTime = value.getCoreDateTime()
    }

  override fun createCoreView(context: Context): CoreGeoView {
    val displayMetrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The view starts at zero size. The density scales screen units for the core.
    coreSceneView = CoreSceneView(0, 0, displayMetrics.density.toFloat(), CorePulseThread.USERDEFINED)
    return coreSceneView
  }

  /** Starts a fling of the current interaction. */
  internal fun interactionFling() {
    coreSceneView.interactionActivateFlick()
  }

  /** Pans the view by the given motion. */
  internal fun interactionPan(motion: DoubleXY) {
    coreSceneView.interactionUpdatePanOrigin(motion.x, motion.y)
  }

  /** Pitches the camera around the interaction origin by the given angle. */
  internal fun interactionPitch(deltaAngle: Double) {
    // As the two callers show, the first argument is the rotation delta and the second the pitch
    // delta.
    coreSceneView.interactionUpdateRotateAroundOrigin(0.0, deltaAngle)
  }

  /** Rotates the camera around the interaction origin by the given angle. */
  internal fun interactionRotate(deltaAngle: Double) {
    coreSceneView.interactionUpdateRotateAroundOrigin(deltaAngle, 0.0)
  }

  /** Sets the origin of the current interaction to the given screen coordinate. */
  internal fun interactionSetOrigin(screenCoordinate: DoubleXY) {
    coreSceneView.interactionSetOrigin(screenCoordinate.toDoubleArray())
  }

  /** Zooms towards the interaction origin by the given factor. */
  internal fun interactionUpdateZoomToOrigin(factor: Double) {
    coreSceneView.interactionUpdateZoomToOrigin(factor)
  }

  /**
   * Converts a location in map coordinates to a screen coordinate.
   *
   * @param point the location to convert
   */
  public fun locationToScreen(point: Point): LocationToScreenResult? {
    return LocationToScreenResult.Factory.convertToPublic(coreSceneView.locationToScreen(point.corePoint))
  }

  /**
   * Use this method to calculate the location on the scene's base surface under the given screen coordinate.
   *
   * @param screenCoordinate the screen coordinate
   * @return the corresponding location on the base surface under the screen coordinate, or null if there is none.
   */
  public fun screenToBaseSurface(screenCoordinate: DoubleXY): Point? {
    return coreSceneView.screenToBaseSurface(screenCoordinate.toDoubleArray())?.let {
      Point(it)
    }
  }

  /**
   * Calculates the location on a loaded surface of the scene that corresponds to the given screen coordinate.
   *
   * @param screenCoordinate the screen coordinate
   */
  public suspend fun screenToLocation(screenCoordinate: DoubleXY): Result<Point> {
    return runCatching {
      // The result is the point the core returns, cast to CorePoint. The !! assumes the core
      // always returns a task.
      CoreTaskWrapper.Factory.convertToPublic(coreSceneView.screenToLocationAsync(screenCoordinate.toDoubleArray()))!!
        .await { item ->
          Point.Factory.convertToPublic(item.valueAsGeometry as CorePoint)!!
        }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Sets the field of view to an angle, preserving the current orientation.
   */
  public fun setFieldOfView(fieldOfView: Double) {
    coreSceneView.setFieldOfView(fieldOfView)
  }

  /**
   * Sets both the field of view and distortion ratio for the camera.
   */
  public fun setFieldOfViewAndDistortionRatio(fieldOfView: Double, distortionRatio: Double) {
    coreSceneView.setFieldOfViewAndDistortionRatio(fieldOfView, distortionRatio)
  }

  /**
   * Set the field of view, distortion ratio and principal point from lens intrinsic parameters without
   * changing the current viewpoint.
   *
   * @param focalLengthX the camera lens intrinsic focal length x value in image pixels
   * @param focalLengthY the camera lens intrinsic focal length y value in image pixels
   * @param principalPointX the camera lens intrinsic principal point x value in image pixels
   * @param principalPointY the camera lens intrinsic principal point y value in image pixels
   * @param imageWidth the image width in pixels
   * @param imageHeight the image height in pixels
   * @param deviceOrientation the device orientation
   */
  public fun setFieldOfViewFromLensIntrinsics(
    focalLengthX: Float,
    focalLengthY: Float,
    principalPointX: Float,
    principalPointY: Float,
    imageWidth: Float,
    imageHeight: Float,
    deviceOrientation: DeviceOrientation
  ) {
    coreSceneView.setFieldOfViewFromLensIntrinsics(
      focalLengthX,
      focalLengthY,
      principalPointX,
      principalPointY,
      imageWidth,
      imageHeight,
      deviceOrientation.coreDeviceOrientation
    )
  }

  /** Enables manual rendering. Once enabled, it cannot be turned off. */
  public fun setManualRenderingEnabled(newValue: Boolean) {
    // ORing makes the flag sticky. Passing false after true has no effect.
    isManualRenderingEnabled = isManualRenderingEnabled || newValue
  }

  /**
   * Sets the scene's viewpoint camera to camera without animation.
   *
   * @see Camera
   * @see CameraController
   */
  public fun setViewpointCamera(camera: Camera) {
    coreSceneView.setViewpointCamera(camera.coreCamera)
  }

  /**
   * Sets the scene's viewpoint camera to camera with animation.
   *
   * @see Camera
   * @see CameraController
   */
  public suspend fun setViewpointCameraAnimated(camera: Camera): Result<Boolean> {
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreSceneView.setViewpointCameraAsync(camera.coreCamera))!!
        .await { item ->
          item.valueAsBool
        }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Animates the scene's viewpoint camera to camera over the given duration.
   *
   * @see Camera
   * @see CameraController
   */
  public suspend fun setViewpointCameraAnimated(camera: Camera, duration: Float): Result<Boolean> {
    return runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreSceneView.setViewpointCameraWithDurationAsync(camera.coreCamera, duration))!!
        .await { item ->
          item.valueAsBool
        }
    }.onFailure { if (it is CancellationException) throw it }
  }

  /**
   * Overridden method from [GeoView]. This method is called when this [SceneView] is created.
   *
   * @param owner
   */
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // The default touch listener is told the lifecycle is ready only after the base class has
    // handled onCreate.
    defaultOnTouchListener.onLifecycleReady()
  }

  /**
   * Overridden method from [GeoView]. This method is called when this [SceneView] is paused.
   *
   * @param owner
   */
  override fun onPause(owner: LifecycleOwner) {
    renderer.pause()
  }

  /**
   * Overridden method from [GeoView]. This method is called when this [SceneView] is resumed.
   *
   * @param owner
   */
  override fun onResume(owner: LifecycleOwner) {
    renderer.resume(textureView)
  }

  /**
   * Overridden method from [GeoView]. This method is called when this [SceneView] is destroyed. This method
   * sets the [scene] to null and disposes the rendering thread.
   *
   * @param owner
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // compareAndSet lets the scene release and renderer disposal run at most once, even if
    // onDestroy is called again or from another thread.
    if (isDisposed.compareAndSet(false, true)) {
      // release the scene
      scene = null
      renderer.dispose()
    }
  }

  /**
   * This method allows rendering the next frame manually. When this method is called on a [SceneView],
   * the renderer renders a frame on [textureView].
   *
   * Manual rendering must be enabled on a [SceneView] via [setManualRenderingEnabled], otherwise this
   * method does nothing.
   */
  public fun renderFrame() {
    // This is a no-op unless manual rendering has been enabled.
    if (isManualRenderingEnabled) {
      renderer.renderFrame(textureView)
    }
  }

  /**
   * Measures and places all the views in a layout.
   *
   * @param changed true if this is a new layout, or any of the effective layout parameters of this container changed
   * @param left left of this SceneView layout
   * @param top top of this SceneView layout
   * @param right right of this SceneView layout
   * @param bottom bottom of this SceneView layout
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility != GONE) {
        // Every visible child is placed at the top-left padding corner at its measured size, so
        // children stack over one another.
        val childLeft = this.paddingLeft
        val childTop = this.paddingTop
        child.layout(
          childLeft,
          childTop,
          childLeft + child.measuredWidth,
          childTop + child.measuredHeight
        )
      }
    }
  }

  /**
   * Measure views in this layout
   *
   * @param widthMeasureSpec the widthMeasureSpec value passed onto the child views
   * @param heightMeasureSpec the heightMeasureSpec value passed onto the child views
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility != GONE) {
        // Children are measured first so that onLayout can use their measured sizes.
        measureChild(child, widthMeasureSpec, heightMeasureSpec)
      }
    }
    //measure width and height
    val myWidth = paddingLeft + paddingRight
    val myHeight = paddingTop + paddingBottom
    // The view's own desired size is only its padding. With padding 8 + 8 = 16 and an AT_MOST 1080
    // spec the result is 16. With an EXACTLY 1080 spec it is 1080.
    val myWidthSpec = resolveSize(myWidth, widthMeasureSpec)
    val myHeightSpec = resolveSize(myHeight, heightMeasureSpec)
    setMeasuredDimension(myWidthSpec, myHeightSpec)
  }

  /**
   * Initializes the [memoryLimit] variable once: the large memory class if it exceeds 1 GB, otherwise
   * 45% of the total memory capped at 1 GB.
   */
  private fun initializeMemoryLimit(context: Context) {
    // memoryLimit lives in the companion, so only the first SceneView in the process computes it
    // and later instances reuse it. largeMemoryClass is in MB. With 512 MB it gives 536870912
    // bytes, which is not above 1 GB, so the limit is 45% of totalMem capped at 1 GB. With 4 GiB
    // of RAM, 0.45 × 4294967296 ≈ 1932735283, which is capped to 1073741824. With 2048 MB the
    // large memory class (2147483648) is used as is.
    if (memoryLimit == 0L) {
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memoryInfo)

      val largeMemoryClassSize = activityManager.largeMemoryClass * 1024L * 1024L
      val memoryRatio = 0.45f
      val totalMemorySize = (memoryInfo.totalMem * memoryRatio).toLong()

      val oneGB = 1024 * 1024 * 1024
      val maxSize = if (largeMemoryClassSize > oneGB) {
        largeMemoryClassSize
      } else {
        if (totalMemorySize < oneGB) totalMemorySize else oneGB.toLong()
      }
      memoryLimit = maxSize
    }
  }

  private companion object {
    /** The memory limit reported to the core when it requests the total memory; negative values are ignored. */
    private var memoryLimit: Long = 0L
      set(value) {
        // Negative values are dropped, so the limit only ever holds 0 (not yet computed) or a
        // non-negative size.
        if (value >= 0L) {
          field = value
        }
      }
  }
}
