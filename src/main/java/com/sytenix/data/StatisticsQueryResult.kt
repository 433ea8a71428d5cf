/*
 * Presents a core statistics query result as a Kotlin Iterable of StatisticRecord, so callers can
 * loop over it directly; Factory builds these wrappers from core objects.
 */
package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticsQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The results of a group by, or SQL-like GROUP BY, query.
 */
public class StatisticsQueryResult  
internal constructor (coreStatisticsQueryResult: CoreStatisticsQueryResult) : Iterable<StatisticRecord> {

    internal val coreStatisticsQueryResult: CoreStatisticsQueryResult =
        coreStatisticsQueryResult

    override fun iterator(): Iterator<StatisticRecord> {
        // Each call takes the core result's iterator and converts it, so its elements come out as
        // public StatisticRecord objects.
        return coreStatisticsQueryResult.iterator().convertToPublic()
    }

    public object Factory: WrappingFactory<CoreStatisticsQueryResult, StatisticsQueryResult>(
        ::StatisticsQueryResult
    )
}
