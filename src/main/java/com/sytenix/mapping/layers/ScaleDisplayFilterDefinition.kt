/*
 * Wraps a core scale display filter definition so callers can build one from scale range filters
 * and read those filters back as public objects. The public constructor packs the filters into a
 * core vector tagged as scale range display filters.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class encapsulating a Scale Range Display Filter Definition.
 *
 * @property filters The list of active scale range display filters
 */
public class ScaleDisplayFilterDefinition internal constructor(
    internal val coreScaleDisplayFilterDefinition: CoreScaleDisplayFilterDefinition
) : DisplayFilterDefinition(coreScaleDisplayFilterDefinition) {

    public constructor(filters: Iterable<ScaleRangeDisplayFilter>) : this(
        CoreScaleDisplayFilterDefinition(
            filters.createCoreVector(CoreElementType.SCALERANGEDISPLAYFILTER)
        )
    )

    /**
     * Stays null until filters is first read, then holds the converted list so later reads skip
     * the conversion and return the same list.
     */
    private var _filters: MutableListImpl<ScaleRangeDisplayFilter>? = null
    public val filters: List<ScaleRangeDisplayFilter>
        get() = _filters ?: coreScaleDisplayFilterDefinition.filters.convertToPublic<ScaleRangeDisplayFilter>().also {
            _filters = it
        }

    public object Factory: WrappingFactory<CoreScaleDisplayFilterDefinition, ScaleDisplayFilterDefinition>({ ScaleDisplayFilterDefinition(it) })
}
