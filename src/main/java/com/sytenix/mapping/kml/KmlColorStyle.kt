package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLColorStyle

/**
 * Represents the color components of a Keyhole Markup Language (KML) feature's style.
 * Subclasses include [KmlIconStyle], [KmlPolygonStyle], [KmlLabelStyle] and [KmlLineStyle].
 */
public sealed class KmlColorStyle(internal val coreKmlColorStyle: CoreKMLColorStyle) {

    /**
     * The color used for displaying icons and lines.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreKmlColorStyle.color)!!
        set(value) {
            // Writes straight to the core style; nothing is cached, so the getter always reads the
            // current core color.
            coreKmlColorStyle.color = value.coreColor
        }

    /**
     * Whether the color for a feature is as given in the KML or generated
     * dynamically at load time.
     */
    public var mode: KmlColorMode
        get() = KmlColorMode.Factory.convertToPublic(coreKmlColorStyle.colorMode)
        set(value) {
            // Passed through to core; the getter converts the core mode back on every read.
            coreKmlColorStyle.colorMode = value.coreKmlColorMode
        }

    /**
     * The type of this color style.
     */
    internal val objectType: KmlStyleType
        get() = KmlStyleType.Factory.convertToPublic(coreKmlColorStyle.objectType)

    /**
     * The Kml color style factory.
     */
    internal object Factory : KmlColorStyleFactory()
}
