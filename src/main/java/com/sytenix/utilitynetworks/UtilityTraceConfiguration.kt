package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Configuration settings to customize a UtilityTraceParameters object.
 *
 */
public class UtilityTraceConfiguration internal constructor(
  internal val coreUtilityTraceConfiguration: CoreUtilityTraceConfiguration
) {

  /**
   * Creates a new core configuration. The internal constructor instead wraps an existing one,
   * which is what Factory uses.
   */
  public constructor(): this(CoreUtilityTraceConfiguration())

  /**
   * These fields cache public wrappers so that repeated reads return the same instance. Null means
   * the value has not been wrapped yet, so a property whose core value is null is read from the
   * core again on every access.
   */
  private var _domainNetwork: UtilityDomainNetwork? = null

  private var _filter: UtilityTraceFilter? = null

  private var _functions: MutableListImpl<UtilityTraceFunction>? = null

  private var _outputAssetTypes: MutableListImpl<UtilityAssetType>? = null

  private var _outputCondition: UtilityTraceCondition? = null

  private var _propagators: MutableListImpl<UtilityPropagator>? = null

  private var _shortestPathNetworkAttribute: UtilityNetworkAttribute? = null

  private var _sourceTier: UtilityTier? = null

  private var _targetTier: UtilityTier? = null

  private var _traversability: UtilityTraversability? = null

  /**
   * Indicates if the trace should query the geodatabase for barriers at points in the indeterminate flow direction.
   *
   */
  public var allowIndeterminateFlow: Boolean
    get() = coreUtilityTraceConfiguration.allowIndeterminateFlow
    set(value) {
      // Plain Boolean properties keep no cache and read and write the core object directly.
      coreUtilityTraceConfiguration.allowIndeterminateFlow = value
    }

  /**
   * The domain network associated with the trace.
   *
   */
  public var domainNetwork: UtilityDomainNetwork?
    get() {
      // Wraps the core value only on the first read. After that the cached object is returned, and
      // only the setter replaces it.
      var backing = _domainNetwork
      if (backing == null) {
        backing = UtilityDomainNetwork.Factory.convertToPublic(coreUtilityTraceConfiguration.domainNetwork)
        _domainNetwork = backing
      }
      return backing
    }
    set(value) {
      // The caller's object is cached first, so the next read returns that same instance instead
      // of a new wrapper. Null clears both the cache and the core value.
      _domainNetwork = value
      coreUtilityTraceConfiguration.domainNetwork = value?.coreUtilityDomainNetwork
    }

  /**
   * The container for edge and junction barriers.
   *
   */
  public var filter: UtilityTraceFilter?
    get() {
      var backing = _filter
      if (backing == null) {
        // Uses the same lazy wrapping as domainNetwork.
        backing = UtilityTraceFilter.Factory.convertToPublic(coreUtilityTraceConfiguration.filter)
        _filter = backing
      }
      return backing
    }
    set(value) {
      _filter = value
      coreUtilityTraceConfiguration.filter = value?.coreUtilityTraceFilter
    }

  /**
   * A collection of utility trace functions that assist in performing utility trace analysis.
   *
   */
  public val functions: List<UtilityTraceFunction>
    get() {
      var backing = _functions
      if (backing == null) {
        // The core vector is converted once and cached, so every read of functions returns the
        // same list object.
        val coreVector = coreUtilityTraceConfiguration.functions
        backing = coreVector.convertToPublic()
        _functions = backing
      }
      return backing
    }

  /**
   * Indicates if the trace should ignore barriers at starting points. For tracing utility networks, all barriers, except functional barriers, are evaluated at results. Functional barriers are evaluated at starting points and during traversal.
   *
   */
  public var ignoreBarriersAtStartingPoints: Boolean
    get() = coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints
    set(value) {
      coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints = value
    }

  /**
   * Indicates whether trace results will include barrier features.
   *
   */
  public var includeBarriers: Boolean
    get() = coreUtilityTraceConfiguration.includeBarriers
    set(value) {
      coreUtilityTraceConfiguration.includeBarriers = value
    }

  /**
   * Indicates whether trace results will include features connected through containment associations to features on the boundary of a trace.
   *
   */
  public var includeContainers: Boolean
    get() = coreUtilityTraceConfiguration.includeContainers
    set(value) {
      coreUtilityTraceConfiguration.includeContainers = value
    }

  /**
   * Indicates whether trace results will include features connected through containment associations to features within the interior of a trace.
   *
   */
  public var includeContent: Boolean
    get() = coreUtilityTraceConfiguration.includeContent
    set(value) {
      coreUtilityTraceConfiguration.includeContent = value
    }

  /**
   * Indicates if the trace results should include features that are not part of connected network.
   *
   */
  public var includeIsolatedFeatures: Boolean
    get() = coreUtilityTraceConfiguration.includeIsolatedFeatures
    set(value) {
      coreUtilityTraceConfiguration.includeIsolatedFeatures = value
    }

  /**
   * Indicates whether trace results will include structure features.
   *
   */
  public var includeStructures: Boolean
    get() = coreUtilityTraceConfiguration.includeStructures
    set(value) {
      coreUtilityTraceConfiguration.includeStructures = value
    }

  /**
   * Indicates if the containers or content connected features should stop propagating at the starting points of the trace.
   *
   */
  public var includeUpToFirstSpatialContainer: Boolean
    get() = coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer
    set(value) {
      coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer = value
    }

  /**
   * Collection of utility asset types that the trace should return.
   *
   */
  public val outputAssetTypes: List<UtilityAssetType>
    get() {
      var backing = _outputAssetTypes
      if (backing == null) {
        // Converted once and cached, like functions.
        val coreVector = coreUtilityTraceConfiguration.outputAssetTypes
        backing = coreVector.convertToPublic()
        _outputAssetTypes = backing
      }
      return backing
    }

  /**
   * Condition that determines the final set of results to be returned.
   *
   */
  public var outputCondition: UtilityTraceCondition?
    get() {
      var backing = _outputCondition
      if (backing == null) {
        // The condition factory chooses the concrete subtype, so the result may be any
        // UtilityTraceCondition subclass.
        backing = UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceConfiguration.outputCondition)
        _outputCondition = backing
      }
      return backing
    }
    set(value) {
      // Setting null also clears the cache, so the next read queries the core again and wraps
      // whatever it returns.
      _outputCondition = value
      coreUtilityTraceConfiguration.outputCondition = value?.coreUtilityTraceCondition
    }

  /**
   * The propagators collection for the utility trace.
   *
   */
  public val propagators: List<UtilityPropagator>
    get() {
      var backing = _propagators
      if (backing == null) {
        // Exposed as a read-only List, although the cached backing object is a MutableListImpl.
        val coreVector = coreUtilityTraceConfiguration.propagators
        backing = coreVector.convertToPublic()
        _propagators = backing
      }
      return backing
    }

  /**
   * Weight used when analyzing paths for cost-based traces.
   *
   */
  public var shortestPathNetworkAttribute: UtilityNetworkAttribute?
    get() {
      var backing = _shortestPathNetworkAttribute
      if (backing == null) {
        backing = UtilityNetworkAttribute.Factory.convertToPublic(
          coreUtilityTraceConfiguration.shortestPathNetworkAttribute
        )
        _shortestPathNetworkAttribute = backing
      }
      return backing
    }
    set(value) {
      // Uses the same write order as domainNetwork: the cache first, then the core handle, or null
      // for both.
      _shortestPathNetworkAttribute = value
      coreUtilityTraceConfiguration.shortestPathNetworkAttribute = value?.coreUtilityNetworkAttribute
    }

  /**
   * Source network tier.
   *
   */
  public var sourceTier: UtilityTier?
    get() {
      var backing = _sourceTier
      if (backing == null) {
        // The source and target tiers have separate caches, so each is wrapped on its own first
        // read.
        backing = UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.sourceTier)
        _sourceTier = backing
      }
      return backing
    }
    set(value) {
      _sourceTier = value
      coreUtilityTraceConfiguration.sourceTier = value?.coreUtilityTier
    }

  /**
   * Target network tier.
   *
   */
  public var targetTier: UtilityTier?
    get() {
      var backing = _targetTier
      if (backing == null) {
        backing = UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.targetTier)
        _targetTier = backing
      }
      return backing
    }
    set(value) {
      _targetTier = value
      coreUtilityTraceConfiguration.targetTier = value?.coreUtilityTier
    }

  /**
   * Various configuration options on how to traverse through features in the network.
   *
   */
  public var traversability: UtilityTraversability?
    get() {
      var backing = _traversability
      if (backing == null) {
        backing = UtilityTraversability.Factory.convertToPublic(
          coreUtilityTraceConfiguration.traversability
        )
        _traversability = backing
      }
      return backing
    }
    set(value) {
      _traversability = value
      coreUtilityTraceConfiguration.traversability = value?.coreUtilityTraversability
    }

  /**
   * Indicates if the consistency of terminals after the trace should be validated. This would happen even if there are no subnetwork during traversal, but where there are controllers, the resulting
   * isolated features would otherwise not be returned, causing consistency issues.
   *
   */
  public var validateConsistency: Boolean
    get() = coreUtilityTraceConfiguration.validateConsistency
    set(value) {
      coreUtilityTraceConfiguration.validateConsistency = value
    }

  /**
   * Indicates if trace results must be locatable (contains geometry).
   *
   */
  public var validateLocatability: Boolean
    get() = coreUtilityTraceConfiguration.validateLocatability
    set(value) {
      coreUtilityTraceConfiguration.validateLocatability = value
    }

  /**
   * A [UtilityTraceConfiguration.Factory] class for creating configurations.
   */
  internal object Factory : WrappingFactory<CoreUtilityTraceConfiguration, UtilityTraceConfiguration>(
    ::UtilityTraceConfiguration
  )
}
