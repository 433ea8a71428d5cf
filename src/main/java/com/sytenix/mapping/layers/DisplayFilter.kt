package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.internal.jni.CoreDisplayFilterType

/**
 * A named filter whose where clause determines which features of a layer are displayed.
 */
public sealed class DisplayFilter(
    internal val coreDisplayFilter: CoreDisplayFilter,
    addToCache: Boolean
) {
    /**
     * A companion object to use in creating [DisplayFilter]
     */
    internal object Factory : DisplayFilterFactory()

    /**
     * This runs before any subclass constructor body. The filter is cached only when the subclass
     * passes addToCache as true.
     */
    init {
        if (addToCache) {
            Factory.cache(
                coreDisplayFilter,
                this
            )
        }
    }

    /**
     * The identifier of the filter.
     */
    public val filterId: String
        get() = coreDisplayFilter.filterId

    /**
     * A name for the filter.
     */
    public var name: String
        get() = coreDisplayFilter.name
        set(value) { coreDisplayFilter.name = value }

    /**
     * A member of the [DisplayFilterType] enumeration, which
     * gives the concrete type of DisplayFilter.
     */
    internal val objectType: DisplayFilterType
        get() = DisplayFilterType.Factory.convertToPublic(coreDisplayFilter.objectType)

    /**
     * A query that defines the filter.
     */
    public var whereClause: String
        get() = coreDisplayFilter.whereClause
        set(value) { coreDisplayFilter.whereClause = value }

    /**
     * The class is sealed, so code outside its package cannot subclass it. This method is the
     * public way to create a filter.
     */
    public companion object {
        /**
         * Constructs a concrete DisplayFilter instance with the given [name]
         * and [whereClause].
         */
        public fun createWithNameAndWhereClause(name: String, whereClause: String): DisplayFilter = DisplayFilterImpl(name, whereClause)
    }
}
