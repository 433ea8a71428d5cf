package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStandardDeviationStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Specifies the standard deviation stretch type.
 */
public class StandardDeviationStretchParameters(
    internal val coreStandardDeviationStretchParameters: CoreStandardDeviationStretchParameters
) : StretchParameters(coreStandardDeviationStretchParameters) {

    /**
     * The standard deviation factor.
     */
    public val factor: Double
        get() = coreStandardDeviationStretchParameters.factor

    /**
     * Creates a standard deviation stretch parameters with the specified standard deviation factor.
     *
     * @param factor the standard deviation factor
     */
    public constructor(factor: Double): this(CoreStandardDeviationStretchParameters(factor))

    /**
     * `StretchParametersFactory` uses this when a core object reports the standard deviation type.
     * It wraps through the primary constructor.
     */
    internal object Factory :
        WrappingFactory<CoreStandardDeviationStretchParameters, StandardDeviationStretchParameters>(
            ::StandardDeviationStretchParameters
        )
}
