/*
 * Mirrors the core camera controller type as a sealed class with one singleton object per core
 * value, each holding its core constant. Factory.convertToPublic maps a core value back to its
 * singleton.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraControllerType

public sealed class CameraControllerType(internal val coreCameraControllerType: CoreCameraControllerType) {
    public object Unknown : CameraControllerType(CoreCameraControllerType.UNKNOWN)

    public object GlobeCameraController : CameraControllerType(CoreCameraControllerType.GLOBECAMERACONTROLLER)

    public object OrbitGeoElementCameraController : CameraControllerType(CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER)

    public object OrbitLocationCameraController : CameraControllerType(CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER)

    public object TransformationMatrixCameraController : CameraControllerType(CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER)
    public object Factory {
        /**
         * CameraController.objectType resolves through this method, so GLOBECAMERACONTROLLER
         * yields GlobeCameraController. The when has no else and must be exhaustive, so a new core
         * value needs a branch here before it compiles.
         */
        public fun convertToPublic(coreCameraControllerType: CoreCameraControllerType): CameraControllerType {
            return when (coreCameraControllerType) {
                CoreCameraControllerType.UNKNOWN -> Unknown
                CoreCameraControllerType.GLOBECAMERACONTROLLER -> GlobeCameraController
                CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER -> OrbitGeoElementCameraController
                CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER -> OrbitLocationCameraController
                CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER -> TransformationMatrixCameraController
            }
        }
    }
}
