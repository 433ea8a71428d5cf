package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Class representing a distance value and the appropriate unit information.
 */
public class Distance internal constructor(
    internal val coreDistance: CoreDistance
) {

    /**
     * Converted from the core distance on first read and cached, so repeated reads return the same
     * LinearUnit instance.
     */
    private lateinit var _unit: LinearUnit

    /**
     * The linear unit of the distance
     */
    public val unit: LinearUnit
        get() = if (::_unit.isInitialized) _unit
        else LinearUnit.Factory.convertToPublic(coreDistance.unit)!!
            .also { _unit = it }

    /**
     * The value of the distance. Specified in [unit]s.
     */
    public val value: Double
        get() = coreDistance.value

    /**
     * Wraps a core distance through the internal constructor, leaving the unit cache empty until
     * first read.
     */
    public object Factory : WrappingFactory<CoreDistance, Distance>(::Distance)
}
