package com.sytenix.mapping.layers

import com.sytenix.data.FeatureSubtype
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSubtypeSublayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.symbology.Renderer

/**
 * A [SubtypeSublayer] represents a sublayer of subtype
 * features common to a [SubtypeFeatureLayer]. It provides unique rendering
 * for features of that subtype.
 */
public class SubtypeSublayer internal constructor(
    internal val coreSubtypeSublayer: CoreSubtypeSublayer,
    addToCache: Boolean
) : ArcGISSublayer(coreSubtypeSublayer) {
    override fun clone(): SubtypeSublayer {
        return Factory.convertToPublic(coreSubtypeSublayer.clone() as CoreSubtypeSublayer)!!
    }

    private lateinit var _labelDefinitions: MutableListImpl<LabelDefinition>

    /**
     * The label definitions for the sublayer.
     */
    public val labelDefinitions: List<LabelDefinition>
        get() {
            if (!::_labelDefinitions.isInitialized) {
                // Wrapped once and kept, so later reads return the same list instance.
                _labelDefinitions = coreSubtypeSublayer.labelDefinitions.convertToPublic()
            }
            return _labelDefinitions
        }
    /**
     * Returns whether labels are enabled.
     */
    public override var labelsEnabled: Boolean
        get() {
            return super.labelsEnabled
        }
        set(value) {
            // Writes go straight to coreSubtypeSublayer while reads defer to super, so both sides
            // must refer to the same core object.
            coreSubtypeSublayer.labelsEnabled = value
        }
    /**
     * The maximum scale for the sublayer. Null, NaN or negative values are stored as 0.
     */
    public override var maxScale: Double?
        get() {
            return super.maxScale
        }
        set(value) {
            // For example, -1.0 or NaN is stored as 0.0, while 5000.0 is stored unchanged.
            coreSubtypeSublayer.maxScale = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }
    /**
     * The minimum scale for the sublayer. Null, NaN or negative values are stored as 0.
     */
    public override var minScale: Double?
        get() {
            return super.minScale
        }
        set(value) {
            coreSubtypeSublayer.minScale = if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }
    /**
     * The opacity value for the sublayer.
     */
    public override var opacity: Float
        get() {
            return super.opacity
        }
        set(value) {
            coreSubtypeSublayer.opacity = value
        }
    internal object Factory : WrapperCachingFactory<CoreSubtypeSublayer, SubtypeSublayer>(::SubtypeSublayer)

    init {
        if (addToCache) {
            Factory.cache(coreSubtypeSublayer, this)
        }
    }
    private var _renderer: Renderer? = null
    override var renderer: Renderer?
        get() {
            // Only a non-null renderer is cached. While the core has none, each read asks the core
            // again.
            if (_renderer == null) {
                _renderer = Renderer.Factory.convertToPublic(coreSubtypeSublayer.renderer)
            }
            return _renderer

        }
        set(value) {
            // The cache is replaced before the core is written, so the getter returns the caller's
            // own instance. Setting null clears both.
            _renderer = value
            coreSubtypeSublayer.renderer = value?.coreRenderer
        }
    private lateinit var _subtype: FeatureSubtype
    public val subtype: FeatureSubtype
        get() {
            if (!::_subtype.isInitialized) {
                // A null subtype from the core throws here on the first read. After that, the
                // wrapped value is reused.
                _subtype = FeatureSubtype.Factory.convertToPublic(coreSubtypeSublayer.subtype)!!
            }
            return _subtype
        }
}
