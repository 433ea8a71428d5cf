package com.sytenix.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterFunctionArguments
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class contains the arguments for a [RasterFunction]. Arguments
 * can be added or updated by calling the [setArgument], [setRaster] functions.
 */
public class RasterFunctionArguments internal constructor(
    internal val coreRasterFunctionArguments: CoreRasterFunctionArguments
) {
    /**
     * Creates a [RasterFunctionArguments] object.
     */
    public constructor() : this(CoreRasterFunctionArguments())

    /** The argument names contained in the [RasterFunctionArguments] object. */
    public val argumentNames: List<String>
        get() = coreRasterFunctionArguments.argumentNames.convertToPublic()

    /** The raster names contained in the [RasterFunctionArguments] object. */
    public val rasterNames: List<String>
        get() = coreRasterFunctionArguments.rasterNames.convertToPublic()

    /**
     * Sets a constant argument that is used in the raster function.
     *
     * A String is accepted to represent different data types used in raster processing.
     * For example:
     * ```
     * "5", "5.0", "[5, 5]", "TRUE", "NULL"
     * ```
     * @param name The name of the argument used in the raster function.
     * @param value The argument value.
     */
    public fun setArgument(name: String, value: String) {
        // The value goes to the core as text with no checking or parsing in this wrapper. Forms
        // such as "[5, 5]" or "TRUE" are only interpreted by the core.
        coreRasterFunctionArguments.setArgument(name, value)
    }

    /**
     * Sets a [Raster] argument with the [name] and [raster] value.
     * @param name The name of the argument used in the raster function.
     * @param raster The raster.
     */
    public fun setRaster(name: String, raster: Raster) {
        // Only raster.coreRaster is passed on. This object stores no reference to the Kotlin
        // Raster wrapper, and the argument names it exposes come from the core each time they are
        // read.
        coreRasterFunctionArguments.setRaster(name, raster.coreRaster)
    }

    /**
     * Factory object used for converting core
     * [CoreRasterFunctionArguments] objects to public [RasterFunctionArguments] objects.
     */
    internal object Factory : WrappingFactory<CoreRasterFunctionArguments, RasterFunctionArguments>(::RasterFunctionArguments)
}
