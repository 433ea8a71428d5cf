/*
 * Turns a core camera controller into its public wrapper. It reads the core object's type tag,
 * casts the object to the matching core subclass and hands it to that subclass's own factory. A
 * null input gives null. So does a tag with no listed branch, such as UNKNOWN.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController
import com.sytenix.internal.jni.CoreCameraControllerType
import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.wrapping.ArcGISFactory

public open class CameraControllerFactory internal constructor(): ArcGISFactory<CoreCameraController, CameraController>() {
    override fun convertToPublic(coreObject: CoreCameraController?): CameraController? {
        return when {
            coreObject != null -> {
                // Each cast depends on the tag matching the object's real class. A mismatch throws
                // ClassCastException, and the `!!` throws if the subclass factory returns null.
                when (coreObject.objectType) {
                    CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER -> TransformationMatrixCameraController.Factory.convertToPublic(coreObject as CoreTransformationMatrixCameraController)!!
                    CoreCameraControllerType.GLOBECAMERACONTROLLER -> GlobeCameraController.Factory.convertToPublic(coreObject as CoreGlobeCameraController)!!
                    CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER -> OrbitGeoElementCameraController.Factory.convertToPublic(coreObject as CoreOrbitGeoElementCameraController)!!
                    CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER -> OrbitLocationCameraController.Factory.convertToPublic(coreObject as CoreOrbitLocationCameraController)!!
                    else -> null
                }
            }
            else -> null
        }
    }
}
