package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLLabelStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A style that includes label scale and color.
 *
 * @property scale Gets or sets the label scale.
 */
public class KmlLabelStyle internal constructor(
    internal val coreKmlLabelStyle: CoreKMLLabelStyle
) : KmlColorStyle(coreKmlLabelStyle) {

    /**
     * The defaults are white and scale 1.0. The wrapper keeps no fields, so every read and write
     * of scale goes through the core label style.
     */
    public constructor(color: Color = Color.white, scale: Double = 1.0): this(CoreKMLLabelStyle(
        color.coreColor,
        scale,
    ))

    /**
     * Gets or sets the label scale.
     */
    public var scale: Double
        get() = coreKmlLabelStyle.scale
        set(value) {
            coreKmlLabelStyle.scale = value
        }

    internal object Factory : WrappingFactory<CoreKMLLabelStyle, KmlLabelStyle>(::KmlLabelStyle)
}
