package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraversability
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the traversal restrictions during a tracing operation. The barriers and/or function
 * barriers supplied to this class are the expressions and/or functions that determine full or partial
 * restrictions to a trace operation. The scope of these are set to a junction, an edge, or both.
 */
public class UtilityTraversability(
    /**
     * @exclude
     */
    internal val coreUtilityTraversability: CoreUtilityTraversability
) {

    // UtilityTraceCondition for storing barriers
    private var _barriers: UtilityTraceCondition? = null

    // mutable list for storing function barriers
    private lateinit var _functionBarriers: MutableListImpl<UtilityTraceFunctionBarrier>

    /**
     * The UtilityNetworkSource barriers used for constraints of a traverse operation.
     */
    public var barriers: UtilityTraceCondition?
        get() {
            // if the Condition was not created yet
            if (_barriers == null) {
                // The wrapper is built on the first read only and then cached, so later reads
                // return the same object. If the core barriers are replaced another way
                // afterwards, this cache still holds the old wrapper. If the conversion yields
                // null, the next read tries again.
                _barriers = UtilityTraceCondition.Factory.convertToPublic(
                    coreUtilityTraversability.barriers
                )
            }
            return _barriers
        }
        set(value) {
            // The cache and the core are set together so the getter returns exactly the assigned
            // object. Null clears both.
            _barriers = value
            coreUtilityTraversability.barriers = value?.coreUtilityTraceCondition
        }

    /**
     * The collection of UtilityNetworkFunction barriers used for constraints of a traverse operation.
     */
    public val functionBarriers: List<UtilityTraceFunctionBarrier>
        get() {
            // if the list was not created yet
            if (!::_functionBarriers.isInitialized) {
                // The list is converted once and reused on every read. It is exposed only as a
                // List, so this property offers no way to reassign it.
                _functionBarriers =
                    coreUtilityTraversability.functionBarriers.convertToPublic()
            }
            return _functionBarriers
        }

    /**
     * The scope used to define whether barriers propagate to junctions, edges, or both.
     */
    public var scope: UtilityTraversabilityScope
        get() {
            // Scope is not cached. Each read converts the value the core holds now, and each write
            // goes straight to the core.
            val coreUtilityTraversabilityScope = coreUtilityTraversability.scope
            return UtilityTraversabilityScope.Factory.convertToPublic(
                coreUtilityTraversabilityScope
            )
        }
        set(value) {
            coreUtilityTraversability.scope = value.coreUtilityTraversabilityScope
        }

    /**
     * @exclude
     */
    public object Factory :
        WrappingFactory<CoreUtilityTraversability, UtilityTraversability>(::UtilityTraversability)

    /**
     * Creates an instance of UtilityTraversability.
     * Use the properties to set barriers and scope.
     */
    public constructor() : this(CoreUtilityTraversability())
}
