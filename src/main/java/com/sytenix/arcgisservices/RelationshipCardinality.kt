package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipCardinality

/**
 * A sealed class representing the cardinality of the relationship. It informs whether
 * one to one, one to many, or many to many relationships between features.
 */
public sealed class RelationshipCardinality(
    internal val coreRelationshipCardinality: CoreRelationshipCardinality
) {
    /**
     * Many to many relationships. In order to support this cardinality, an intermediate
     * relationship table is used.
     */
    public object ManyToMany : RelationshipCardinality(CoreRelationshipCardinality.MANYTOMANY)

    /** One to many relationships. */
    public object OneToMany : RelationshipCardinality(CoreRelationshipCardinality.ONETOMANY)

    /** One to one relationships. */
    public object OneToOne : RelationshipCardinality(CoreRelationshipCardinality.ONETOONE)

    internal object Factory {
        fun convertToPublic(
            coreRelationshipCardinality: CoreRelationshipCardinality
        ): RelationshipCardinality {
            // There is no else branch, so a new core constant must be mapped here before this
            // compiles.
            return when (coreRelationshipCardinality) {
                CoreRelationshipCardinality.MANYTOMANY -> ManyToMany
                CoreRelationshipCardinality.ONETOMANY -> OneToMany
                CoreRelationshipCardinality.ONETOONE -> OneToOne
                // UNKNOWN has no public object, so it throws IllegalArgumentException instead of
                // returning a value. RelationshipInfo.cardinality passes that exception on to its
                // caller.
                CoreRelationshipCardinality.UNKNOWN -> throw IllegalArgumentException(
                    "Could not convert internal RelationshipCardinality value to public type."
                )
            }
        }
    }
}
