package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparisonOperator

/**
 * An enumeration of comparison operators used with category comparisons.
 */
public sealed class UtilityCategoryComparisonOperator(internal val coreUtilityCategoryComparisonOperator: CoreUtilityCategoryComparisonOperator) {

    /**
     * Checks for the existence of the category. This operator type
     * may be used with UtilityCategoryComparison.
     */
    public object Exists : UtilityCategoryComparisonOperator(CoreUtilityCategoryComparisonOperator.EXISTS)

    /**
     * Checks for the non-existence of the category. This operator
     * type may be used with UtilityCategoryComparison.
     */
    public object DoesNotExist : UtilityCategoryComparisonOperator(CoreUtilityCategoryComparisonOperator.DOESNOTEXIST)

    /**
     * Maps the two core constants back to Exists and DoesNotExist. There is no else branch, so a
     * new core constant will not compile until it gets a public object and a case here.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityCategoryComparisonOperator: CoreUtilityCategoryComparisonOperator): UtilityCategoryComparisonOperator {
            return when (coreUtilityCategoryComparisonOperator) {
                CoreUtilityCategoryComparisonOperator.EXISTS -> UtilityCategoryComparisonOperator.Exists
                CoreUtilityCategoryComparisonOperator.DOESNOTEXIST -> UtilityCategoryComparisonOperator.DoesNotExist
            }
        }
    }
}
