package com.sytenix.data

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLocalFeatureEdit
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a local edit to a feature, including the edit operation, the edit date and
 * the edited feature.
 */
public class LocalFeatureEdit internal constructor(internal val coreLocalFeatureEdit: CoreLocalFeatureEdit) {

  /**
   * The operation performed on the feature.
   */
  public val operation: EditOperation
    get() = EditOperation.Factory.convertToPublic(coreLocalFeatureEdit.operation)

  /**
   * The date and time when the feature was edited.
   */
  private var _editDateTime : Instant? = null
  public val editDateTime: Instant
    get() {
      // Converted to an Instant on first read and cached. Unlike operation, later reads do not
      // touch the core edit.
      return _editDateTime ?: coreLocalFeatureEdit.editDateTime.instant.also { _editDateTime = it }
  }

  /**
   * The edited feature.
   */
  private var _feature : Feature? = null
  public val feature: Feature
    get() {
      // The !! throws NullPointerException if the conversion yields null. A non-null result is
      // cached, so the core feature is wrapped only once.
      return _feature ?: Feature.Factory.convertToPublic(coreLocalFeatureEdit.feature)!!.also { _feature = it }
  }

  /**
   * A factory that returns a [LocalFeatureEdit] instance for a [CoreLocalFeatureEdit].
   */
  internal object Factory :
    WrappingFactory<CoreLocalFeatureEdit, LocalFeatureEdit>(::LocalFeatureEdit)
}
