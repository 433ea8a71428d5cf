package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Geotrigger based on a Feed that triggers entry/exit into/from a specified FenceParameters.
 *
 * @property ruleType The rule type used to determine when the fence geotrigger is to be triggered.
 * @property feedAccuracyMode The accuracy handling for computing geotrigger geometry.
 * @property enterExitSpatialRelationship Specifies the spatial relationship used to determine when a Fence Condition is entered and exited.
 */
public class FenceGeotrigger internal constructor(
  internal val coreFenceGeotrigger: CoreFenceGeotrigger,
  addToCache: Boolean
) : Geotrigger(coreFenceGeotrigger) {

  /**
   * Creates a Geotrigger based on a Feed that triggers entry/exit into/from a specified FenceParameters.
   */
  public constructor(
    feed: GeotriggerFeed,
    ruleType: FenceRuleType,
    fenceParameters: FenceParameters,
    messageExpression: ArcadeExpression? = null,
    name: String = ""
  ) : this(
    CoreFenceGeotrigger(
      feed.coreGeotriggerFeed,
      ruleType.coreFenceRuleType,
      fenceParameters.coreFenceParameters,
      messageExpression?.coreArcadeExpression,
      name
    ),
    true
  ) {
    // Keeps the caller's objects so the getters return these instances instead of wrapping the
    // core values again.
    _feed = feed
    _fenceParameters = fenceParameters
    _messageExpression = messageExpression
  }

  /**
   * This runs before the secondary constructor's body, so the wrapper is registered while _feed,
   * _fenceParameters and _messageExpression are still unset.
   */
  init {
    // The public constructor always passes true, so a caller-created trigger is stored in
    // Factory's cache against its core object.
    if (addToCache) {
      Factory.cache(coreFenceGeotrigger, this)
    }
  }

  /**
   * The accuracy handling for computing geotrigger geometry.
   */
  public var feedAccuracyMode: FenceGeotriggerFeedAccuracyMode
    get() = FenceGeotriggerFeedAccuracyMode.Factory.convertToPublic(coreFenceGeotrigger.feedAccuracyMode)
    set(value) {
      // Setters write straight to the core object with no local copy, so the getter always
      // reflects the core value.
      coreFenceGeotrigger.feedAccuracyMode = value.coreFenceGeotriggerFeedAccuracyMode
    }

  /**
   * Set by the public constructor, or filled from the core object on first read.
   */
  private var _fenceParameters: FenceParameters? = null
  /**
   * The FenceParameters that defines where the geotrigger is to be evaluated.
   */
  public val fenceParameters: FenceParameters
    get() = _fenceParameters ?: FenceParameters.Factory.convertToPublic(coreFenceGeotrigger.fenceParameters)!!.also {
      _fenceParameters = it
    }

  /**
   * Defines how entry/exit should be determined.
   */
  public var ruleType: FenceRuleType
    get() = FenceRuleType.Factory.convertToPublic(coreFenceGeotrigger.ruleType)
    set(value) {
      coreFenceGeotrigger.ruleType = value.coreFenceRuleType
    }

  /**
   * The spatial relationship used to determine when a Fence Condition is entered and exited
   */
  public var enterExitSpatialRelationship: FenceEnterExitSpatialRelationship
    get() {
      return FenceEnterExitSpatialRelationship.Factory.convertToPublic(coreFenceGeotrigger.enterExitSpatialRelationship)
    }
    set(value) {
      coreFenceGeotrigger.enterExitSpatialRelationship = value.coreFenceEnterExitSpatialRelationship
    }

  internal object Factory :
    WrapperCachingFactory<CoreFenceGeotrigger, FenceGeotrigger>(::FenceGeotrigger)
}
