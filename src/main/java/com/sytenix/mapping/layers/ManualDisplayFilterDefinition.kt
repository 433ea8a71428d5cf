/*
 * Wraps a core manual display filter definition and keeps public copies of its active filter and
 * its filter list. Both public constructors run through the internal one, which stores the core
 * object. The public constructor also fills the active-filter cache with the caller's object.
 * Reads fill each cache from the core on first use. The setter writes to the cache and to the core
 * so that they stay in step.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Manual display filter definition.
 */
public class ManualDisplayFilterDefinition : DisplayFilterDefinition {

    /**
     * Property initializers run before this body, so both caches start as null and the first read
     * of each goes to the core.
     */
    internal constructor(
        coreManualDisplayFilterDefinition: CoreManualDisplayFilterDefinition
    ) : super(coreManualDisplayFilterDefinition) {
        this.coreManualDisplayFilterDefinition = coreManualDisplayFilterDefinition
    }

    /** Create a new manual display filter definition.
     */
    public constructor(
        activeFilter: DisplayFilter?,
        availableFilters: Iterable<DisplayFilter>
    ) : this(
        CoreManualDisplayFilterDefinition(
            activeFilter?.coreDisplayFilter,
            availableFilters.createCoreVector(CoreElementType.DISPLAYFILTER)
        )
    ) {
        // This runs after the delegated constructor has cleared the cache, so the getter returns
        // the caller's own object instead of a new wrapper.
        _activeFilter = activeFilter
    }

    private val coreManualDisplayFilterDefinition: CoreManualDisplayFilterDefinition

    private var _availableFilters: MutableListImpl<DisplayFilter>? = null

    private var _activeFilter: DisplayFilter? = null

    /**
     * Active display filter.
     */
    public var activeFilter: DisplayFilter?
        get() {
            // While the cache is still null, each read asks the core again.
            if (_activeFilter == null)
                _activeFilter = DisplayFilter.Factory.convertToPublic(coreManualDisplayFilterDefinition.getActiveFilter())
            return _activeFilter
        }
        set(value) {
            // Setting null clears the cache, so the next read fetches the core's value again.
            _activeFilter = value
            coreManualDisplayFilterDefinition.setActiveFilter(value?.coreDisplayFilter)
        }

    /**
     * Returns the list of the available display filters.
     */
    public fun getAvailableFilters(): List<DisplayFilter> {
        // The list is converted once and the same instance is returned on later calls.
        if (_availableFilters == null)
            _availableFilters =
                coreManualDisplayFilterDefinition.getAvailableFilters().convertToPublic()
        return _availableFilters!!
    }

    internal object Factory :
        WrappingFactory<CoreManualDisplayFilterDefinition, ManualDisplayFilterDefinition>(::ManualDisplayFilterDefinition)
}
