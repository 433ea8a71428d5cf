package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGridLabelUnit

/**
 * The unit to use for labels in the US National Grid (USNG) coordinate format.
 */
public sealed class UsngGridLabelUnit(internal val coreUsngGridLabelUnit: CoreUSNGGridLabelUnit) {
    /**
     * Labels in kilometers and meters.
     */
    public object KilometersMeters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.KILOMETERSMETERS)

    /**
     * Labels in meters.
     */
    public object Meters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.METERS)

    public object Factory {
        /**
         * This `when` is an expression over the core enum, so it must be exhaustive. A new core
         * constant will not compile until a branch is added here.
         */
        public fun convertToPublic(coreUsngGridLabelUnit: CoreUSNGGridLabelUnit): UsngGridLabelUnit = when(coreUsngGridLabelUnit) {
            CoreUSNGGridLabelUnit.KILOMETERSMETERS -> KilometersMeters
            CoreUSNGGridLabelUnit.METERS -> Meters
        }
    }
}
