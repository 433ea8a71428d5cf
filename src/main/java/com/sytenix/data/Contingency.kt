package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreContingency
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A contingency is a condition that an editing process must satisfy.
 * The contingency will restrict the values that certain fields can take.
 */
public class Contingency internal constructor(
  internal val coreContingency: CoreContingency
) {
  /**
   * Caches the wrapped subtype after the first read. A null subtype is not cached, so it is
   * converted again on each read.
   */
  private var _subtype: FeatureSubtype? = null
  /**
   * Filled on the first read of values from the core dictionary, keyed by field name. It is held
   * as a MutableDictionaryImpl but exposed only as a read-only Map.
   */
  private var _values: MutableDictionaryImpl<String, ContingentValue>? = null

  /**
   * The contingency's ID.
   */
  public val id: Int
    get() = coreContingency.contingencyId

  /**
   * The contingency's feature subtype.
   * Only features which use this subtype will be contingent by this instance.
   */
  public val subtype: FeatureSubtype?
    get() = _subtype ?: FeatureSubtype.Factory.convertToPublic(coreContingency.subtype).also { _subtype = it }

  /**
   * The contingency's contingent values. This dictionary maps the field name (key) to a [ContingentValue]
   * object (value).
   */
  public val values: Map<String, ContingentValue>
    get() = _values ?: coreContingency.values.convertToPublic<String, ContingentValue>().also { _values = it }

  /**
   * An indication of whether the contingency is retired.
   */
  public val isRetired: Boolean
    get() = coreContingency.isRetired

  /** @suppress */
  public object Factory : WrappingFactory<CoreContingency, Contingency>(::Contingency)
}
