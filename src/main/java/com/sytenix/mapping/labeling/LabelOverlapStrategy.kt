package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverlapStrategy

/**
 * Defines what the label engine does once two labels are in conflict.
 * When overlapping is forbidden, the overlapping label will move in an attempt to be placed without overlapping another label. If the label can't find a valid location it will be placed where it has the least and smallest conflicts.
 */
public sealed class LabelOverlapStrategy(internal val coreLabelOverlapStrategy: CoreLabelOverlapStrategy) {

  /**
   * Automatic overlap strategy allows overlapping for all labels other than street labels.
   */
  public object Automatic : LabelOverlapStrategy(CoreLabelOverlapStrategy.AUTOMATIC)

  /**
   * Allows labels to overlap with any other entity.
   */
  public object Allow : LabelOverlapStrategy(CoreLabelOverlapStrategy.ALLOW)

  /**
   * Try to avoid any potential overlaps, but ignore if the regular placement strategy has specified it should be ignored.
   */
  public object Avoid : LabelOverlapStrategy(CoreLabelOverlapStrategy.AVOID)

  /**
   * Overlaps will never be allowed.
   */
  public object Exclude : LabelOverlapStrategy(CoreLabelOverlapStrategy.EXCLUDE)

  /**
   * This reverses the constructor argument. For every subclass x,
   * convertToPublic(x.coreLabelOverlapStrategy) returns the same singleton x.
   */
  internal object Factory {
    /**
     * The when is exhaustive without an else branch. A CoreLabelOverlapStrategy constant added
     * later stops compilation here until it is mapped.
     */
    fun convertToPublic(coreLabelOverlapStrategy: CoreLabelOverlapStrategy): LabelOverlapStrategy =
      when (coreLabelOverlapStrategy) {
        CoreLabelOverlapStrategy.AUTOMATIC -> LabelOverlapStrategy.Automatic
        CoreLabelOverlapStrategy.ALLOW -> LabelOverlapStrategy.Allow
        CoreLabelOverlapStrategy.AVOID -> LabelOverlapStrategy.Avoid
        CoreLabelOverlapStrategy.EXCLUDE -> LabelOverlapStrategy.Exclude
      }
  }
}
