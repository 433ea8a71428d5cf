package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed

/**
 * Describes the source configuration for the data powering a geotrigger.
 */
public sealed class GeotriggerFeed(
  internal val coreGeotriggerFeed: CoreGeotriggerFeed,
) {
  /** The object type of this [GeotriggerFeed]. */
  internal val objectType: GeotriggerFeedType
    get() = GeotriggerFeedType.Factory.convertToPublic(coreGeotriggerFeed.objectType)

  /**
   * A factory for "converting" core-api objects to [GeotriggerFeed].
   */
  public object Factory : GeotriggerFeedFactory()
}
