package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticRecord
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The statistics result of an SQL-like group-by query.
 */
public class StatisticRecord  
internal constructor (coreStatisticRecord: CoreStatisticRecord) {

    internal val coreStatisticRecord: CoreStatisticRecord = 
        coreStatisticRecord

    private lateinit var _group: MutableDictionaryImpl<String, Any>

    /**
     * A list of group keys produced by the query as Key-Value pairs.
     */
    public val group: Map<String, Any>
        get() {
            // Converted from the core record on the first read only; later reads return this same
            // map instance.
            if (!this::_group.isInitialized) {
                _group = coreStatisticRecord.group.convertToPublic()
            }
            return _group
        }

    private lateinit var _statistics: MutableDictionaryImpl<String, Any>

    /**
     * A list of statistics produced by the query as Key-Value pairs.
     */
    public val statistics: Map<String, Any>
        get() {
            // Same lazy pattern as group: one conversion on the first read, then the cached map is
            // reused.
            if (!this::_statistics.isInitialized) {
                _statistics = coreStatisticRecord.statistics.convertToPublic()
            }
            return _statistics
        }

    public object Factory: WrappingFactory<CoreStatisticRecord, StatisticRecord>(
        ::StatisticRecord
    )
}
