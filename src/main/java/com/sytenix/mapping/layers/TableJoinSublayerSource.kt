package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A sublayer source that joins two sublayer sources.
 */
public class TableJoinSublayerSource(
    internal val coreTableJoinSublayerSource: CoreTableJoinSublayerSource,
) : SublayerSource(coreTableJoinSublayerSource) {
    /**
     * Wrapped lazily from the core join on the first read. The creating constructor fills it
     * directly instead.
     */
    private lateinit var _leftSublayerSource: SublayerSource

    /**
     * The left sublayer source of the join.
     */
    val leftSublayerSource: SublayerSource
        get() {
            if (!::_leftSublayerSource.isInitialized) {
                // The !! throws if the core's left source cannot be converted, rather than
                // exposing a nullable value.
                _leftSublayerSource = SublayerSource.Factory.convertToPublic(
                    coreTableJoinSublayerSource.leftSublayerSource
                )!!
            }
            return _leftSublayerSource
        }

    private lateinit var _rightSublayerSource: SublayerSource

    /**
     * The right sublayer source of the join.
     */
    val rightSublayerSource: SublayerSource
        get() {
            if (!::_rightSublayerSource.isInitialized) {
                // Same as the left side: a null conversion result throws, and the first wrapper is
                // kept for later reads.
                _rightSublayerSource = SublayerSource.Factory.convertToPublic(
                    coreTableJoinSublayerSource.rightSublayerSource
                )!!
            }
            return _rightSublayerSource
        }

    private lateinit var _fields: MutableListImpl<Field>
    internal val fields: List<Field>
        get() {
            if (!::_fields.isInitialized) {
                // Converted once and reused. The join type and field names below are not cached
                // and are read from the core on every access.
                _fields = coreTableJoinSublayerSource.fields.convertToPublic()
            }
            return _fields
        }

    /**
     * The join type.
     */
    val joinType: JoinType
        get() = JoinType.Factory.convertToPublic(coreTableJoinSublayerSource.joinType)

    /**
     * The left field name.
     */
    val leftFieldName: String
        get() = coreTableJoinSublayerSource.leftFieldName

    /**
     * The right field name.
     */
    val rightFieldName: String
        get() = coreTableJoinSublayerSource.rightFieldName

    /**
     * Creates a table join sublayer source.
     * @param leftFieldName the left field name
     * @param leftSublayerSource the left sublayer source
     * @param rightFieldName the right field name
     * @param rightSublayerSource the right sublayer source
     * @param joinType the join type
     */
    constructor(
        leftFieldName: String,
        leftSublayerSource: SublayerSource,
        rightFieldName: String,
        rightSublayerSource: SublayerSource,
        joinType: JoinType
    ) : this(
        CoreTableJoinSublayerSource(
            leftFieldName,
            leftSublayerSource.coreSublayerSource,
            rightFieldName,
            rightSublayerSource.coreSublayerSource,
            joinType.coreJoinType
        )
    ) {
        // Seeding the caches makes leftSublayerSource and rightSublayerSource return the very
        // objects passed in, not new wrappers around the same core sources.
        _leftSublayerSource = leftSublayerSource
        _rightSublayerSource = rightSublayerSource
    }

    internal object Factory : WrappingFactory<CoreTableJoinSublayerSource, TableJoinSublayerSource>(::TableJoinSublayerSource)
}
