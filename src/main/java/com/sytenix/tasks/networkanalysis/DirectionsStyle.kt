package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionsStyle

/**
 * The valid values for the directions style name.
 */
public sealed class DirectionsStyle constructor(
    internal val coreDirectionsStyle: CoreDirectionsStyle) {

    /**
     * The style for Desktop.
     */
    public object Desktop : DirectionsStyle(CoreDirectionsStyle.DESKTOP)

    /**
     * The style for Navigation.
     */
    public object Navigation : DirectionsStyle(CoreDirectionsStyle.NAVIGATION)

    /**
     * The style for Campus.
     */
    public object Campus : DirectionsStyle(CoreDirectionsStyle.CAMPUS)

    /**
     * Turns a core style into the matching public singleton, so callers can compare results by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreDirectionsStyle: CoreDirectionsStyle): DirectionsStyle {
            // There is no else branch, so a core style without a public object stops this from
            // compiling.
            return when(coreDirectionsStyle) {
                CoreDirectionsStyle.DESKTOP -> Desktop
                CoreDirectionsStyle.NAVIGATION -> Navigation
                CoreDirectionsStyle.CAMPUS -> Campus
            }
        }
    }
}
