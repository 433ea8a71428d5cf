package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRemoveDuplicatesStrategy

/**
 * Defines how to remove multiple labels belonging to the same feature.
 * Vertically shifted text is not considered a duplicate.
 */
public sealed class LabelRemoveDuplicatesStrategy(internal val coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy) {

  /**
   * Automatically choose handling of duplicates.
   */
  public object Automatic : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.AUTOMATIC)

  /**
   * Duplicates of the given label will be removed.
   */
  public object All : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.ALL)

  /**
   * Duplicates will only be removed within the same feature type. Note that this strategy should not be confused with sublayers. Use the duplicates of the same feature type - based strategy to identify features of the same type in different sublayers.
   */
  public object FeatureType : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.FEATURETYPE)

  /**
   * Duplicates will only be removed within the same label group (LabelClass.DefinitionExpression).
   */
  public object LabelClass : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.LABELCLASS)

  /**
   * Do not allow removing duplicates.
   */
  public object None : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.NONE)

  /**
   * This reverses the constructor mapping, so convertToPublic(x.coreLabelRemoveDuplicatesStrategy)
   * returns x itself. Branches use qualified names, because inside this class a bare LabelClass or
   * None resolves to the nested object.
   */
  internal object Factory {
    /**
     * The when has no else branch, so it must list every CoreLabelRemoveDuplicatesStrategy
     * constant. A constant added to the core type without a branch here fails compilation rather
     * than at runtime.
     */
    fun convertToPublic(coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy): LabelRemoveDuplicatesStrategy =
      when (coreLabelRemoveDuplicatesStrategy) {
        CoreLabelRemoveDuplicatesStrategy.AUTOMATIC                 -> LabelRemoveDuplicatesStrategy.Automatic
        CoreLabelRemoveDuplicatesStrategy.ALL                       -> LabelRemoveDuplicatesStrategy.All
        CoreLabelRemoveDuplicatesStrategy.FEATURETYPE               -> LabelRemoveDuplicatesStrategy.FeatureType
        CoreLabelRemoveDuplicatesStrategy.LABELCLASS                -> LabelRemoveDuplicatesStrategy.LabelClass
        CoreLabelRemoveDuplicatesStrategy.NONE                      -> LabelRemoveDuplicatesStrategy.None
      }
  }
}
