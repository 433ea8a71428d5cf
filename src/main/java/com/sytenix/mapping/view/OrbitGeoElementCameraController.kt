package com.sytenix.mapping.view

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class OrbitGeoElementCameraController internal constructor(
    internal val coreOrbitGeoElementCameraController: CoreOrbitGeoElementCameraController
) : CameraController(coreOrbitGeoElementCameraController) {

    /**
     * Seeded from the core object at construction. After that it changes only through the distance
     * callback, never directly from the setters in this class.
     */
    private val _cameraDistance = MutableStateFlow(coreOrbitGeoElementCameraController.cameraDistance)

    /**
     * The distance of the camera from the target.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    // listener to update the camera distance state
    private val cameraDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        // Re-reads the value from the core object instead of taking it from the callback.
        // StateFlow drops a value equal to the current one, so repeated notifications with the
        // same distance emit nothing.
        _cameraDistance.value = coreOrbitGeoElementCameraController.cameraDistance
    }

    private val _cameraHeadingOffset = MutableStateFlow(coreOrbitGeoElementCameraController.cameraHeadingOffset)

    /**
     *  The heading of the camera about the vertical axis of the target. In degrees.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    // listener to update camera heading offset state
    private val cameraHeadingOffsetChangedCallbackListener = CoreCameraControllerHeadingChangedCallbackListener {
        _cameraHeadingOffset.value = coreOrbitGeoElementCameraController.cameraHeadingOffset
    }

    private val _cameraPitchOffset = MutableStateFlow(coreOrbitGeoElementCameraController.cameraPitchOffset)

    /**
     * The pitch of the camera on the plane tangential to the globe surface at the target location.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    // listener to update the camera pitch state
    private val cameraPitchOffsetChangedCallbackListener = CorePitchChangedCallbackListener {
        _cameraPitchOffset.value = coreOrbitGeoElementCameraController.cameraPitchOffset
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below the three flows and listeners so that all of them exist before the core object can
     * call back.
     */
    init {
        // set the listeners when the OrbitGeoElementCameraController object is initialized
        coreOrbitGeoElementCameraController.cameraDistanceChangedCallback = cameraDistanceChangedCallbackListener
        coreOrbitGeoElementCameraController.cameraHeadingOffsetChangedCallback =
            cameraHeadingOffsetChangedCallbackListener
        coreOrbitGeoElementCameraController.cameraPitchOffsetChangedCallback =
            cameraPitchOffsetChangedCallbackListener
    }

    /**
     * The distance is passed to the core constructor without checks.
     */
    public constructor(targetGeoElement: GeoElement, distance: Double) : this(
        CoreOrbitGeoElementCameraController(
            targetGeoElement.coreElement,
            distance
        )
    ) {
        // This runs after the whole primary constructor, including the null initializer of the
        // backing field, so the assignment is kept. The getter then returns the caller's own
        // instance rather than a new wrapper.
        _targetGeoElement = targetGeoElement
    }

    /**
     * The max camera distance from the target GeoElement.
     */
    public var maxCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.maxCameraDistance
        set(value) {
            // The value is passed through with no check against minCameraDistance. Any ordering
            // between the limits is up to the core object.
            coreOrbitGeoElementCameraController.maxCameraDistance = value
        }

    /**
     * The max camera heading offset about the vertical axis of the target.
     */
    public var maxCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraHeadingOffset = value
        }

    /**
     * The max camera pitch about the tangent plane of the globe at the target's
     * location.
     */
    public var maxCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraPitchOffset
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraPitchOffset = value
        }

    /**
     * The minimum camera distance from the target in meters.
     */
    public var minCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.minCameraDistance
        set(value) {
            // Unchecked here, and no comparison is made with maxCameraDistance.
            coreOrbitGeoElementCameraController.minCameraDistance = value
        }

    /**
     * The minimum camera heading offset about the vertical axis of the target.
     */
    public var minCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraHeadingOffset = value
        }

    /**
     * The minimum camera pitch about the tangent plane of the globe at the target's
     * location.
     */
    public var minCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraPitchOffset = value
        }

    // property backing field for the [targetGeoElement]
    private var _targetGeoElement: GeoElement? = null

    /**
     * The target.
     */
    public val targetGeoElement: GeoElement
        get() {
            // return the targetGeoElement if it is already set
            _targetGeoElement?.let { return it }

            // else get the targetGeoElement from the core object, cache and return it
            return (coreOrbitGeoElementCameraController.targetGeoElement.convertToPublic<Any?>()!! as GeoElement).apply {
                // Caches the wrapper so every later read returns the same instance. If the core
                // target is null, the `!!` throws. If it does not wrap to a GeoElement, the cast
                // throws.
                _targetGeoElement = this
            }
        }

    /**
     * The x target offset in meters [targetGeoElement]'s axis.
     */
    public var targetOffsetX: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetX
        set(value) {
            // The offset is written immediately with no animation. Use setTargetOffsets to move
            // over a duration.
            coreOrbitGeoElementCameraController.targetOffsetX = value
        }

    /**
     * The y target offset in meters  in [targetGeoElement]'s axis.
     */
    public var targetOffsetY: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetY
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetY = value
        }

    /**
     * The target offset in meters along [targetGeoElement]'s axis.
     */
    public var targetOffsetZ: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetZ
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetZ = value
        }

    /**
     * The factor between 0 and 1 that controls how much the target will be centered on the screen.
     */
    public var targetVerticalScreenFactor: Float
        get() = coreOrbitGeoElementCameraController.targetVerticalScreenFactor
        set(value) {
            // The 0 to 1 range is not enforced in this class. Values outside it reach the core
            // object unchanged.
            coreOrbitGeoElementCameraController.targetVerticalScreenFactor = value
        }

    /**
     * If disabled, the camera heading must be changed via [cameraHeadingOffset].
     *
     * If enabled, the camera will always point to the target. Not a replacement for "IsCameraHeadingOffsetInteractive".
     */
    public var isAutoHeadingEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoHeadingEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoHeadingEnabled = value
        }

    /**
     * If disabled, the camera pitch must be changed via [cameraPitchOffset]
     *
     * If enabled, the camera will always point to the target. Not a replacement for "IsCameraPitchOffsetInteractive"
     */
    public var isAutoPitchEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoPitchEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoPitchEnabled = value
        }

    /**
     * Set a roll based off of the target location and ensure a roll of 0 degrees at the target's vertical position.
     */
    public var isAutoRollEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoRollEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoRollEnabled = value
        }

    /**
     * Allow or prevent user control of the camera distance from the target.
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraDistanceInteractive = value
        }

    /**
     * Allow or prevent user control of the camera heading about the vertical axis of the target.
     */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive = value
        }

    /**
     * Allow or prevent user control of the camera pitch about the tangent plane of the globe at the target's location.
     */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Moves the camera to meet the specified parameters
     */
    public suspend fun moveCamera(
        distanceDelta: Double,
        headingDelta: Double,
        pitchDelta: Double,
        duration: Float
    ): Result<Boolean> = runCatching {
        // A null task wrapper makes the `!!` throw. runCatching turns that into a failed Result,
        // like any other error except cancellation.
        CoreTaskWrapper.Factory.convertToPublic(
            coreOrbitGeoElementCameraController.moveCameraAsync(
                distanceDelta,
                headingDelta,
                pitchDelta,
                duration
            )
        )!!.await {
            // The task's result is read as a Boolean. That Boolean is the success value of the
            // Result.
            it.getValueAsBool()
        }
    }.onFailure {
        // cancellation is propagated instead of being wrapped in the result
        if (it is CancellationException) throw it
    }

    /**
     * Sets the distance of the camera from the target. Motion is instantaneous.
     *
     * cameraDistance double. Camera distance in meters.
     */
    public fun setCameraDistance(d: Double) {
        // The call goes straight to the core object. cameraDistance updates only when the core
        // fires its distance callback.
        coreOrbitGeoElementCameraController.setCameraDistance(d)
    }

    /**
     * Moves the camera heading instantaneously to the specified heading value.
     */
    public fun setCameraHeadingOffset(d: Double) {
        // cameraHeadingOffset updates only through the core heading callback, not here.
        coreOrbitGeoElementCameraController.setCameraHeadingOffset(d)
    }

    /**
     * Moves the camera pitch instantaneously to the specified pitch value.
     */
    public fun setCameraPitchOffset(d: Double) {
        // cameraPitchOffset updates only through the core pitch callback, not here.
        coreOrbitGeoElementCameraController.setCameraPitchOffset(d)
    }

    /**
     * Set the target offsets in meters along the target's axis.
     */
    public suspend fun setTargetOffsets(x: Double, y: Double, d: Double, duration: Float): Result<Boolean> =
        runCatching {
            // A null task wrapper makes the `!!` throw, which ends up as a failed Result. The
            // three offsets are sent together in one animated call taking duration.
            CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitGeoElementCameraController.setTargetOffsetsAsync(x, y, d, duration)
            )!!.await {
                it.getValueAsBool()
            }
        }.onFailure {
            // cancellation is propagated instead of being wrapped in the result
            if (it is CancellationException) throw it
        }

    /**
     * Wrapping an existing core object goes through the primary constructor only. The target stays
     * uncached until targetGeoElement is first read.
     */
    public object Factory : WrappingFactory<CoreOrbitGeoElementCameraController,
                                            OrbitGeoElementCameraController>(::OrbitGeoElementCameraController)

}
