package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotrigger

/**
 * Base class for geotriggers, wrapping a core geotrigger.
 */
public sealed class Geotrigger(
  internal val coreGeotrigger: CoreGeotrigger
) {
  /** Cached public wrapper of the core feed, created on first access. */
  internal lateinit var _feed: GeotriggerFeed

  /** Cached public wrapper of the core message expression. */
  internal var _messageExpression: ArcadeExpression? = null

  /** Cached public list of the core requested actions, created on first access. */
  private lateinit var _requestedActions: MutableListImpl<String>

  /**
   * Describes the source configuration for the data powering this geotrigger.
   */
  public val feed: GeotriggerFeed
    get() {
      if (!this::_feed.isInitialized) {
        // Built once and reused, so repeated reads return the same wrapper. This throws if the
        // core feed is null or the feed factory does not map its type.
        _feed = GeotriggerFeed.Factory.convertToPublic(coreGeotrigger.feed)!!
      }
      return _feed
    }

  /**
   * Returns an identifier for the geotrigger.
   */
  public val geotriggerId: String
    get() = coreGeotrigger.geotriggerId

  /**
   * An Arcade expression for the notification message.
   */
  public var messageExpression: ArcadeExpression?
    get() {
      // A null cache also means the core has no expression. In that case every read queries the
      // core again.
      if (_messageExpression == null) {
        _messageExpression = ArcadeExpression.Factory.convertToPublic(coreGeotrigger.messageExpression)
      }
      return _messageExpression
    }
    set(value) {
      // The cache is set first so the getter returns this same instance instead of a new wrapper.
      // Setting null clears both the cache and the core.
      _messageExpression = value
      coreGeotrigger.messageExpression = value?.coreArcadeExpression
    }

  /**
   * The Geotrigger's name.
   */
  public var name: String
    get() = coreGeotrigger.name
    set(value) {
      coreGeotrigger.name = value
    }

  /** The object type of this [Geotrigger]. */
  internal val objectType: GeotriggerType
    get() = GeotriggerType.Factory.convertToPublic(coreGeotrigger.objectType)

  /**
   * The set of requested actions.
   */
  public val requestedActions: List<String>
    get() {
      if (!this::_requestedActions.isInitialized) {
        // Converted only on first access. Later reads return this same list object.
        _requestedActions = coreGeotrigger.requestedActions.convertToPublic<String>()
      }
      return _requestedActions
    }

  /**
   * A factory for "converting" core-api objects to [Geotrigger].
   */
  public object Factory : GeotriggerFactory()
}
