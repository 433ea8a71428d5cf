package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAttributeComparisonOperator

/**
 * An enumeration of comparison operators used with attribute comparisons.
 */
public sealed class UtilityAttributeComparisonOperator(internal val coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator) {

    /**
     * The exact same value as the specified.
     */
    public object Equal : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.EQUAL)

    /**
     * Not the same value as the specified.
     */
    public object NotEqual : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.NOTEQUAL)

    /**
     * A value greater than the specified.
     */
    public object GreaterThan : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.GREATERTHAN)

    /**
     * A value greater than or equal to the specified.
     */
    public object GreaterThanEqual :
        UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL)

    /**
     * A value less than the specified.
     */
    public object LessThan : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.LESSTHAN)

    /**
     * A value less than or equal to the specified.
     */
    public object LessThanEqual : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL)

    /**
     * A value that includes the exact same set of values as the specified.
     */
    public object IncludesTheValues :
        UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES)

    /**
     * A value that does not include the exact set of values as the specified.
     */
    public object DoesNotIncludeTheValues :
        UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES)

    /**
     * A value that includes any of the specified values.
     */
    public object IncludesAny : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.INCLUDESANY)

    /**
     * A value that does not include any of the specified values.
     */
    public object DoesNotIncludeAny :
        UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY)

    /**
     * Inverse of the value each operator object passes to its constructor; round-tripping any of
     * the ten operators through its core value returns the same singleton.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator): UtilityAttributeComparisonOperator {
            // There is no else branch, so every core operator must be listed; an added core
            // constant fails to compile here instead of being mapped to a default.
            return when (coreUtilityAttributeComparisonOperator) {
                CoreUtilityAttributeComparisonOperator.EQUAL -> UtilityAttributeComparisonOperator.Equal
                CoreUtilityAttributeComparisonOperator.NOTEQUAL -> UtilityAttributeComparisonOperator.NotEqual
                CoreUtilityAttributeComparisonOperator.GREATERTHAN -> UtilityAttributeComparisonOperator.GreaterThan
                // Inclusive and strict variants differ only by the EQUAL suffix in the core names;
                // pairing GREATERTHANEQUAL with GreaterThan would change results only for values
                // equal to the bound.
                CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL -> UtilityAttributeComparisonOperator.GreaterThanEqual
                CoreUtilityAttributeComparisonOperator.LESSTHAN -> UtilityAttributeComparisonOperator.LessThan
                CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL -> UtilityAttributeComparisonOperator.LessThanEqual
                // The four set operators form two opposite pairs; mixing up INCLUDESTHEVALUES and
                // INCLUDESANY would still compile but match a different set of values.
                CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES -> UtilityAttributeComparisonOperator.IncludesTheValues
                CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES -> UtilityAttributeComparisonOperator.DoesNotIncludeTheValues
                CoreUtilityAttributeComparisonOperator.INCLUDESANY -> UtilityAttributeComparisonOperator.IncludesAny
                CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY -> UtilityAttributeComparisonOperator.DoesNotIncludeAny
            }
        }
    }
}
