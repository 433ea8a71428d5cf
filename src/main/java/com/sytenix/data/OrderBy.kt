package com.sytenix.data

import com.sytenix.internal.jni.CoreOrderBy
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The OrderBy class lets you define the ordering of features from a query.
 *
 * @property fieldName the name of a field in the featureTable, dataset or layer
 * @property sortOrder the order by which the values are sorted, either ascending or descending
 */
public class OrderBy internal constructor(internal val coreOrderBy: CoreOrderBy) {

    /**
     * With no arguments this gives an empty field name and ascending order; the field can be set
     * afterwards.
     */
    public constructor(
        fieldName: String = "",
        sortOrder: SortOrder = SortOrder.Ascending,
    ) : this(CoreOrderBy(fieldName, sortOrder.coreSortOrder))

    /**
     * Both properties read and write the core object directly, so changes show up on any wrapper
     * of it.
     */
    public var fieldName: String
        get() = coreOrderBy.fieldName
        set(value) {
            coreOrderBy.setFieldName(value)
        }
    public var sortOrder: SortOrder
        get() = SortOrder.Factory.convertToPublic(coreOrderBy.sortOrder)
        set(value) {
            coreOrderBy.setSortOrder(value.coreSortOrder)
        }

    /**
     * The [Factory] object allows you to produce new [OrderBy] instances as well as
     * to access the [OrderBy] instance that's associated with a [CoreOrderBy]
     * instance.
     */
    public object Factory : WrappingFactory<CoreOrderBy, OrderBy>({ OrderBy(it) })
}
