package com.sytenix.mapping.symbology

import com.sytenix.data.Feature
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Graphic

/**
 * Renderers handle drawing of geographic elements based on the [Symbol] that they return. It can be applied to a layer
 * and provides the symbology for the features in that layer.
 */
public sealed class Renderer(
    internal val coreRenderer: CoreRenderer
) : JsonSerializable by JsonSerializableImpl(coreRenderer) {

    /**
     * Companion object for [Renderer].
     */
    public companion object {
        /**
         * Constructs a Renderer object out of the provided [json] string. Returns null if it fails to
         * instantiate a Renderer with the given [json] string.
         */
        public fun fromJsonOrNull(json: String): Renderer? {
            // Catches every Throwable, so malformed JSON, a JSON type that is not a renderer, and
            // any other failure all give null rather than an exception.
            return try {
                Factory.convertToPublic(CoreRenderer.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * The factory for creating Renderers.
     */
    internal object Factory : RendererFactory()

    /**
     * Creates a duplicate instance of this renderer.
     */
    public abstract fun clone(): Renderer

    /**
     * Returns true if the renderers are the same, otherwise false.
     */
    public override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core renderers are equal, even if they are distinct
        // Kotlin objects.
        return (other is Renderer) && (coreRenderer == other.coreRenderer)
    }

    /**
     * The hash code of this renderer.
     */
    public override fun hashCode(): Int {
        // Derived from the core hash so that renderers equal by the core comparison hash alike.
        // toInt() narrows it to Int, and if the core hash is wider, only the low 32 bits remain.
        return coreRenderer.getHash().toInt()
    }

    /**
     * The type of renderer.
     */
    internal val objectType: RendererType
        get() = RendererType.Factory.convertToPublic(coreRenderer.objectType)

    /**
     * The name of the Arcade expression used for determining the angle at which to rotate symbols.
     */
    public var rotationExpression: String
        get() = coreRenderer.rotationExpression
        set(value) {
            coreRenderer.rotationExpression = value
        }

    /**
     * The target orientation used to display the symbols.
     */
    public var rotationType: RotationType
        get() = RotationType.Factory.convertToPublic(coreRenderer.rotationType)
        set(value) {
            coreRenderer.rotationType = value.coreRotationType
        }

    /**
     * Caches the wrapper so repeated reads return the same RendererSceneProperties instance.
     */
    private var _sceneProperties: RendererSceneProperties? = null

    /**
     * The default and reset properties of the renderer.
     */
    public var sceneProperties: RendererSceneProperties
        get() {
            // The !! assumes the core always supplies scene properties.
            return _sceneProperties ?: RendererSceneProperties.Factory.convertToPublic(
                coreRenderer.sceneProperties
            )!!.also { _sceneProperties = it }
        }
        set(value) {
            // Both the cache and the core are written. The getter prefers the cache, so it returns
            // exactly the instance just set.
            _sceneProperties = value
            coreRenderer.sceneProperties = value.coreRendererSceneProperties
        }

    /**
     * The converted dictionary is created on first read and reused; callers see it only as a
     * read-only Map.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * A dictionary of properties from the JSON representation of this renderer that could not be deserialized
     * as part of the object model of the renderer such as new or undocumented properties.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: (coreRenderer.unknownJSON.convertToPublic<String, Any>()).also { _unknownJson = it }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * A dictionary of properties from the JSON representation of this renderer that are not supported.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: (coreRenderer.unsupportedJSON.convertToPublic<String, Any>()).also { _unsupportedJson = it }

    /**
     * Gets an appropriate symbol that will be used to render the given [feature] on the map.
     *
     * @param feature the feature to get the symbol for
     * @param applyAttributeOverrides whether to apply attribute overrides from client applications
     */
    public fun getSymbol(feature: Feature, applyAttributeOverrides: Boolean = false): Symbol? {
        // Returns null when the core yields no symbol for this feature. Overrides are applied only
        // when the caller asks, since the default is false.
        return Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForFeatureWithAttributeOverrides(
                feature.coreFeature,
                applyAttributeOverrides
            )
        )
    }

    /**
     * Gets an appropriate symbol that will be used to render the given [graphic] on the map.
     *
     * @param graphic the graphic to get the symbol for
     * @param applyAttributeOverrides whether to apply attribute overrides from client applications
     */
    public fun getSymbol(graphic: Graphic, applyAttributeOverrides: Boolean = false): Symbol? {
        // Same as the feature overload, but for a graphic's core object.
        return Symbol.Factory.convertToPublic(
            coreRenderer.getSymbolForGraphicWithAttributeOverrides(
                graphic.coreGraphic,
                applyAttributeOverrides
            )
        )
    }
}
