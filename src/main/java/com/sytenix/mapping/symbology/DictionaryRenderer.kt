package com.sytenix.mapping.symbology

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Renderer that applies symbols from a dictionary style to features based on their attributes.
 * A `DictionaryRenderer` is used in conjunction with an [DictionarySymbolStyle] to apply symbols
 * to features based on the values of their attribute fields.
 *
 * You can define [symbologyFieldOverrides] and [textFieldOverrides] to map feature attribute field
 * names to corresponding dictionary fields. The renderer also supports a [scaleExpression] that
 * allows you to dynamically scale symbols using an [ArcadeExpression].
 *
 */
public class DictionaryRenderer internal constructor(
    internal val coreDictionaryRenderer: CoreDictionaryRenderer,
    // when true, the new instance is registered in the factory cache
    addToCache: Boolean
    ) : Renderer(coreDictionaryRenderer) {

    private var _scaleExpression: ArcadeExpression? = null
    private lateinit var _symbologyFieldOverrides: MutableDictionaryImpl<String, String>
    private lateinit var _textFieldOverrides: MutableDictionaryImpl<String, String>
    private lateinit var _dictionarySymbolStyle: DictionarySymbolStyle

    /**
     * The public constructor passes true so the new wrapper is registered for its core object. For
     * wrappers made through Factory, the factory chooses the flag.
     */
    init {
        if (addToCache)
            Factory.cache(coreDictionaryRenderer,this)
    }

    /**
     * Creates a dictionary renderer using a [dictionarySymbolStyle].
     * Feature attribute field names [symbologyFieldOverrides] and [textFieldOverrides]
     * can be mapped to corresponding dictionary fields.
     */
    public constructor(
        dictionarySymbolStyle: DictionarySymbolStyle,
        symbologyFieldOverrides: Map<String, String> = mapOf(),
        textFieldOverrides: Map<String, String> = mapOf()
    ) : this(
        CoreDictionaryRenderer(
            dictionarySymbolStyle.coreDictionarySymbolStyle,
            symbologyFieldOverrides.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING),
            textFieldOverrides.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING)
        ),
        true
    ) {
        // Keeping the caller's style lets the getter return it without wrapping the core style
        // again.
        this._dictionarySymbolStyle = dictionarySymbolStyle
    }

     override fun clone(): DictionaryRenderer {
        return Factory.convertToPublic(coreDictionaryRenderer.clone() as CoreDictionaryRenderer)!!
    }

    /**
     * Gets or sets the dictionary symbol style (`.stylx`) which contains symbols
     * that apply to features based on their attributes.
     */
    public var dictionarySymbolStyle: DictionarySymbolStyle
        get() {
            // Wrappers made from an existing core renderer reach this branch and wrap the core's
            // style on first read.
            if (!::_dictionarySymbolStyle.isInitialized) {
                _dictionarySymbolStyle =
                    DictionarySymbolStyle.Factory.convertToPublic(coreDictionaryRenderer.dictionarySymbolStyle)!!
            }
            return _dictionarySymbolStyle
        }
        set(value) {
            // The cache is set before the core object so the getter returns this exact instance,
            // not a new wrapper of the core style.
            _dictionarySymbolStyle = value
            coreDictionaryRenderer.dictionarySymbolStyle = value.coreDictionarySymbolStyle
        }

    /**
     * Gets or sets the arcade expression used for scaling. The value computed from the arcade
     * expression is a scalar to apply to the symbol's size.
     */
    public var scaleExpression: ArcadeExpression?
        get() {
            // A null result is not cached, so each read while no expression is set queries the
            // core object again.
            if (_scaleExpression == null) {
                _scaleExpression = ArcadeExpression.Factory.convertToPublic(coreDictionaryRenderer.scaleExpression)
            }
            return _scaleExpression
        }
        set(value) {
            _scaleExpression = value
            // Setting null passes null to the core object as well as clearing the cached value.
            coreDictionaryRenderer.scaleExpression = value?.coreArcadeExpression
        }

    /**
     * A map of field name overrides between the feature attribute fields and the fields specified
     * by the dictionary renderer.
     */
    public val symbologyFieldOverrides: Map<String, String>
        get() {
            // Converted once on first read. The property has no setter, so the cached map is kept
            // for the object's lifetime.
            if (!::_symbologyFieldOverrides.isInitialized) {
                _symbologyFieldOverrides = coreDictionaryRenderer.symbologyFieldOverrides.convertToPublic()
            }
            return _symbologyFieldOverrides
        }
    /**
     * A map of text field name overrides between the feature attribute fields and the text fields specified
     * by the dictionary renderer.
     */
    public val textFieldOverrides: Map<String, String>
        get() {
            if (!::_textFieldOverrides.isInitialized) {
                _textFieldOverrides = coreDictionaryRenderer.textFieldOverrides.convertToPublic()
            }
            return _textFieldOverrides
        }

    public object Factory : WrapperCachingFactory<CoreDictionaryRenderer, DictionaryRenderer>(::DictionaryRenderer)
}
