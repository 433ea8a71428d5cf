package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A class encapsulating a minimum/maximum scale range and a related list of filter considered for scale range
 * display filtering.
 *
 * @property maxScale This property for gets or sets a display filter maximum scale
 * @property minScale This property for gets or sets a display filter minimum scale
 *
 */
public class ScaleRangeDisplayFilter internal constructor(
    internal val coreScaleRangeDisplayFilter: CoreScaleRangeDisplayFilter,
    addToCache: Boolean
) : DisplayFilter(coreScaleRangeDisplayFilter, false)
{

    /**
     * Only the public constructor passes true, which registers this wrapper in the Factory cache
     * for its core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreScaleRangeDisplayFilter, this)
        }
    }

    /**
     * Creates a scale range display filter. Missing, NaN or negative scales are passed to the core as 0.0.
     *
     * @param name Property to define a display filter name
     * @param whereClause Property to define a display filter Where clause.
     * Similar to [FeatureLayer.definitionExpression]
     * @param minScale This property for defines a display filter minimum scale
     * @param maxScale This property for defines a display filter maximum scale
     */
    public constructor(
        name: String,
        whereClause: String,
        minScale: Double? = null,
        maxScale: Double? = null
    ) : this(CoreScaleRangeDisplayFilter(
        name, whereClause,
        minScale?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0,
        maxScale?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0
    ), true)

    /**
     * The setter stores 0.0 for null, NaN or negative values. The getter returns null for NaN or
     * when lte(0.0) holds, so a core 0.0 is not returned as a number. For example, setting -5.0
     * stores 0.0.
     */
    public var maxScale: Double?
        get() = coreScaleRangeDisplayFilter.maxScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) { coreScaleRangeDisplayFilter.setMaxScale(value?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0) }

    /**
     * Same rules as maxScale: null, NaN or negative input is stored as 0.0 and not read back as a
     * number.
     */
    public var minScale: Double?
        get() = coreScaleRangeDisplayFilter.minScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) { coreScaleRangeDisplayFilter.setMinScale(value?.takeIf { !it.isNaN() && it >= 0.0 } ?: 0.0) }


    /**
     * The lambda passes its addToCache flag to the internal constructor, so the factory decides
     * whether the new wrapper is cached.
     */
    public object Factory : WrapperCachingFactory<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>(
        { coreScaleRangeDisplayFilter, addToCache -> ScaleRangeDisplayFilter(coreScaleRangeDisplayFilter, addToCache) })
}
