package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a named trace configuration that can be stored and retrieved.
 */
public class UtilityNamedTraceConfiguration internal constructor(internal val coreUtilityNamedTraceConfiguration: CoreUtilityNamedTraceConfiguration) {
    /**
     * The user ID of the named trace creator.
     */
    public val creator: String
        get() = coreUtilityNamedTraceConfiguration.creator

    /**
     * The trace configuration for this named trace.
     */
    public val defaultTraceConfiguration: UtilityTraceConfiguration
        get() = UtilityTraceConfiguration.Factory.convertToPublic(
            coreUtilityNamedTraceConfiguration.defaultTraceConfiguration
        )!!

    /**
     * The description of the named trace.
     */
    public val description: String
        get() = coreUtilityNamedTraceConfiguration.description

    /**
     * The global ID of the named trace.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.globalId)!!

    /**
     * Specifies the minimum number of starting locations required to run the trace.
     */
    public val minimumStartingLocations: UtilityMinimumStartingLocations
        get() = UtilityMinimumStartingLocations.Factory.convertToPublic(
            coreUtilityNamedTraceConfiguration.minimumStartingLocations
        )

    /**
     * The name of the named trace.
     */
    public val name: String
        get() = coreUtilityNamedTraceConfiguration.name

    /**
     * A list of results to be generated when the trace is run.
     */
    public val resultTypes: List<UtilityTraceResultType>
        get() = coreUtilityNamedTraceConfiguration.resultTypes.convertToPublic()

    /**
     * A list of tags associated with the named trace.
     */
    public val tags: List<String>
        get() = coreUtilityNamedTraceConfiguration.tags.convertToPublic()

    /**
     * The trace type of the named trace.
     */
    public val traceType: UtilityTraceType
        get() = UtilityTraceType.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.traceType)

    /**
     * The Factory wraps a core object by calling the internal constructor. This class keeps no
     * state of its own: every property reads the core object again on each access. Each read also
     * converts the value again, so repeated reads may return different wrapper or list instances.
     * The `!!` on defaultTraceConfiguration and globalId throws NullPointerException if the core
     * returns null.
     */
    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>(::UtilityNamedTraceConfiguration)
}
