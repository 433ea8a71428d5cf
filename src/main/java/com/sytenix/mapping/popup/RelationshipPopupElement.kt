package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information for the related record that participate in a relationship between two
 * layers or tables.
 *
 */
public class RelationshipPopupElement internal constructor(internal val coreRelationshipPopupElement: CoreRelationshipPopupElement) : PopupElement(coreRelationshipPopupElement) {

    /**
     * Constructs a new [RelationshipPopupElement].
     *
     */
    public constructor(relationshipId: Long) : this(
        CoreRelationshipPopupElement(
            relationshipId
        )
    )

    /**
     * The description of the relationship.
     *
     */
    public var description: String
        get() = coreRelationshipPopupElement.description
        set(value) {
            // There is no cached copy, so the getter always reads the current core value.
            coreRelationshipPopupElement.description = value
        }

    /**
     * The count of related features to display.
     *
     */
    public var displayCount: Int
        get() = coreRelationshipPopupElement.displayCount
        set(value) {
            // The value is passed to the core object as given, with no range check in this class.
            coreRelationshipPopupElement.setDisplayCount(value)
        }

    /**
     * Criteria for sorting each [RelationshipPopupElement] of this [Popup].
     *
     */
    private var _orderByFields: MutableListImpl<OrderBy>? = null
    /**
     * The list wrapper is created on first access and reused, so every read returns the same list
     * instance. Changes are made through that list, since the property has no setter.
     */
    public val orderByFields: MutableList<OrderBy>
        get() = _orderByFields
            ?: coreRelationshipPopupElement.orderByFields.convertToPublic<OrderBy>()
                .also { _orderByFields = it }

    /**
     * The feature relationship ID value.
     *
     */
    public val relationshipId: Long
        get() = coreRelationshipPopupElement.relationshipId

    /**
     * The title of the relationship.
     *
     */
    public var title: String
        get() = coreRelationshipPopupElement.title
        set(value) {
            // Writes straight through to the core object, like the description setter.
            coreRelationshipPopupElement.title = value
        }

    /**
     * Wraps core relationship elements returned by native calls into this public type.
     */
    internal object Factory :
        WrappingFactory<CoreRelationshipPopupElement, RelationshipPopupElement>({ RelationshipPopupElement(it) })
}
