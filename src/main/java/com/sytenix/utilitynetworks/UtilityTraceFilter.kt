package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFilter
import com.sytenix.internal.wrapping.WrappingFactory

public class UtilityTraceFilter internal constructor(
    internal val coreUtilityTraceFilter: CoreUtilityTraceFilter
) {
    /**
     * Backs the filter with a new core object, so every property starts from the core's own
     * defaults.
     */
    public constructor() : this(CoreUtilityTraceFilter())

    /**
     * A utility network condition that forces a filtered utility network trace to stop at points
     * where features match the condition.
     */
    private var _barriers: UtilityTraceCondition? = null
    public var barriers: UtilityTraceCondition?
        get() {
            // Null means not yet wrapped. If the core also holds no barriers, the core is queried
            // again on every read.
            if (_barriers == null) {
                _barriers = UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceFilter.barriers)
            }
            return _barriers
        }
        set(value) {
            // The cache and the core are updated together so later reads agree. Setting null
            // clears both, so the next read falls back to the core.
            _barriers = value
            coreUtilityTraceFilter.barriers = value?.coreUtilityTraceCondition
        }

    /**
     * A bitset attribute used on junction (web) elements to specify which of its associated network
     * elements can be traversed.
     */
    private var _bitsetNetworkAttribute: UtilityNetworkAttribute? = null
    public var bitsetNetworkAttribute: UtilityNetworkAttribute?
        get() {
            if (_bitsetNetworkAttribute == null) {
                _bitsetNetworkAttribute =
                    UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityTraceFilter.bitsetNetworkAttribute)
            }
            return _bitsetNetworkAttribute
        }
        set(value) {
            _bitsetNetworkAttribute = value
            coreUtilityTraceFilter.bitsetNetworkAttribute = value?.coreUtilityNetworkAttribute
        }

    /**
     * An array of function barriers in which the trace should stop. The trace stops at an element
     * on which a function defined in the barrier returns a value that satisfies the comparison
     * operation defined in the barrier.
     */
    private var _functionBarriers: MutableListImpl<UtilityTraceFunctionBarrier>? = null
    public val functionBarriers: List<UtilityTraceFunctionBarrier>
        get() {
            if (_functionBarriers == null) {
                // The list is wrapped once, and the same list instance is returned on every later
                // read.
                _functionBarriers = coreUtilityTraceFilter.functionBarriers.convertToPublic()
            }
            return _functionBarriers!!
        }

    /**
     * An object that specifies the maximum number of features to include when traversing outward to
     * a set of nearest neighbors.
     */
    private var _nearestNeighbor: UtilityNearestNeighbor? = null
    public var nearestNeighbor: UtilityNearestNeighbor?
        get() {
            if (_nearestNeighbor == null) {
                _nearestNeighbor =
                    UtilityNearestNeighbor.Factory.convertToPublic(coreUtilityTraceFilter.nearestNeighbor)
            }
            return _nearestNeighbor
        }
        set(value) {
            _nearestNeighbor = value
            coreUtilityTraceFilter.nearestNeighbor = value?.coreUtilityNearestNeighbor
        }

    /**
     * An enum value indicating which group or side of the terminal configuration of an element
     * should be traversed. The default TraversabilityScope.Junctions will traverse all set of edge
     * elements, as well as all ports (and associated edge elements) on junctions.
     *
     * The scope can be overridden through bit or binary attributes with the indicators attached to
     * individual utility elements using attribute rules. Attribute indicators should contain the
     * case-insensitive keyword "usescope" in their name, i.e. "fromUseScope" or "toUseScope".
     * Traversability scope defined on junctions (web elements) can additionally be overridden
     * with an attribute specified as bitsetNetworkAttribute.
     */
    public var scope: UtilityTraversabilityScope
        get() = UtilityTraversabilityScope.Factory.convertToPublic(coreUtilityTraceFilter.scope)
        set(value) {
            // Scope has no cache and is converted from the core on every read, so only the core
            // needs updating here.
            coreUtilityTraceFilter.scope = value.coreUtilityTraversabilityScope
        }

    /**
     * Wraps an existing core filter through the internal constructor, and those instances start
     * with empty caches.
     */
    public object Factory : WrappingFactory<CoreUtilityTraceFilter, UtilityTraceFilter>(
        ::UtilityTraceFilter
    )
}
