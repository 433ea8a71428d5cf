package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipRole

/**
 * A sealed class ([RelationshipRole]) informs whether the role of the backing table
 * of a layer was involved in the definition of the relationship as the origin table
 * or destination table.
 */
public sealed class RelationshipRole(
    internal val coreRelationshipRole: CoreRelationshipRole
) {

    /**
     * Indicates the backing table or sublayer was involved in the relationship as
     * the destination.
     */
    public object Destination : RelationshipRole(CoreRelationshipRole.DESTINATION)

    /**
     * Indicates the backing table or sublayer was involved in the relationship as the
     * origin.
     */
    public object Origin : RelationshipRole(CoreRelationshipRole.ORIGIN)

    internal object Factory {
        /** Converts a [CoreRelationshipRole] to the public [RelationshipRole] API type. */
        fun convertToPublic(coreRelationshipRole: CoreRelationshipRole): RelationshipRole {
            // There is no else branch, so a new core constant must be mapped here before this
            // compiles.
            return when (coreRelationshipRole) {
                CoreRelationshipRole.DESTINATION -> Destination
                CoreRelationshipRole.ORIGIN -> Origin
                // UNKNOWN has no public object and throws IllegalArgumentException.
                // RelationshipInfo.role passes that exception on to its caller rather than
                // returning a value.
                CoreRelationshipRole.UNKNOWN -> throw IllegalArgumentException(
                    "Could not convert internal RelationshipRole value to public type."
                )
            }
        }
    }
}
