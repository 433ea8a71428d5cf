package com.sytenix.data

import com.sytenix.internal.jni.CoreSortOrder

/**
 * The direction used when specifying an order. The possible values are
 * [SortOrder.Ascending] and [SortOrder.Descending].
 *
 */
sealed class SortOrder(internal val coreSortOrder: CoreSortOrder) {
  /**
   * Orders results from the smallest to largest.
   */
  object Ascending : SortOrder(CoreSortOrder.ASCENDING)
  /**
   * Orders results from the largest to smallest.
   */
  object Descending : SortOrder(CoreSortOrder.DESCENDING)

  internal object Factory {
    /**
     * Maps a core value back to its singleton. With no else branch, a new core sort order must get
     * a branch here before this compiles.
     */
    fun convertToPublic(coreSortOrder: CoreSortOrder): SortOrder =
      when (coreSortOrder) {
        CoreSortOrder.ASCENDING -> Ascending
        CoreSortOrder.DESCENDING -> Descending
      }
  }
}
