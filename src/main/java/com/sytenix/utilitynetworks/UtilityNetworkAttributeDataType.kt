package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkAttributeDataType

/**
 * The data types supported by a utility network attribute.
 */
public sealed class UtilityNetworkAttributeDataType(
    internal val coreUtilityNetworkAttributeDataType: CoreUtilityNetworkAttributeDataType) {

    /**
     * The network attribute is of the 32-bit integer type.
     */
    public object Integer : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.INTEGER)

    /**
     * The network attribute is of the single-precision floating-point type.
     */
    public object Float : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.FLOAT)

    /**
     * The network attribute is of the double-precision floating-point type.
     */
    public object Double : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.DOUBLE)

    /**
     * The network attribute is of the Boolean type.
     */
    public object Boolean : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.BOOLEAN)

    /**
     * Maps each core constant to one singleton object, so callers can compare data types by
     * identity or in a `when`.
     */
    internal object Factory {
        /**
         * Converts a [CoreUtilityNetworkAttributeDataType] to its corresponding [UtilityNetworkAttributeDataType].
         *
         * @param coreUtilityNetworkAttributeDataType The [CoreUtilityNetworkAttributeDataType] to convert.
         * @return The corresponding [UtilityNetworkAttributeDataType].
         */
        fun convertToPublic(coreUtilityNetworkAttributeDataType: CoreUtilityNetworkAttributeDataType):
            UtilityNetworkAttributeDataType {
            // There is no else branch, so this `when` must cover every core constant. A constant
            // added to the core enum stops this from compiling until a branch is added for it.
            return when (coreUtilityNetworkAttributeDataType) {
                CoreUtilityNetworkAttributeDataType.INTEGER -> Integer
                CoreUtilityNetworkAttributeDataType.FLOAT -> Float
                CoreUtilityNetworkAttributeDataType.DOUBLE -> Double
                CoreUtilityNetworkAttributeDataType.BOOLEAN -> Boolean
            }
        }
    }
}
