package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewpointType

/** Indicates the type of [KmlViewpoint].
 *
 * Representation of the KMLViewpointType enum in ArcGIS Maps SDK for Android. */
sealed class KmlViewpointType private constructor(internal val coreKmlViewpointType: CoreKMLViewpointType) {

    /**
     * A Camera viewpoint type. This type of KML viewpoint captures the viewer's location, i.e. camera, the
     * azim/heading is the camera’s horizontal rotation, pitch is the camera’s rotation from straight down,
     * and roll is the camera’s rotation from the world up vector (tilt).
     */
    object Camera : KmlViewpointType(CoreKMLViewpointType.CAMERA)

    /**
     * A LookAt viewpoint type. This type of KML viewpoint captures the point the camera is looking at,
     * pitch is the camera’s rotation from straight down, and range is
     * the distance from the camera to the location.
     */
    object LookAt : KmlViewpointType(CoreKMLViewpointType.LOOKAT)

    /**
     * Factory object. Can be used to convert a [CoreKMLViewpointType] to
     * a [KmlViewpointType]. */
    object Factory {
        /**
         * Used by KmlViewpoint.type. A core UNKNOWN value makes that property throw rather than
         * return a value.
         */
        fun convertToPublic(coreKmlViewpointType: CoreKMLViewpointType): KmlViewpointType {
            return when (coreKmlViewpointType) {
                CoreKMLViewpointType.CAMERA -> Camera
                CoreKMLViewpointType.LOOKAT -> LookAt
                // UNKNOWN has no public counterpart, so it is rejected instead of being mapped to
                // Camera or LookAt.
                CoreKMLViewpointType.UNKNOWN -> throw IllegalArgumentException("Could not convert internal KmlViewpointType value to public type.")
            }
        }
    }
}
