package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParameters

/**
 * Specifies the stretch parameters that are used with stretch renderers to control the
 * rendering of pixel values.
 */
public sealed class StretchParameters(
    internal val coreStretchParameters: CoreStretchParameters
) {
    /**
     * This is read from the core object on every access and is not cached.
     */
    internal val objectType: StretchParametersType
        get() = StretchParametersType.Factory.convertToPublic(coreStretchParameters.objectType)

    /**
     * Resolves the concrete subclass from the core object's type.
     */
    internal object Factory : StretchParametersFactory()
}
