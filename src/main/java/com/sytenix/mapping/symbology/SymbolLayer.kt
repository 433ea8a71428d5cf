package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * A symbol layer defines the geometry and appearance for each item in a layer's data.
 *
 * A `SymbolLayer` defines how to draw an item in a given `Geometry`. In essence, a
 * symbol is made up of a collection of instances of these layers. Layers can be enabled or disabled.
 * A layer may also be locked to the color of its parent symbol.
 */
@Suppress("UNUSED")
public sealed class SymbolLayer(internal val coreSymbolLayer: CoreSymbolLayer) {

    /** The color lock state of the layer. If `true`,
     *  this layer will use the color of its parent symbol. */
    public var isColorLocked: Boolean
        get() = coreSymbolLayer.colorLocked
        set(value) {
            // The value lives only in the core layer. Nothing is cached here, so the getter always
            // reads it back from there.
            coreSymbolLayer.colorLocked = value
        }

    /** The enabled state of the layer.
     * If `true`, the layer will be drawn normally.
     * If `false`, it will not be drawn. */
    public var isEnabled: Boolean
        get() = coreSymbolLayer.enabled
        set(value) {
            coreSymbolLayer.enabled = value
        }

    /** Clones this layer into a new instance. */
    public open fun clone(): SymbolLayer = Factory.convertToPublic(coreSymbolLayer.clone())!!

    /** Returns the object type of this layer. */
    internal val objectType: SymbolLayerType
        get() = SymbolLayerType.Factory.convertToPublic(coreSymbolLayer.objectType)

    /**
     * Because clone() goes through this factory, a clone comes back as the subclass matching its
     * core type. If that type has no branch, `!!` throws.
     */
    internal object Factory : SymbolLayerFactory()

}
