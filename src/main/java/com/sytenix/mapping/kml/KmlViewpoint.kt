package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreKMLViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * KML viewpoint. KML viewpoints can be defined in two ways: a LookAt viewpoint that is defined by a
 * range away from a location, with heading and pitch values, or a Camera viewpoint that is defined by
 * an *x*, *y*, *z* location, heading, pitch, and roll.
 * The location (x, y, and z values) are camera's location.
 * The camera is pointed downwards along the -Z axis.
 * The +X axis points right, and +Y points up in the viewing direction.
 * The camera is free to rotate about three independent axes:
 * a) Heading is rotation about -Z axis,
 * b) pitch is rotation about the +X axis, and
 * c) roll is rotation about the +Y axis.
 *
 * Representation of the KMLViewpoint class in ArcGIS Maps SDK for Android. */
class KmlViewpoint(internal val coreKmlViewpoint: CoreKMLViewpoint) {

    /**
     * The factories below report a failure in two ways. A point without a spatial reference throws
     * IllegalArgumentException. A rejection by the core, seen as an IllegalStateException, returns
     * null.
     */
    companion object {
        /** Creates a Camera KML viewpoint.
         * The camera is located at cameraLocation, pointed at heading degrees from due north, pitched by pitch degrees,
         * and has a roll of roll degrees. The argument altitudeMode specifies how the Z value is interpreted.
         * cameraLocation must have a [SpatialReference]. If the location does not have a
         * [SpatialReference], an IllegalArgumentException is thrown.
         *
         * @param cameraLocation The [Point] from which to view the scene
         * @param heading The rotation around the up axis in degrees
         * @param pitch The rotation around the right axis in degrees
         * @param roll The tilt from the screen-horizontal in degrees
         * @param altitudeMode The altitude mode of cameraLocation
         */
        fun createWithCameraViewpoint(
            cameraLocation: Point,
            heading: Double,
            pitch: Double,
            roll: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // Checked before the try block, so this IllegalArgumentException reaches the caller
            // instead of being turned into null.
            require(cameraLocation.spatialReference != null) { "Camera location must have a non-null spatial reference." }

            // Only IllegalStateException is caught. Anything else propagates, including the
            // NullPointerException that !! throws if the conversion yields null.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createCameraViewpoint(
                        cameraLocation.corePoint,
                        heading,
                        pitch,
                        roll,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (_: IllegalStateException) {
                // Null means the core refused these values, for example an out-of-range angle,
                // rather than that the input had no spatial reference.
                null
            }
        }

        /**Creates a LookAt KML viewpoint.
         * The location is lookAtLocation, the range is range meters, and the camera points lookAtLocation from heading
         * degrees from due north and is pitched by pitch degrees. The argument altitudeMode specifies how the Z
         * value is interpreted.
         *
         * lookAtLocation must have a [SpatialReference]. If the lookAtLocation does not have a
         * [SpatialReference], an IllegalArgumentException is thrown.
         *
         * @param lookAtLocation The point that the camera looks at
         * @param heading The rotation around the up axis in degrees
         * @param pitch The rotation around the right axis in degrees
         * @param range The distance from the camera to the the point that the camera looks at
         * @param altitudeMode The altitude mode of lookAtLocation
         */
        fun createWithLookAtViewpoint(
            lookAtLocation: Point,
            heading: Double,
            pitch: Double,
            range: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // Checked before the try block, so this IllegalArgumentException reaches the caller
            // instead of being turned into null.
            require(lookAtLocation.spatialReference != null) { "Look at location must have a non-null spatial reference." }

            // Only IllegalStateException is caught. Any other exception, including a
            // NullPointerException from !!, propagates.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createLookAtViewpoint(
                        lookAtLocation.corePoint,
                        heading,
                        pitch,
                        range,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (_: IllegalStateException) {
                // Null means the core refused the values. A missing spatial reference never gets
                // this far.
                null
            }
        }

        /** Creates a KML viewpoint from an ArcGIS viewpoint.
         * viewpoint must have a point geometry in the [SpatialReference]. If the viewpoint does not have a
         * [SpatialReference], an IllegalArgumentException is thrown. Whether the viewpoint is a [KmlViewpointType.Camera] or
         * [KmlViewpointType.LookAt] is specified in the returned viewpoint's type.
         *
         * @param viewpoint A [Viewpoint] to be converted to a KML viewpoint.
         */
        fun createWithViewpoint(viewpoint: Viewpoint): KmlViewpoint? {
            // Only the spatial reference of the target geometry is checked here. Whether the
            // geometry is a point is left to the core, which may fail and give null below.
            require(viewpoint.targetGeometry.spatialReference != null) { "Viewpoint must have a non-null spatial reference." }

            return try {
                // The core decides whether the result is Camera or LookAt. Read it from the
                // returned viewpoint's type.
                val coreKMLViewpoint = CoreKMLViewpoint.createWithViewpoint(viewpoint.coreViewpoint)
                Factory.convertToPublic(coreKMLViewpoint)!!
            } catch (_: IllegalStateException) {
                // Null means the core could not build a KML viewpoint from this viewpoint.
                null
            }
        }
    }

    /** Object factory to create [KmlViewpoint] objects. */
    internal object Factory:
        WrappingFactory<CoreKMLViewpoint, KmlViewpoint>(::KmlViewpoint) {
    }

    /**
     * Holds the wrapped location after the first read, so later reads return the same Point
     * instance without converting again.
     */
    private var _location: Point? = null
    /** The location of the viewpoint. */
    val location: Point
            get() {
                // Converted on first access only.
                if (_location == null) _location = Point.Factory.convertToPublic(coreKmlViewpoint.location)
                // Never null here, because the line above assigns it whenever it was null.
                return _location!!
            }

    /** The rotation around the up axis in degrees. */
    val heading
        get() = coreKmlViewpoint.heading

    /** The rotation around the right axis in degrees. */
    val pitch
        get() = coreKmlViewpoint.pitch

    /** The tilt from the screen-horizontal in degrees. */
    val roll
        get() = coreKmlViewpoint.roll

    /** The distance from the location in meters. */
    val range
        get() = coreKmlViewpoint.range

    /** The viewpoint type. */
    val type
        get() = KmlViewpointType.Factory.convertToPublic(coreKmlViewpoint.type)

    /** The altitude mode (how to interpret the altitude when drawing). */
    val altitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlViewpoint.altitudeMode)
}
