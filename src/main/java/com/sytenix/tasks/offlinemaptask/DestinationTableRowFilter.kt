/*
 * Wraps each of the two native row-filter constants in a singleton subclass, and Factory maps a
 * native value back to its singleton.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDestinationTableRowFilter

/**
 * Represents the destination table row filter for a dataset.
 */
public sealed class DestinationTableRowFilter private constructor(
    internal val coreDestinationTableRowFilter: CoreDestinationTableRowFilter
) {
    /**
     * Include all data.
     */
    public object All: DestinationTableRowFilter(CoreDestinationTableRowFilter.ALL)

    /**
     * Include only related data.
     */
    public object RelatedOnly: DestinationTableRowFilter(CoreDestinationTableRowFilter.RELATEDONLY)

    public object Factory {
        /**
         * Returns the same object for a given constant, so results can be compared by identity;
         * the when has no else, so a new native constant needs its own branch here.
         */
        public fun convertToPublic(coreDestinationTableRowFilter: CoreDestinationTableRowFilter): DestinationTableRowFilter {
            return when (coreDestinationTableRowFilter) {
                CoreDestinationTableRowFilter.ALL -> All
                CoreDestinationTableRowFilter.RELATEDONLY -> RelatedOnly
            }
        }
    }
}
