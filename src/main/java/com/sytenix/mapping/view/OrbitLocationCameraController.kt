package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Defines a camera controller that constrains the camera to move along the surface of a sphere while the camera
 * is pointed at a specific location.
 */
public class OrbitLocationCameraController internal constructor(
  internal val coreOrbitLocationCameraController: CoreOrbitLocationCameraController
) : CameraController(coreOrbitLocationCameraController) {

    /**
     * Creates an [OrbitLocationCameraController] with the given [targetPoint] and camera [distance].
     */
    public constructor(targetPoint: Point, distance: Double) : this(
      CoreOrbitLocationCameraController(
        targetPoint.corePoint,
        distance
      )
    )

    /**
     * Creates an [OrbitLocationCameraController] with the given [targetPoint] and uses the difference between the
     * [targetPoint] and [cameraPoint] to determine the other properties of the camera.
     */
    public constructor(targetPoint: Point, cameraPoint: Point) : this(
      CoreOrbitLocationCameraController(
        targetPoint.corePoint,
        cameraPoint.corePoint
      )
    )

    /**
     * Gets or sets the maximum allowed camera distance.
     */
    public var maxCameraDistance: Double
      get() = coreOrbitLocationCameraController.maxCameraDistance
      set(value) {
          // The value goes to the core unchanged; this wrapper checks neither its range nor its
          // ordering against the matching minimum.
          coreOrbitLocationCameraController.maxCameraDistance = value
      }

    /**
     * Gets or sets the maximum allowed heading offset.
     */
    public var maxCameraHeadingOffset: Double
      get() = coreOrbitLocationCameraController.maxCameraHeadingOffset
      set(value) {
          coreOrbitLocationCameraController.maxCameraHeadingOffset = value
      }

    /**
     * Gets or sets the maximum allowed pitch offset.
     */
    public var maxCameraPitchOffset: Double
      get() = coreOrbitLocationCameraController.maxCameraPitchOffset
      set(value) {
          coreOrbitLocationCameraController.maxCameraPitchOffset = value
      }

    /**
     * Gets or sets the minimum allowed camera distance.
     */
    public var minCameraDistance: Double
      get() = coreOrbitLocationCameraController.minCameraDistance
      set(value) {
          coreOrbitLocationCameraController.minCameraDistance = value
      }

    /**
     * Gets or sets the minimum allowed heading offset.
     */
    public var minCameraHeadingOffset: Double
      get() = coreOrbitLocationCameraController.minCameraHeadingOffset
      set(value) {
          coreOrbitLocationCameraController.minCameraHeadingOffset = value
      }

    /**
     * Gets or sets the minimum allowed pitch offset.
     */
    public var minCameraPitchOffset: Double
      get() = coreOrbitLocationCameraController.minCameraPitchOffset
      set(value) {
          coreOrbitLocationCameraController.minCameraPitchOffset = value
      }

    /**
     * Gets the location the camera is pointed at. The value is read from the core once and then cached.
     */
    public val targetLocation: Point
      get() = _targetLocation ?: Point.Factory.convertToPublic(coreOrbitLocationCameraController.targetLocation)!!.also {
          // The first read is cached, so later reads return the same Point instance. Nothing in
          // this class clears the cache or re-reads the core.
          _targetLocation = it
      }

    /**
     * Gets or sets whether interactive change of camera's distance from the target location is allowed.
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraDistanceInteractive = value
        }

    /**
     * Gets or sets whether interactive change of camera's heading offset from the target location is allowed.
     */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive = value
        }

    /**
     * Gets or sets whether interactive change of camera's pitch offset from the target location is allowed.
     */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraPitchOffsetInteractive = value
        }

    /*
     * Backing property for [targetLocation]
     */
    private var _targetLocation: Point? = null

    /*
     * Backing property for [cameraDistance]
     */
    private val _cameraDistance = MutableStateFlow(coreOrbitLocationCameraController.cameraDistance)

    /**
     * A flow of the camera's distance from the target location.
     * Use [setCameraDistance] to set the distance.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    /**
     * Kept in a field so this listener lives as long as the controller. The value is re-read from
     * the core rather than passed in. A StateFlow drops equal values, so a notification with an
     * unchanged distance emits nothing.
     */
    private val cameraDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        // update the camera distance from the core and emit it in cameraDistance
        _cameraDistance.value = coreOrbitLocationCameraController.cameraDistance
    }

    /*
     * Backing property for [cameraHeadingOffset]
     */
    private val _cameraHeadingOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraHeadingOffset)

    /**
     * A flow of the camera's heading offset from the target location.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    /**
     * Same pattern as the distance listener: re-read from the core, and equal values are not
     * re-emitted.
     */
    private val cameraHeadingOffsetChangedCallbackListener = CoreCameraControllerHeadingChangedCallbackListener {
        // update the camera heading offset from the core and emit it in cameraHeadingOffset
        _cameraHeadingOffset.value = coreOrbitLocationCameraController.cameraHeadingOffset
    }

    /*
     * Backing property for [cameraPitchOffset]
     */
    private val _cameraPitchOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraPitchOffset)

    /**
     * A flow of the camera's pitch offset from the target location.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    /**
     * Same pattern as the distance listener: re-read from the core, and equal values are not
     * re-emitted.
     */
    private val cameraPitchOffsetChangedCallbackListener = CorePitchChangedCallbackListener {
        // update the camera pitch offset from the core and emit it in cameraPitchOffset
        _cameraPitchOffset.value = coreOrbitLocationCameraController.cameraPitchOffset
    }

    /**
     * Initializers and init blocks run in textual order, so this block must stay below the three
     * listener fields. Placed above them, it would register null listeners. The flows are already
     * seeded from the core at this point.
     */
    init {

        // register for changes to the camera distance from the core
        coreOrbitLocationCameraController.setCameraDistanceChangedCallback(cameraDistanceChangedCallbackListener)

        // register for changes to the camera heading from the core
        coreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(
            cameraHeadingOffsetChangedCallbackListener
        )

        // register for changes to the camera pitch from the core
        coreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(
            cameraPitchOffsetChangedCallbackListener
        )
    }

    /**
     * Moves the camera by the given deltas over [duration], suspending until the animation is complete.
     *
     * @param distanceDelta the change in distance
     * @param headingDelta the change in heading
     * @param pitchDelta the change in pitch
     * @param duration the duration of the animation
     *
     * @return a result holding the boolean reported by the core when the animation ends
     * @throws CancellationException if the animation is cancelled
     */
    public suspend fun moveCamera(distanceDelta: Double, headingDelta: Double, pitchDelta: Double, duration: Float): Result<Boolean> {
        // runCatching also catches CancellationException, so the also block below rethrows it.
        // Every other failure comes back as a failed Result.
        return runCatching {
            // If the conversion yields null, !! throws inside runCatching, which turns it into a
            // failed Result instead of a crash.
            val task = CoreTaskWrapper.Factory.convertToPublic(coreOrbitLocationCameraController.moveCameraAsync(distanceDelta, headingDelta, pitchDelta, duration))!!
            // Suspends until the core task completes, then reads its element as a Boolean.
            task.await { coreElement -> coreElement.valueAsBool }
        }.also { result ->
            // cancellation is propagated instead of being returned as a failure
            val exception = result.exceptionOrNull()
            // Rethrowing keeps coroutine cancellation propagating to the caller instead of
            // appearing as an ordinary failure.
            if (exception is CancellationException) {
                throw exception
            }
        }
    }

    /**
     * Sets the camera's distance from the target location.
     *
     * @param distance the camera's distance from the target location
     */
    public fun setCameraDistance(distance: Double) {
        // cameraDistance is not updated here; it changes only when the core reports the change
        // through its callback.
        coreOrbitLocationCameraController.cameraDistance = distance
    }

    /**
     * Sets the camera's heading offset.
     *
     * @param headingOffset the camera's heading offset
     */
    public fun setCameraHeadingOffset(headingOffset: Double) {
        // cameraHeadingOffset changes only through the core callback, not through this assignment.
        coreOrbitLocationCameraController.cameraHeadingOffset = headingOffset
    }

    /**
     * Sets the camera's pitch offset.
     *
     * @param pitchOffset the camera's pitch offset
     */
    public fun setCameraPitchOffset(pitchOffset: Double) {
        // cameraPitchOffset changes only through the core callback, not through this assignment.
        coreOrbitLocationCameraController.cameraPitchOffset = pitchOffset
    }

    /**
     * Wraps an existing core controller through the internal constructor, so the init block
     * registers the three callbacks on it as well.
     */
    public object Factory : WrappingFactory<CoreOrbitLocationCameraController, OrbitLocationCameraController>(::OrbitLocationCameraController)
}
