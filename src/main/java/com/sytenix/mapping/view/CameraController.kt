package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController

/**
 * Defines the viewpoint of the map view.
 * It is used to maintain, control and access viewpoint properties.
 */
public sealed class CameraController(internal val coreCameraController: CoreCameraController) {
    /**
     * Read from the core on every access and mapped to one of the CameraControllerType objects.
     */
    internal val objectType: CameraControllerType
            get() = CameraControllerType.Factory.convertToPublic(coreCameraController.objectType)

    /**
     * Builds the matching concrete subclass from the core object's type tag.
     */
    public object Factory: CameraControllerFactory()
}
