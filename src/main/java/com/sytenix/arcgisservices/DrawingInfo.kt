package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDrawingInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.symbology.Renderer

/**
 * DrawingInfo is a thin wrapper that contains information about how to draw and label features.
 * It includes information on the renderer, as well as whether labels are visible.
 */
public class DrawingInfo internal constructor(internal val coreDrawingInfo: CoreDrawingInfo) {

    /**
     * Builds a DrawingInfo around a CoreDrawingInfo by handing the constructor reference to
     * WrappingFactory.
     */
    public object Factory : WrappingFactory<CoreDrawingInfo, DrawingInfo>(::DrawingInfo)

    // Cached public renderer, converted on first access.
    private var _renderer: Renderer? = null

    /**
     * Gets the labeling information.
     */
    public val labelingInfo: List<LabelingInfo>
        get() = coreDrawingInfo.labelingInfo.convertToPublic()

    /**
     * Gets the renderer.
     */
    public val renderer: Renderer?
        get() {
            // The renderer is converted on first read and reused afterwards. A null result is not
            // stored, so conversion is retried on every read until it succeeds. Later changes to
            // the core renderer are not seen once a value is stored.
            var renderer = _renderer
            if (renderer == null) {
                renderer = Renderer.Factory.convertToPublic(coreDrawingInfo.renderer)
                _renderer = renderer
            }
            return renderer
        }

    /**
     * Gets whether scale symbols are enabled.
     */
    public val scaleSymbols: Boolean
        get() = coreDrawingInfo.scaleSymbols

    /**
     * Gets whether feature labels should be displayed.
     */
    public val showLabels: Boolean
        get() = coreDrawingInfo.showLabels

    /**
     * Gets the layer transparency.
     */
    public val transparency: Double
        get() = coreDrawingInfo.transparency
}
