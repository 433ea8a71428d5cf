package com.sytenix.mapping

import com.sytenix.internal.jni.CoreQueryFormats
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the formats supported in an REST query request.
 */
public class QueryFormats internal constructor(
    internal val coreQueryFormats: CoreQueryFormats
) {
    /**
     *   Indicates whether the Query format AMF is supported.
     */
    public val supportsAmf: Boolean by coreQueryFormats::supportsAMF

    /**
     * Indicates whether the Query format JSON is supported.
     */
    public val supportsJson: Boolean by coreQueryFormats::supportsJSON

    /**
     * Indicates whether the Query format PBF is supported.
     */
    public val supportsPbf: Boolean by coreQueryFormats::supportsPBF

    /**
     * Wraps a core object in a new QueryFormats. The properties delegate to the core object, so
     * each read returns its current value.
     */
    public object Factory: WrappingFactory<CoreQueryFormats, QueryFormats>(::QueryFormats)
}
