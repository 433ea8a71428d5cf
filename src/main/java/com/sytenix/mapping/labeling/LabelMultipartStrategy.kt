package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelMultipartStrategy

/**
 * Defines how labels will be generated for feature layers containing multipart geometries.
 */
public sealed class LabelMultipartStrategy(internal val coreLabelMultipartStrategy: CoreLabelMultipartStrategy) {

  /**
   * The feature's parts will be treated as individual features, thus getting their own separate labels.
   */
  public object Automatic : LabelMultipartStrategy(CoreLabelMultipartStrategy.AUTOMATIC)

  /**
   * Only the largest part of a feature will be labeled.
   */
  public object LabelLargest : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELLARGEST)

  /**
   * Only one label per feature will be created and attached to the largest part.
   */
  public object LabelPerFeature : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERFEATURE)

  /**
   * Treat each part of a feature as a separate entity and generate a label for it.
   */
  public object LabelPerPart : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERPART)

  /**
   * Multiple labels per line segments will be generated. You can use this strategy to create attribute labels on line segments. Note that this strategy is only applicable for polyline geometries. Using this strategy for other geometry types will lead to an error.
   */
  public object LabelPerSegment : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERSEGMENT)

  /**
   * Each core constant maps back to the singleton constructed with it, so a round trip through
   * coreLabelMultipartStrategy keeps object identity.
   */
  internal object Factory {
    /**
     * There is no else branch, so every CoreLabelMultipartStrategy constant must appear here or
     * compilation fails. No geometry check happens at this point. LabelPerSegment is returned as
     * is even though it only applies to polylines.
     */
    fun convertToPublic(coreLabelMultipartStrategy: CoreLabelMultipartStrategy): LabelMultipartStrategy =
      when (coreLabelMultipartStrategy) {
        CoreLabelMultipartStrategy.AUTOMATIC            -> LabelMultipartStrategy.Automatic
        CoreLabelMultipartStrategy.LABELLARGEST         -> LabelMultipartStrategy.LabelLargest
        CoreLabelMultipartStrategy.LABELPERFEATURE      -> LabelMultipartStrategy.LabelPerFeature
        CoreLabelMultipartStrategy.LABELPERPART         -> LabelMultipartStrategy.LabelPerPart
        CoreLabelMultipartStrategy.LABELPERSEGMENT      -> LabelMultipartStrategy.LabelPerSegment
      }
  }
}
