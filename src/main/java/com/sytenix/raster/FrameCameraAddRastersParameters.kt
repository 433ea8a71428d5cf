package com.sytenix.raster

import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters used when adding frame camera rasters to a raster catalog.
 */
public class FrameCameraAddRastersParameters internal constructor(internal val coreFrameCameraAddRastersParameters: CoreFrameCameraAddRastersParameters
) : AddRastersParameters(coreFrameCameraAddRastersParameters) {

    /**
     * This allocates a fresh core frame-camera object. This type is concrete and can be built
     * directly, unlike the base class.
     */
    public constructor() : this(CoreFrameCameraAddRastersParameters())

    /**
     * Specifies the path to frame file to add to the catalog.
     */
    public var framesFile: String?
        get() = coreFrameCameraAddRastersParameters.framesFile
        set(value) {
            // The frame-camera values go to the same core object the base class wraps. Base and
            // frame-camera settings therefore live on one native instance.
            this.coreFrameCameraAddRastersParameters.framesFile = value
        }

    /**
     * Path to cameras file to add to the catalog.
     */
    public var camerasFile: String?
        get() = coreFrameCameraAddRastersParameters.camerasFile
        set(value) {
            this.coreFrameCameraAddRastersParameters.camerasFile = value
        }

    /**
     * Whether rasters added to the catalog share raster info objects.
     */
    public var shareRasterInfo: Boolean
        get() = coreFrameCameraAddRastersParameters.shareRasterInfo
        set(value) {
            this.coreFrameCameraAddRastersParameters.shareRasterInfo = value
        }

    /**
     * AddRastersParametersFactory calls this when the core objectType is
     * FRAMECAMERAADDRASTERSPARAMETERS.
     */
    public object Factory : WrappingFactory<CoreFrameCameraAddRastersParameters, FrameCameraAddRastersParameters>(
        { coreObject: CoreFrameCameraAddRastersParameters -> FrameCameraAddRastersParameters(coreObject) }
    )
}
