package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverrunStrategy

/**
 * Defines what the label engine does with labels that in general exceed the containers they are related to, i.e. you are labeling at 1:10 000, but some features are larger than the image.This does not include multipart features - look at the multipart strategy for full control over multipart features.
 */
public sealed class LabelOverrunStrategy(internal val coreLabelOverrunStrategy: CoreLabelOverrunStrategy) {

  /**
   * The label engine chooses one of the 2 settings below.
   */
  public object Automatic : LabelOverrunStrategy(CoreLabelOverrunStrategy.AUTOMATIC)

  /**
   * Allow labels to exceed feature boundaries.
   */
  public object Allow : LabelOverrunStrategy(CoreLabelOverrunStrategy.ALLOW)

  /**
   * Labels must not exceed their containers.
   */
  public object None : LabelOverrunStrategy(CoreLabelOverrunStrategy.NONE)

  /**
   * Each core constant maps back to the singleton built with it. A value read from the core type
   * therefore compares equal by identity to Automatic, Allow or None.
   */
  internal object Factory {
    /**
     * There is no else branch, so any new CoreLabelOverrunStrategy constant must be added here.
     */
    fun convertToPublic(coreLabelOverrunStrategy: CoreLabelOverrunStrategy): LabelOverrunStrategy =

      when (coreLabelOverrunStrategy) {
        CoreLabelOverrunStrategy.AUTOMATIC              -> LabelOverrunStrategy.Automatic
        CoreLabelOverrunStrategy.ALLOW                  -> LabelOverrunStrategy.Allow
        CoreLabelOverrunStrategy.NONE                   -> LabelOverrunStrategy.None
      }
  }
}
