package com.sytenix.raster

import com.sytenix.internal.jni.CoreRasterFunction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Rasters can be processed with chains of one or more predefined algorithms which process and/or
 * combine pixels in some way to produce a result.
 * The public [RasterFunction] interface represents this processing chain.
 *
 * An example of a simple raster function JSON using a Local function:
 * ```
 * {
 *    "function" : {
 *       "type" : "Local",
 *       "functionName" : "Extend",
 *    },
 *    "isRasterFunction" : true,
 *    "rasterFunctionArguments" : {
 *       "MinValue" : 160,
 *    },
 * }
 * ```
 */
public class RasterFunction internal constructor(
    internal val coreRasterFunction: CoreRasterFunction
) {
    /**
     * Creates a [RasterFunction] from the given path.
     *
     * @param path The raster function path
     */
    public constructor(path : String) : this(CoreRasterFunction(path))

    /** Cached public wrapper of the core raster function arguments. */
    private var _arguments: RasterFunctionArguments? = null

    /** The arguments that are used in the raster function. */
    public val arguments: RasterFunctionArguments?
        get() {
            // Wrapped once and then cached. A null result is not cached, so a raster function with
            // no arguments converts again on every read.
            if (_arguments == null) {
                _arguments = RasterFunctionArguments.Factory.convertToPublic(coreRasterFunction.arguments)
            }
            return _arguments
        }

    /**
     * Lets callers create a raster function from JSON without an instance.
     */
    public companion object {
        /**
         * A [RasterFunction] can be defined with a JSON string. An instance of [RasterFunction] will be created
         * from a json string if parsed successfully or nothing otherwise.
         */
        public fun fromJsonOrNull(json : String) : RasterFunction? = try {
            // Every Throwable from parsing or wrapping is caught and becomes null, so a caller
            // cannot tell invalid JSON apart from any other failure.
            Factory.convertToPublic(CoreRasterFunction.fromJSON(json))
        } catch (throwable: Throwable) { null }
    }

    /**
     * Factory object is used for converting the internal
     * Core objects to public [RasterFunction] objects.
     */
    internal object Factory : WrappingFactory<CoreRasterFunction, RasterFunction>(::RasterFunction)
}
