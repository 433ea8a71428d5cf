package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides information about a relationship on a layer or table.
 * A relationship on a layer or table is defined by a key field and a related table Id.
 */
public class RelationshipInfo internal constructor(
    internal val coreRelationshipInfo: CoreRelationshipInfo
) {
    /** The cardinality of the relationship between features or tables. */
    public val cardinality: RelationshipCardinality
        get() = RelationshipCardinality.Factory.convertToPublic(coreRelationshipInfo.cardinality)

    /** Identifier of the relationship in the service. */
    public val id: Long
        get() = coreRelationshipInfo.id

    /** The field name used to define the relationship between features or tables. */
    public val keyField: String
        get() = coreRelationshipInfo.keyField

    /**
     * For many to many relationships a key field from the relationship table is needed to define the relationship.
     */
    public val keyFieldInRelationshipTable: String
        get() = coreRelationshipInfo.keyFieldInRelationshipTable

    /** The name of the relationship. */
    public val name: String
        get() = coreRelationshipInfo.name

    /** The Id of the related table or sublayer. */
    public val relatedTableId: Long
        get() = coreRelationshipInfo.relatedTableId

    /**
     * The Id of the relationship table used in this relationship when dealing with many to many relationships.
     * null if doesn't exist.
     */
    public val relationshipTableId: Long?
        get() = if (coreRelationshipInfo.relationshipTableId == -1L) null
        else coreRelationshipInfo.relationshipTableId

    /** The role of the backing layer or table in the relationship. */
    public val role: RelationshipRole
        get() = RelationshipRole.Factory.convertToPublic(coreRelationshipInfo.role)

    /** Represents a composition relationship. */
    public val isComposite: Boolean
        get() = coreRelationshipInfo.isComposite

    /**
     * Wrappers made here convert on every read. cardinality and role throw
     * IllegalArgumentException when the core object reports UNKNOWN, and a relationship table id
     * of -1 is returned as null. The other values are passed through unchanged.
     */
    internal object Factory :
        WrappingFactory<CoreRelationshipInfo, RelationshipInfo>(::RelationshipInfo)
}
