package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridLabelPosition

/**
 * Defines the location where grid labels will be displayed.
 * */

public sealed class GridLabelPosition(internal val coreGridLabelPosition: CoreGridLabelPosition) {

    /**
     * At the geographic (lat-long) sides of the grid
     */
    public object Geographic : GridLabelPosition(CoreGridLabelPosition.GEOGRAPHIC)

    /**
     * At the bottom left of the grid.
     */
    public object BottomLeft : GridLabelPosition(CoreGridLabelPosition.BOTTOMLEFT)

    /**
     * At the bottom right of the grid
     */
    public object BottomRight : GridLabelPosition(CoreGridLabelPosition.BOTTOMRIGHT)

    /**
     * At the top left of the grid.
     */
    public object TopLeft : GridLabelPosition(CoreGridLabelPosition.TOPLEFT)

    /**
     * At the top right of the grid.
     */
    public object TopRight : GridLabelPosition(CoreGridLabelPosition.TOPRIGHT)

    /**
     * At the center of the grid.
     */
    public object Center : GridLabelPosition(CoreGridLabelPosition.CENTER)

    /**
     * On all sides of the grid.
     */
    public object AllSides : GridLabelPosition(CoreGridLabelPosition.ALLSIDES)

    internal object Factory {
        fun convertToPublic(coreGridLabelPosition: CoreGridLabelPosition): GridLabelPosition {
            // Every core constant maps to a singleton object. Converting always yields the same
            // instance, so === comparisons hold.
            return when (coreGridLabelPosition) {
                // The Grid.labelPosition setter sends back the coreGridLabelPosition held by each
                // object. This keeps a get after a set on the same value as it was set.
                CoreGridLabelPosition.GEOGRAPHIC -> Geographic
                CoreGridLabelPosition.BOTTOMLEFT -> BottomLeft
                CoreGridLabelPosition.BOTTOMRIGHT -> BottomRight
                CoreGridLabelPosition.TOPLEFT -> TopLeft
                CoreGridLabelPosition.TOPRIGHT -> TopRight
                CoreGridLabelPosition.CENTER -> Center
                CoreGridLabelPosition.ALLSIDES -> AllSides
            }
        }
    }
}
