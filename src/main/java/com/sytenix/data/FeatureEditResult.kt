package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class representing the result of a feature edit operation.
 *
 * After a feature edit operation is completed, a [FeatureEditResult] is returned for the result
 * of the operation. It possibly contains a list of [EditResult] for the attachment edits.
 */
public class FeatureEditResult internal constructor(
  internal val coreFeatureEditResult: CoreFeatureEditResult
  ) : EditResult(coreFeatureEditResult) {

  /**
   * Gets a list of EditResults that contains result of each attachment edit operation.
   */
  public val attachmentResults: List<EditResult>
    get() = coreFeatureEditResult.attachmentResults.convertToPublic()

  /**
   * This factory's lambda takes only the core result, with no cache flag as in the caching
   * factories.
   */
  internal object Factory : WrappingFactory<CoreFeatureEditResult, FeatureEditResult>({
    FeatureEditResult(it)
  })
}
