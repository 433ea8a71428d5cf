package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLStyle
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A KML style contains style definitions for a KML feature.
 */
public class KmlStyle internal constructor(
    /**
     * Returns a [CoreKMLStyle] object for this KML style wrapper object.
     */
    internal val coreKmlStyle: CoreKMLStyle
) {

    /**
     * Creates an empty KML style object.
     */
    public constructor() : this(CoreKMLStyle())

    /**
     * A KML Icon style providing style definitions for KML features.
     */
    public var iconStyle: KmlIconStyle?
        get() = _iconStyle ?: KmlIconStyle.Factory.convertToPublic(coreKmlStyle.iconStyle).also {
            // The first wrapper read from the core is kept, so later reads return that same
            // object. While the cached value is null, every read asks the core again.
            _iconStyle = it
        }
        set(value) {
            // The cache and the core are updated together, so the getter returns exactly what was
            // set. Assigning null clears both.
            _iconStyle = value
            coreKmlStyle.iconStyle = value?.coreKmlIconStyle
        }
    private var _iconStyle: KmlIconStyle? = null

    /**
     * A KML Label style of [KmlStyle].
     */
    public var labelStyle: KmlLabelStyle?
        get() = _labelStyle ?: KmlLabelStyle.Factory.convertToPublic(coreKmlStyle.labelStyle).also {
            // Same caching as iconStyle: the first wrapper is kept, and a null value is looked up
            // again.
            _labelStyle = it
        }
        set(value) {
            _labelStyle = value
            coreKmlStyle.labelStyle = value?.coreKmlLabelStyle
        }
    private var _labelStyle: KmlLabelStyle? = null

    /**
     * A KML Line style of [KmlStyle].
     */
    public var lineStyle: KmlLineStyle?
        get() = _lineStyle ?: KmlLineStyle.Factory.convertToPublic(coreKmlStyle.lineStyle).also {
            _lineStyle = it
        }
        set(value) {
            _lineStyle = value
            coreKmlStyle.lineStyle = value?.coreKmlLineStyle
        }
    private var _lineStyle: KmlLineStyle? = null

    /**
     * A KML Polygon style of [KmlStyle].
     */
    public var polygonStyle: KmlPolygonStyle?
        get() = _polygonStyle ?: KmlPolygonStyle.Factory.convertToPublic(coreKmlStyle.polygonStyle).also {
            _polygonStyle = it
        }
        set(value) {
            _polygonStyle = value
            coreKmlStyle.polygonStyle = value?.coreKmlPolygonStyle
        }
    private var _polygonStyle: KmlPolygonStyle? = null

    /**
     * This is a plain wrapping factory, so each call wraps the core object without reusing an
     * earlier wrapper.
     */
    public object Factory : WrappingFactory<CoreKMLStyle, KmlStyle>(::KmlStyle)
}
