package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLLineStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A style that includes line width and color.
 *
 * @property width Gets or sets the line width.
 */
public class KmlLineStyle internal constructor(
    internal val coreKmlLineStyle: CoreKMLLineStyle
) : KmlColorStyle(coreKmlLineStyle) {

    /**
     * The defaults are white and width 1.0. The wrapper keeps no fields, so every read and write
     * of width goes through the core line style.
     */
    public constructor(color: Color = Color.white, width: Double = 1.0): this(CoreKMLLineStyle(
        color.coreColor,
        width,
    ))

    /**
     * Gets or sets the line width.
     */
    public var width: Double
        get() = coreKmlLineStyle.width
        set(value) {
            coreKmlLineStyle.width = value
        }

    internal object Factory : WrappingFactory<CoreKMLLineStyle, KmlLineStyle>(::KmlLineStyle)
}
