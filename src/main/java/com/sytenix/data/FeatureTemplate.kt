package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureTemplate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature template that is associated with a [FeatureType]. This contains metadata about the
 * possible values for particular field types and drawing tool to create a geometry object.
 */
public class FeatureTemplate internal constructor(
    internal val coreFeatureTemplate: CoreFeatureTemplate
) {
    /**
     * The description of the template.
     */
    public val description: String
        get() = coreFeatureTemplate.description

    /**
     * The drawing tool related to this template.
     */
    public val drawingTool: DrawingTool
        get() = DrawingTool.Factory.convertToPublic(coreFeatureTemplate.drawingTool)

    /**
     * The name of the template, e.g. "Fire hydrant".
     */
    public val name: String
        get() = coreFeatureTemplate.name

    /**
     * Holds the converted attributes after the first read, so later reads return the same map.
     * Description, drawing tool and name are re-read from the core template each time.
     */
    private var _prototypeAttributes: MutableDictionaryImpl<String, Any>? = null
    /**
     * Prototype attributes for this template.
     */
    public val prototypeAttributes: Map<String, Any>
        get() = _prototypeAttributes ?: coreFeatureTemplate.prototypeAttributes.convertToPublic<String, Any>().also {
            _prototypeAttributes = it
        }

    /**
     * Builds FeatureTemplate wrappers around core templates through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreFeatureTemplate, FeatureTemplate>(::FeatureTemplate)
}
