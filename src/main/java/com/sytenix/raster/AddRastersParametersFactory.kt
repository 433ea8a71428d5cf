/*
 * Maps a core add-rasters parameters object to its public wrapper, choosing the wrapper class from
 * the core object's reported type; a null input gives null.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters
import com.sytenix.internal.jni.CoreAddRastersParametersType
import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.WrappingFactory

internal open class AddRastersParametersFactory : WrappingFactory<CoreAddRastersParameters, AddRastersParameters>(
    { coreObject: CoreAddRastersParameters -> AddRastersParametersImpl(coreObject) }
) {
    override fun convertToPublic(coreObject: CoreAddRastersParameters?): AddRastersParameters? {
        return coreObject?.let {
            when (coreObject.objectType) {
                // Plain parameters go through the base factory, which wraps them in an
                // AddRastersParametersImpl.
                CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> super.convertToPublic(coreObject)
                // Frame camera parameters are cast to their own core class and wrapped by that
                // class's factory; any other type yields null.
                CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> FrameCameraAddRastersParameters.Factory.convertToPublic(coreObject as CoreFrameCameraAddRastersParameters)!!
                else -> null
            }
        }
    }
}
