package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An MGRS grid system coordinates to measure and locate positions on maps.
 * NATO uses this grid system for locating points on maps.
 */
public class MgrsGrid internal constructor (internal val coreMgrsGrid: CoreMGRSGrid) : Grid(coreMgrsGrid) {
    /**
     * Creates a MgrsGrid grid system.
     */
    public constructor() : this(CoreMGRSGrid())

    /**
     * Specifies the grid coordinates displayed with the gridlines.
     * Either kilometers and meters or meters.
     */
    public var labelUnit: MgrsGridLabelUnit
        get() = MgrsGridLabelUnit.Factory.convertToPublic(
            coreMgrsGrid.labelUnit
        )
        set(value) {
            // The value is written straight to the core grid, and the getter reads it back from
            // there each time.
            coreMgrsGrid.labelUnit = value.coreMgrsGridLabelUnit
        }

    /**
     * Wraps an existing core grid without creating a new one, so the wrapper and core share state.
     */
    internal object Factory : WrappingFactory<CoreMGRSGrid, MgrsGrid>(::MgrsGrid)
}
