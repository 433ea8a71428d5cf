package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A camera controller for the GeoView, backed by a [CoreGlobeCameraController].
 */
public class GlobeCameraController internal constructor(
    internal val coreGlobeCameraController: CoreGlobeCameraController
): CameraController(coreGlobeCameraController) {

    /**
     * Creates a default instance of the [GlobeCameraController].
     */
    public constructor() : this(CoreGlobeCameraController())

    /**
     * Builds the public wrapper around a core controller handed back from native code. Unlike the
     * Graphic factory, this lambda takes no cache flag.
     */
    internal object Factory :
        WrappingFactory<CoreGlobeCameraController, GlobeCameraController>(
            { apiCoreObj: CoreGlobeCameraController
                -> GlobeCameraController(
                coreGlobeCameraController = apiCoreObj
            ) }
        )
}
