package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid that displays the Universal Transverse Mercator (UTM) coordinate format.
 */
public class UtmGrid internal constructor(internal val coreUtmGrid: CoreUTMGrid) : Grid(coreUtmGrid) {

    /**
     * Constructs a default instance of this type.
     */
    public constructor() : this(CoreUTMGrid())

    /**
     * Wraps an existing core UTM grid through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreUTMGrid, UtmGrid>(::UtmGrid)
}
