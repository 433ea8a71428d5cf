package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines an individual statistic within an overall operation.
 */
public class StatisticDefinition  
/**
 * Wraps an existing core definition without copying it; the Factory uses this to build wrappers
 * from core objects.
 */
internal constructor (coreStatisticDefinition: CoreStatisticDefinition) {

    /**
     * Instantiates a [StatisticDefinition].
     *
     * @param onFieldName  is the name of the table field to perform the statistics on.
     * @param statisticType  is the type of statistic to perform.
     * @param outputAlias  is the name of the returned statistic.
     */
    public constructor (
        /** Is the name of the table field to perform the statistics on. */
        onFieldName: String,
        /** Is the type of statistic to perform. */
        statisticType: StatisticType,
        /** Is the name of the returned statistic. Default is "". */
        outputAlias: String = "",
    ) : this(CoreStatisticDefinition(onFieldName, statisticType.coreStatisticType, outputAlias))

    // Every property reads and writes straight through this core object, so nothing is cached here
    // and changes show up wherever it is shared.
    internal val coreStatisticDefinition: CoreStatisticDefinition =
        coreStatisticDefinition

    /**
     * Specifies the statistic to perform.
     */
    public var statisticType: StatisticType
        get() = StatisticType.Factory.convertToPublic(coreStatisticDefinition.statisticType)
        set(value) {
            // Only the core enum is stored; the getter maps it back to one of the StatisticType
            // singletons.
            coreStatisticDefinition.statisticType = value.coreStatisticType
        }

    /**
     * Specifies the name of the returned statistic.
     */
    public var outputAlias: String
        get() = coreStatisticDefinition.outputAlias
        set(value) {
            coreStatisticDefinition.outputAlias = value
        }

    /**
     * Specifies the name of the table field to perform the statistics on.
     */
    public var onFieldName: String
        get() = coreStatisticDefinition.onFieldName
        set(value) {
            coreStatisticDefinition.onFieldName = value
        }

    // Builds a StatisticDefinition around a given core object through the internal constructor.
    public object Factory: WrappingFactory<CoreStatisticDefinition, StatisticDefinition>(
        ::StatisticDefinition
    )
}
