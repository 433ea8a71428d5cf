package com.sytenix.raster

import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.internal.jni.CoreRenderingRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object for managing server-side raster function: rendering rules or processing template from an ArcGIS server.
 * The rendering rule or processing template is stored in ArcGIS server dynamic layers and image services
 * to dynamically alter the appearance of raster datasets.
 */
public class RenderingRule internal constructor(
    internal val coreRenderingRule: CoreRenderingRule
) {

    /**
     * Constructs a [RenderingRule] from a [RenderingRuleInfo].
     *
     * @param info RenderingRuleInfo
     */
    public constructor(info: RenderingRuleInfo) :
            this(CoreRenderingRule(info.coreRenderingRuleInfo)) {
        // This runs after the primary constructor and its property initializers, including the
        // null default for _renderingRuleInfo, so this assignment is kept. The getter then returns
        // the caller's own info instance instead of a new wrapper.
        _renderingRuleInfo = info
    }

    /**
     * Constructs a [RenderingRule] from a _RenderingRule JSON string.
     *
     * @param json _RenderingRule (rendering rule or processing template) JSON string
     */
    public constructor(json: String) : this(CoreRenderingRule(json))

    /** The [RenderingRuleInfo] contained in this [RenderingRule]. */
    @get:JvmName("getRenderingRuleInfo")
    public val renderingRuleInfo: RenderingRuleInfo?
        get() {
            // Only set here when the constructor was not given the info. A null conversion stays
            // uncached and is tried again on the next read.
            if (_renderingRuleInfo == null) {
                _renderingRuleInfo =
                    RenderingRuleInfo.Factory.convertToPublic(coreRenderingRule.renderingRuleInfo)
            }
            // The backing field is declared below this getter, but it is initialized in the
            // constructor before any read can happen.
            return _renderingRuleInfo
        }

    /** The internal [RenderingRuleInfo]. */
    private var _renderingRuleInfo: RenderingRuleInfo? = null

    /** The raster function as a JSON string. */
    public val renderingRuleJson: String
        get() = coreRenderingRule.renderingRuleJSON

    /**
     *  Factory object used for converting [CoreRenderingRule] objects to public [RenderingRule] objects.
     */
    internal object Factory : WrappingFactory<CoreRenderingRule, RenderingRule>(::RenderingRule)
}
