package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeedType

/**
 * Provides information about the GeotriggerFeed object type.
 */
public abstract class GeotriggerFeedType private constructor(
  internal val coreGeotriggerFeedType: CoreGeotriggerFeedType
) {
  /**
   * The type of a location geotrigger feed.
   */
  public object LocationGeotriggerFeed : GeotriggerFeedType(
    coreGeotriggerFeedType = CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED
  )

  /**
   * A factory for "converting" core-api objects to [GeotriggerFeedType].
   */
  public object Factory {
    /**
     * Returns a [GeotriggerFeedType] object for the given [CoreGeotriggerFeedType].
     */
    public fun convertToPublic(coreGeotriggerFeedType: CoreGeotriggerFeedType): GeotriggerFeedType {
      // With no else, this compiles only while LOCATIONGEOTRIGGERFEED is the enum's sole value. A
      // new core value must be mapped here.
      return when (coreGeotriggerFeedType) {
        CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED ->
          LocationGeotriggerFeed
      }
    }
  }
}
