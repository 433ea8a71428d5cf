package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.jni.CorePopupRelatedFeaturesSortOrder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the field and order in which [Popup] elements of type [RelationshipPopupElement]
 * should be sorted.
 *
 */
public class PopupRelatedFeaturesSortOrder internal constructor(internal val corePopupRelatedFeaturesSortOrder: CorePopupRelatedFeaturesSortOrder) {

    /**
     * Constructs an empty [PopupRelatedFeaturesSortOrder] object.
     *
     */
    public constructor() : this(CorePopupRelatedFeaturesSortOrder())

    /**
     * Object representing the field and ascending/descending order of the field by which to sort
     * across all [RelationshipPopupElement] in a [Popup].
     *
     */
    private var _orderByField: OrderBy? = null
    /**
     * The wrapper is built from the core value on first read and then reused. A cached null is not
     * kept, so the core value is read again on the next access.
     */
    public var orderByField: OrderBy?
        get() {
            return _orderByField
                ?: OrderBy.Factory.convertToPublic(corePopupRelatedFeaturesSortOrder.orderByField)
                .also { _orderByField = it }
        }
        set(value) {
            // The cache is updated along with the core object so that the getter, which reads the
            // cache first, returns the instance that was set. Setting null clears both.
            _orderByField = value
            corePopupRelatedFeaturesSortOrder.orderByField = value?.coreOrderBy
        }

    /**
     * The relationship ID to which the sort order applies to. Sort order will be applied to related
     * features that participate in the specified relationship.
     *
     */
    public var relationshipId: Long
        get() = corePopupRelatedFeaturesSortOrder.relationshipId
        set(value) {
            corePopupRelatedFeaturesSortOrder.relationshipId = value
        }

    /**
     * Wraps core sort-order objects returned by native calls into this public type.
     */
    internal object Factory :
        WrappingFactory<CorePopupRelatedFeaturesSortOrder, PopupRelatedFeaturesSortOrder>({ PopupRelatedFeaturesSortOrder(it) })
}
