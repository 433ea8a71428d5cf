package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreSuggestResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The [SuggestResult] object represents a single suggestion from a locator's `suggest`
 * method.
 */
public class SuggestResult internal constructor(internal val coreSuggestResult: CoreSuggestResult) {
  /**
   * A string containing the text of the result.
   */
  public val label: String
    get() = coreSuggestResult.label

  /**
   * Indicates if the suggestion represents an element or a collection.
   * If the value of this property is `true` then this result represents a collection,
   * otherwise this result represents an element.
   */
  public val isCollection: Boolean
    get() = coreSuggestResult.isCollection

  /**
   * Wraps an existing core suggestion through the internal constructor. Each property reads
   * straight from that core object.
   */
  internal object Factory : WrappingFactory<CoreSuggestResult, SuggestResult>(::SuggestResult)
}
