package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreMGRSGridLabelUnit

/**
 * The unit used to label the MgrsGrid.
 */
public sealed class MgrsGridLabelUnit private constructor(
    internal val coreMgrsGridLabelUnit: CoreMGRSGridLabelUnit
) {
    /**
     * Display the grid labels in meters with the kilometer prefix for coordinate label digits.
     */
    public object KilometersMeters: MgrsGridLabelUnit(CoreMGRSGridLabelUnit.KILOMETERSMETERS)

    /**
     * Display the grid labels in meters.
     */
    public object Meters: MgrsGridLabelUnit(CoreMGRSGridLabelUnit.METERS)

    internal object Factory {
        fun convertToPublic(coreMgrsGridLabelUnit: CoreMGRSGridLabelUnit): MgrsGridLabelUnit {
            // With no else branch, this when must cover every core value to compile. It returns
            // the shared singleton objects, so results can be compared by identity.
            return when (coreMgrsGridLabelUnit) {
                CoreMGRSGridLabelUnit.KILOMETERSMETERS -> KilometersMeters
                CoreMGRSGridLabelUnit.METERS -> Meters
            }
        }
    }
}
