package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLocalFeatureEditsResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of LocalFeatureEdit that contains local feature edits.
 */
public class LocalFeatureEditsResult internal constructor(internal val coreLocalFeatureEditsResult: CoreLocalFeatureEditsResult) : Iterable<LocalFeatureEdit> {

  /**
   * Each call asks the core result for a new iterator and converts its elements to public
   * LocalFeatureEdit objects.
   */
  override fun iterator(): Iterator<LocalFeatureEdit> {
    return coreLocalFeatureEditsResult.iterator().convertToPublic()
  }

  /**
   * A factory that returns a [LocalFeatureEditsResult] instance for a [CoreLocalFeatureEditsResult].
   */
  internal object Factory :
    WrappingFactory<CoreLocalFeatureEditsResult, LocalFeatureEditsResult>(::LocalFeatureEditsResult)

}
