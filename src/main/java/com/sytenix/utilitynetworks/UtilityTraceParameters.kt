package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityTraceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for a utility trace.
 */
public class UtilityTraceParameters internal constructor(
  internal val coreUtilityTraceParameters: CoreUtilityTraceParameters
) {
  
  /**
   * Creates a [UtilityTraceParameters] for a [UtilityTraceType] and with starting locations
   * specified as an iterable of UtilityElements.
   */
  public constructor(
    traceType: UtilityTraceType,
    startingLocations: Iterable<UtilityElement>
  ) : this(
    CoreUtilityTraceParameters(
      traceType.coreUtilityTraceType,
      startingLocations.createCoreVector(CoreElementType.UTILITYELEMENT)
    )
  )

  /**
   * Creates a [UtilityTraceParameters] for a [UtilityNamedTraceConfiguration] and with starting locations
   * specified as an iterable of UtilityElements.
   */
  public constructor(
    namedTraceConfiguration: UtilityNamedTraceConfiguration,
    startingLocations: Iterable<UtilityElement>
  ) : this(
    CoreUtilityTraceParameters(
      namedTraceConfiguration.coreUtilityNamedTraceConfiguration,
      startingLocations.createCoreArray(CoreElementType.UTILITYELEMENT)
    )
  )
  
  /**
   * Each cache fills on the first read of its property, so repeated reads return the same list
   * object. Edits made through one reference are then seen through every other.
   */
  private var _barriers: MutableListImpl<UtilityElement>? = null
  private var _filterBarriers: MutableListImpl<UtilityElement>? = null
  private var _resultTypes: MutableListImpl<UtilityTraceResultType>? = null
  private var _startingLocations: MutableListImpl<UtilityElement>? = null
  private var _traceConfiguration: UtilityTraceConfiguration? = null
  
  /**
   * A list of barriers that act as an obstruction in the utility network. The trace goes up to but not past the elements.
   */
  public val barriers: MutableList<UtilityElement>
    get() = _barriers ?: coreUtilityTraceParameters.barriers.convertToPublic<UtilityElement>().also {
      // Storing the wrapper means a caller's changes to the returned list are still there on the
      // next read.
      _barriers = it
    }
  
  /**
   * A list of barriers used by a filter to stop a trace.
   */
  public val filterBarriers: MutableList<UtilityElement>
    get() = _filterBarriers ?: coreUtilityTraceParameters.filterBarriers.convertToPublic<UtilityElement>().also {
      _filterBarriers = it
    }
  
  /**
   * A list of the types of results returned from the trace.
   */
  public val resultTypes: MutableList<UtilityTraceResultType>
    get() = _resultTypes ?: coreUtilityTraceParameters.resultTypes.convertToPublic<UtilityTraceResultType>().also {
      _resultTypes = it
    }
  
  /**
   * A list of UtilityElement objects acting as starting locations for the trace.
   */
  public val startingLocations: MutableList<UtilityElement>
    get() = _startingLocations
      ?: coreUtilityTraceParameters.startingLocations.convertToPublic<UtilityElement>().also {
        _startingLocations = it
      }
  
  /**
   * A [UtilityTraceConfiguration] object containing settings such as the traversability, filters, and function barriers
   * for trace parameters.
   */
  public var traceConfiguration: UtilityTraceConfiguration?
    get() = _traceConfiguration
      ?: UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityTraceParameters.traceConfiguration).also {
        // If the core holds no configuration, this stores null and the cache stays empty. Every
        // later read asks the core again until a value appears.
        _traceConfiguration = it
      }
    set(value) {
      // The cache and the core are set together so the getter and the core agree. Passing null
      // clears both.
      _traceConfiguration = value
      coreUtilityTraceParameters.traceConfiguration = value?.coreUtilityTraceConfiguration
    }
  
  /**
   * The type of trace to perform.
   */
  public val traceType: UtilityTraceType
    get() = UtilityTraceType.Factory.convertToPublic(coreUtilityTraceParameters.traceType)
  
  /**
   * Wraps core trace parameters in public objects.
   */
  public object Factory : WrappingFactory<
    CoreUtilityTraceParameters,
    UtilityTraceParameters>({
      // Wrapping an existing core object leaves every cache empty. Each property then fills lazily
      // from the core.
      UtilityTraceParameters(it)
    })
}
