package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of an [EstimateTileCacheSizeJob].
 */
public class EstimateTileCacheSizeResult internal constructor(
    internal val coreEstimateTileCacheSizeResult: CoreEstimateTileCacheSizeResult
) {

    /**
     * The estimated file size of a tile cache.
     */
    public val fileSize: Long get() = coreEstimateTileCacheSizeResult.fileSize

    /**
     * The estimated tile count.
     */
    public val tileCount: Long get() = coreEstimateTileCacheSizeResult.tileCount

    /** Factory that creates [EstimateTileCacheSizeResult] wrappers. */
    internal object Factory :
        WrappingFactory<CoreEstimateTileCacheSizeResult, EstimateTileCacheSizeResult>(::EstimateTileCacheSizeResult)
}
