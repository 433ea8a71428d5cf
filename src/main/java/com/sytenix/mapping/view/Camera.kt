package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCamera
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the virtual position of the viewpoint for the map view.
 */
public class Camera(internal val coreCamera: CoreCamera) {

    /**
     * Filled on the first read of location. Nothing in this class sets it back to null, so later
     * reads return that same Point.
     */
    private var _location: Point? = null
    /**
     * Set by the matrix constructor, or filled on the first read of transformationMatrix.
     */
    private var _transformationMatrix: TransformationMatrix? = null

    /**
     * Create a camera object to specify a particular view of a map.
     *
     * @param latitude latitude of the camera
     * @param longitude longitude of the camera
     * @param altitude altitude of the camera
     * @param heading heading of the camera
     * @param pitch pitch of the camera
     * @param roll roll of the camera
     */
    public constructor(
        latitude: Double, longitude: Double, altitude: Double, heading: Double, pitch: Double, roll: Double
    ) : this(CoreCamera(latitude, longitude, altitude, heading, pitch, roll))

    /**
     * Create a camera object to specify a particular view of a map.
     *
     * @param locationPoint the location of the camera as a point object.
     * @param heading heading of the camera
     * @param pitch pitch of the camera
     * @param roll roll of the camera
     */
    public constructor(
        locationPoint: Point, heading: Double, pitch: Double, roll: Double
    ) : this(CoreCamera(locationPoint.corePoint, heading, pitch, roll))

    /**
     * Create a camera object to specify a particular view of a map.
     *
     * @param lookAtPoint the point that the camera is looking at
     * @param distance the distance of the camera from the point that the camera is looking at
     * @param heading heading of the camera
     * @param pitch pitch of the camera
     * @param roll roll of the camera
     */
    public constructor(
        lookAtPoint: Point, distance: Double, heading: Double, pitch: Double, roll: Double
    ) : this(CoreCamera(lookAtPoint.corePoint, distance, heading, pitch, roll))

    /**
     * Create a camera object to specify a particular view of a map.
     */
    public constructor(
        transformationMatrix: TransformationMatrix
    ) : this(CoreCamera(transformationMatrix.coreTransformationMatrix)) {
        // Keeps the caller's matrix so transformationMatrix returns that same instance instead of
        // wrapping the core's copy.
        this._transformationMatrix = transformationMatrix
    }

    /**
     * Returns a camera moved forward or backward along the view direction.
     *
     * @param distance the distance to move the camera.
     */
    public fun moveForward(distance: Double): Camera {
        // NaN arguments are passed to the core as 0.0.
        val safeDistance = if (distance.isNaN()) 0.0 else distance
        // Returns a separate Camera that wraps the core result. The !! throws if the conversion
        // yields null.
        return Factory.convertToPublic(coreCamera.moveForward(safeDistance))!!
    }

    /**
     * Returns a camera moved to the given location.
     *
     * @param location Point specifying the new location.
     */
    public fun moveTo(location: Point): Camera {
        // The location is not checked for NaN coordinates the way the numeric arguments are.
        return Factory.convertToPublic(coreCamera.moveTo(location.corePoint))!!
    }

    /**
     * Returns a camera moved toward the targetPoint by the given distance.
     *
     * @param targetPoint The point that the camera should be moved toward.
     * @param distance The distance to move the camera.
     */
    public fun moveToward(targetPoint: Point, distance: Double): Camera {
        // A NaN distance is sent as 0.0, while infinities pass through unchanged; for example,
        // moveToward(p, Double.NaN) moves by 0.0.
        val safeDistance = if (distance.isNaN()) 0.0 else distance
        return Factory.convertToPublic(coreCamera.moveToward(targetPoint.corePoint, safeDistance))!!
    }

    /**
     * Returns a camera rotated around targetPoint.
     *
     * @param targetPoint The point that the camera should be rotated around.
     * @param deltaHeading Value by which the current heading should be modified.
     * @param deltaPitch Value by which the current pitch should be modified.
     * @param deltaRoll Value by which the current roll should be modified.
     */
    public fun rotateAround(
        targetPoint: Point, deltaHeading: Double, deltaPitch: Double, deltaRoll: Double
    ): Camera {
        // Each delta is replaced on its own, so (NaN, 10.0, NaN) is sent as (0.0, 10.0, 0.0).
        val safeHeading = if (deltaHeading.isNaN()) 0.0 else deltaHeading
        val safePitch = if (deltaPitch.isNaN()) 0.0 else deltaPitch
        val safeRoll = if (deltaRoll.isNaN()) 0.0 else deltaRoll
        return Factory.convertToPublic(coreCamera.rotateAround(targetPoint.corePoint, safeHeading, safePitch, safeRoll))!!
    }

    /**
     * Returns a camera pointed in given direction.
     *
     * @param heading The value to set the new camera's heading to.
     * @param pitch The value to set the new camera's pitch to.
     * @param roll The value to set the new camera's roll to.
     */
    public fun rotateTo(heading: Double, pitch: Double, roll: Double): Camera {
        // These are absolute angles, so a NaN heading sets the heading to 0.0 rather than keeping
        // the current one.
        val safeHeading = if (heading.isNaN()) 0.0 else heading
        val safePitch = if (pitch.isNaN()) 0.0 else pitch
        val safeRoll = if (roll.isNaN()) 0.0 else roll
        return Factory.convertToPublic(coreCamera.rotateTo(safeHeading, safePitch, safeRoll))!!
    }

    /**
     * Returns a camera zoomed toward the targetPoint.
     *
     * @param targetPoint the target point geometry
     * @param factor the zoom factor
     */
    public fun zoomToward(targetPoint: Point, factor: Double): Camera {
        // A NaN factor is sent as 0.0, not as 1.0.
        val safeFactor = if (factor.isNaN()) 0.0 else factor
        return Factory.convertToPublic(coreCamera.zoomToward(targetPoint.corePoint, safeFactor))!!
    }

    /**
     * Returns a camera with its altitude changed by the given amount.
     *
     * @param deltaAltitude the amount by which to change the altitude.
     */
    public fun elevate(deltaAltitude: Double): Camera {
        // A NaN delta is sent as 0.0.
        val safeDeltaAltitude = if (deltaAltitude.isNaN()) 0.0 else deltaAltitude
        return Factory.convertToPublic(coreCamera.elevate(safeDeltaAltitude))!!
    }

    /**
     * Viewpoint heading angle.
     */
    public val heading: Double
        get() = coreCamera.getHeading()

    /**
     * Point specifying the location of the camera.
     */
    public val location: Point
        get() = _location ?: Point.Factory.convertToPublic(coreCamera.getLocation())!!.also { _location = it }

    /**
     * Viewpoint pitch angle.
     */
    public val pitch: Double
        get() = coreCamera.getPitch()

    /**
     * Viewpoint roll angle.
     */
    public val roll: Double
        get() = coreCamera.getRoll()

    /**
     * Represents the transformation matrix of the camera.
     */
    public val transformationMatrix: TransformationMatrix
        get() = _transformationMatrix ?: TransformationMatrix.Factory.convertToPublic(coreCamera.getTransformationMatrix())!!.also {
            // Caches the first wrapper so repeated reads return the same instance.
            _transformationMatrix = it
        }

    public object Factory: WrappingFactory<CoreCamera, Camera>(::Camera)
}
