package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFeatureType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A category of features within a feature table that share similar property types and templates.
 * Feature types can have domains and templates associated with them.
 */
public class FeatureType internal constructor(
    internal val coreFeatureType: CoreFeatureType
) {
    /**
     * Holds the converted domains after the first read, so later reads return the same map.
     */
    private var _domains: MutableDictionaryImpl<String, Domain>? = null
    /**
     * Map of domains associated with the feature type.
     */
    public val domains: Map<String, Domain>
        get() = _domains ?: coreFeatureType.domains.convertToPublic<String, Domain>().also { _domains = it }

    /**
     * Holds the converted id after the first read. The !! throws if the core id converts to null.
     */
    private var _id: Any? = null
    /**
     * The unique ID.
     */
    public val id: Any
        get() = _id ?: coreFeatureType.id.convertToPublic<Any>()!!.also { _id = it }

    /**
     * The name of the feature type, e.g. "Dormer", "Gable", etc.
     */
    public val name: String
        get() = coreFeatureType.name

    /**
     * The templates for editing features of this type.
     */
    public val templates: List<FeatureTemplate>
        get() = coreFeatureType.templates.convertToPublic()

    /**
     * Templates are not held, so each read converts them again.
     */
    internal object Factory : WrappingFactory<CoreFeatureType, FeatureType>(::FeatureType)
}
