package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupRelatedFeaturesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**A class that configures related features for popups.*/
public class PopupRelatedFeaturesDefinition internal constructor(
    internal val corePopupRelatedFeaturesDefinition: CorePopupRelatedFeaturesDefinition
) {
    /**Whether to show related features in popups.*/
    public var showRelatedFeatures: Boolean
        get() = corePopupRelatedFeaturesDefinition.showRelatedFeatures
        set(value) { corePopupRelatedFeaturesDefinition.showRelatedFeatures = value }

    /**
     * Cached so every read of sortOrder returns the same mutable list instance. The core list is
     * converted once, on the first read.
     */
    private var _sortOrder: MutableListImpl<PopupRelatedFeaturesSortOrder>? = null
    /**The list of sort order values for related features in popups.*/
    public val sortOrder: MutableList<PopupRelatedFeaturesSortOrder>
        get() {
            if (_sortOrder == null) {
                _sortOrder = corePopupRelatedFeaturesDefinition.sortOrder.convertToPublic()
            }
            // The assertion relies on convertToPublic giving a non-null list.
            return _sortOrder!!
        }

    /**Creates an instance of this class.*/
    public constructor() : this(CorePopupRelatedFeaturesDefinition())

    /**
     * Wraps a core definition that already exists, through the internal constructor.
     */
    internal object Factory : WrappingFactory<CorePopupRelatedFeaturesDefinition,
        PopupRelatedFeaturesDefinition>(::PopupRelatedFeaturesDefinition)
}
