package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Describes how a popup should be displayed for a given geo element.
 */
public class PopupDefinition internal constructor(internal val corePopupDefinition: CorePopupDefinition, addToCache: Boolean) {

    /**
     * Only the no-argument constructor passes true. The GeoElement and PopupSource constructors
     * wrap a core object that has already gone through Factory.convertToPublic, so they pass false
     * and leave the cache entry for that core object as it was. Such an instance is a separate
     * wrapper over the same core object, with its own lazily built lists and related features
     * value.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupDefinition, this)
        }
    }
    
    /**
     * A new core definition is registered with Factory.cache against this instance.
     */
    public constructor() : this(CorePopupDefinition(), true)

    /**
     * Creates a popup definition from the provided geo element.
     */
    public constructor(geoElement: GeoElement): this(fromGeoElement(geoElement).corePopupDefinition, false)

    /**
     * Creates a popup definition from the provided popup source.
     */
    public constructor(popupSource: PopupSource) : this(fromPopupSource(popupSource).corePopupDefinition, false)

    public companion object {
        
        // If the conversion yields null, the !! throws NullPointerException here instead of
        // returning null to the constructor.
        internal fun fromGeoElement(geoElement: GeoElement): PopupDefinition =
            Factory.convertToPublic(CorePopupDefinition.fromGeoElement(geoElement.coreElement))!!
        
        // Same null handling as fromGeoElement.
        internal fun fromPopupSource(popupSource: PopupSource): PopupDefinition = 
            Factory.convertToPublic(CorePopupDefinition.fromPopupSource(popupSource.coreElement))!!
    }
    
    /**
     * Specifies whether the geo element can be deleted.
     * 
     * The property is used only for the editing workflow.
     */
    public var allowDelete: Boolean
        get() = corePopupDefinition.allowDelete
        set(value) {
            corePopupDefinition.allowDelete = value
        }
    
    /**
     * Specifies whether attributes can be edited.
     *
     * The property is used only for the editing workflow.
     */
    public var allowEdit: Boolean
        get() = corePopupDefinition.allowEdit
        set(value) {
            corePopupDefinition.allowEdit = value
        }
    
    /**
     * Specifies whether the geometry can be edited.
     * 
     * The property is used only for the editing workflow.
     */
    public var allowEditGeometry: Boolean
        get() = corePopupDefinition.allowEditGeometry
        set(value) {    
            corePopupDefinition.allowEditGeometry = value
        }

    /**
     * Specifies a static description presented to the user as an introduction to the contents of the
     * popup.
     */
    public var description: String
        get() = corePopupDefinition.description
        set(value) {
            corePopupDefinition.description = value
        }

    /**
     * Specifies the elements configured in this popup definition. Changing the elements does not
     * affect the contents of any active Popup objects created from this definition.
     */
    public val elements: MutableList<PopupElement>
        get() = _elements ?: run {
            // Converted on first read and kept in _elements, so later reads return the same list
            // object instead of converting again.
            val elements = corePopupDefinition.elements
            val impl = elements.convertToPublic<PopupElement>()
            _elements = impl
            impl
        }
    
    private var _elements: MutableListImpl<PopupElement>? = null
    
    /**
     * Specifies the expressions configured in this popup definition. Changing the expressions does not
     * affect the contents of any active Popup objects created from this definition.
     */
    public val expressions: MutableList<PopupExpression> 
        get() = _expressions ?: run {
            // Same lazy caching as elements, kept in _expressions.
            val expressions = corePopupDefinition.expressions
            val impl = expressions.convertToPublic<PopupExpression>()
            _expressions = impl
            impl
        }
    
    private var _expressions: MutableListImpl<PopupExpression>? = null

    /**
     * Specifies the fields configured in this popup definition. Changing the fields does not
     * affect the contents of any active Popup objects created from this definition.
     */
    public val fields: MutableList<PopupField>
        get() = _fields ?: run {
            // Same lazy caching as elements, kept in _fields.
            val fields = corePopupDefinition.fields
            val impl = fields.convertToPublic<PopupField>()
            _fields = impl
            impl
        }
    
    private var _fields: MutableListImpl<PopupField>? = null

    /**
     * Specifies the media configured in this popup definition. Changing the media does not
     * affect the contents of any active Popup objects created from this definition.
     */
    public val media: MutableList<PopupMedia>
        get() = _media ?: run {
            // Same lazy caching as elements, kept in _media.
            val media = corePopupDefinition.media
            val impl = media.convertToPublic<PopupMedia>()
            _media = impl
            impl
        }
    
    private var _media: MutableListImpl<PopupMedia>? = null

    /**
     * Specifies the related features definitions configured in this popup definition.
     */
    public var relatedFeaturesDefinition: PopupRelatedFeaturesDefinition?
        get() = _relatedFeaturesDefinition ?: run {
            // Only a non-null result is cached. If the core value is null,
            // _relatedFeaturesDefinition stays null and the core is asked again on the next read.
            val relatedFeaturesDefinition = PopupRelatedFeaturesDefinition.Factory.convertToPublic(
                corePopupDefinition.relatedFeaturesDefinition)
            _relatedFeaturesDefinition = relatedFeaturesDefinition
            relatedFeaturesDefinition
        }
        set(value) {
            // The cache is set before the core, so the getter returns the very object that was
            // assigned. Assigning null clears both the cache and the core value.
            _relatedFeaturesDefinition = value
            corePopupDefinition.relatedFeaturesDefinition = value?.corePopupRelatedFeaturesDefinition
        }
    
    private var _relatedFeaturesDefinition: PopupRelatedFeaturesDefinition? = null
    
    /**
     * Specifies whether the popup should show the feature's attachments.
     */
    public var showAttachments: Boolean
        get() = corePopupDefinition.showAttachments
        set(value) {
            corePopupDefinition.showAttachments = value
        }

    /**
     * Specifies if a summary of an edit should be displayed.
     */
    public var showEditSummary: Boolean
        get() = corePopupDefinition.showEditSummary
        set(value) {
            corePopupDefinition.showEditSummary = value
        }

    /**
     * Specifies a string which is used to describe the contents presented in the popup.
     * Field and expression titles may be included as references in the title.
     * Field and expression references are identified by braces: {&lt;field or expression name&gt;}.
     * The actual value of the field/result of the expression will be used when generating the
     * popup. the title will be applied to the [Popup.title] when
     * instantiating a new [Popup] from this [PopupDefinition].
     */
    public var title: String
        get() = corePopupDefinition.title
        set(value) {
            corePopupDefinition.title = value
        }
    
    /**
     * Builds wrappers through the internal constructor and passes addToCache on, so the init block
     * decides whether the new wrapper is cached.
     */
    internal object Factory : WrapperCachingFactory<
            CorePopupDefinition,
            PopupDefinition,
            >({ corePopupDefinition: CorePopupDefinition, addToCache: Boolean ->
        PopupDefinition(corePopupDefinition, addToCache)
    })
}
