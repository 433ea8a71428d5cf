package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid that displays the US National Grid (USNG).
 */
public class UsngGrid internal constructor(
    internal val coreUsngGrid: CoreUSNGGrid
) : Grid(coreUsngGrid) {

    /**
     * Constructs a default instance of this type.
     */
    public constructor() : this(CoreUSNGGrid())

    /**
     * Indicates the units to display in labels in the USNG coordinate format.
     */
    public var labelUnit: UsngGridLabelUnit
        get() = UsngGridLabelUnit.Factory.convertToPublic(coreUsngGrid.getLabelUnit())
        set(value) {
            // Passes the core constant held by the sealed object. The getter maps it back through
            // UsngGridLabelUnit.Factory.
            coreUsngGrid.setLabelUnit(value.coreUsngGridLabelUnit)
        }

    /**
     * Wraps an existing core USNG grid through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreUSNGGrid, UsngGrid>(::UsngGrid)
}
