package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraversabilityScope

/**
 * An enum representing the scope to apply obstacles.
 */
public sealed class UtilityTraversabilityScope private constructor(
    /**
     * @exclude
     */
    internal val coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope
) {
    // nested object Factory class
    public object Factory {
        /**
         * Converts a [CoreUtilityTraversabilityScope] to [UtilityTraversabilityScope]
         * @param coreUtilityTraversabilityScope [CoreUtilityTraversabilityScope] instance
         * @return [UtilityTraversabilityScope] instance
         */
        fun convertToPublic(coreUtilityTraversabilityScope: CoreUtilityTraversabilityScope): UtilityTraversabilityScope {
            // There is no else branch, so every core scope must map to one of the singletons
            // below. Adding a core value breaks the build until it is handled here. Because each
            // result is a shared object, callers can compare scopes by identity.
            return when (coreUtilityTraversabilityScope) {
                CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES -> JunctionsAndEdges
                CoreUtilityTraversabilityScope.JUNCTIONS -> Junctions
                CoreUtilityTraversabilityScope.EDGES -> Edges
            }
        }
    }

    /**
     * The scope is junctions and edges. Trace operations involving this scope will resolve
     * references to barriers on edges and junctions.
     */
    public object JunctionsAndEdges : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES)

    /**
     * The scope is junctions. Trace operations involving this scope will resolve
     * references to barriers only on junctions.
     */
    public object Junctions : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.JUNCTIONS)

    /**
     * The scope is edges. Trace operations involving this scope will resolve
     * references to barriers only on edges.
     */
    public object Edges : UtilityTraversabilityScope(CoreUtilityTraversabilityScope.EDGES)
}
