package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreJoinType

/**
 * Public interface for the join operation including inner join, left outer join etc.
 */
public sealed class JoinType(
    internal val coreJoinType: CoreJoinType
) {
    /**
     * A join operation where rows are matched and return only
     * matching records from both the datasets.
     */
    public object InnerJoin: JoinType(CoreJoinType.INNERJOIN)

    /**
     * A join operation where all the rows from left dataset (target feature layer) records
     * are returned plus any matching records from right dataset (join feature layer).
     */
    public object LeftOuterJoin: JoinType(CoreJoinType.LEFTOUTERJOIN)

    /**
     * An unsupported join operation.
     */
    public object Unknown: JoinType(CoreJoinType.UNKNOWN)

    /**
     * Internal factory to create a public join type from a core join type.
     */
    internal object Factory {
        /**
         * The when has no else branch, so adding a CoreJoinType constant stops this from compiling
         * until the constant is mapped here.
         */
        fun convertToPublic(coreJoinType: CoreJoinType): JoinType = when(coreJoinType) {
            CoreJoinType.INNERJOIN -> InnerJoin
            CoreJoinType.LEFTOUTERJOIN -> LeftOuterJoin
            CoreJoinType.UNKNOWN -> Unknown
        }
    }
}
