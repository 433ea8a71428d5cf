package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.internal.jni.CoreKMLPolygonStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a KML PolygonStyle, which is a KML Style that defines how polygons
 * are rendered.
 * */
public class KmlPolygonStyle internal constructor(internal val coreKmlPolygonStyle: CoreKMLPolygonStyle) :
    KmlColorStyle(coreKmlPolygonStyle) {

    /**
     * Creates a KML polygon style with the given [color].
     */
    public constructor(color: Color = Color.white) : this(CoreKMLPolygonStyle(color.coreColor))

    /**
     * True if the polygon should be filled; otherwise not.
     */
    public var isFilled: Boolean
        get() = coreKmlPolygonStyle.isFilled
        set(value) {
            // Written straight to the core style. No copy is kept here, so the getter always reads
            // the core state back.
            coreKmlPolygonStyle.isFilled = value
        }

    /**
     * True if the outline of the polygon should be drawn; otherwise not.
     */
    public var isOutlined: Boolean
        get() = coreKmlPolygonStyle.isOutlined
        set(value) {
            // Like isFilled, this has no wrapper-side copy.
            coreKmlPolygonStyle.isOutlined = value
        }

    /**
     * Creates [KmlPolygonStyle] wrappers for [CoreKMLPolygonStyle] objects.
     */
    internal object Factory : WrappingFactory<CoreKMLPolygonStyle, KmlPolygonStyle>(::KmlPolygonStyle)
}
