package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationSublayer
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An annotation sublayer used to control the properties and rendering of a set of annotation elements from
 * an annotation layer.
 */
public class AnnotationSublayer internal constructor(
    internal val coreAnnotationSublayer: CoreAnnotationSublayer,
    addToCache: Boolean
) : LayerContent by LayerContentImpl(coreAnnotationSublayer) {

    /**
     * Registers this wrapper in Factory under its core sublayer when addToCache is true. Below,
     * maxScale and minScale report null for a core scale that is NaN or at most zero. For example,
     * a core maxScale of 0.0 or -1.0 reads as null, meaning no scale limit.
     */
    init {
        if (addToCache) {
            Factory.cache(coreAnnotationSublayer, this)
        }
    }

    /**
     * The max scale value at which layer content in this `AnnotationSublayer` will be hidden.
     * A null value means this `AnnotationSublayer` is visible at all scales.
     */
    public val maxScale: Double?
        get() = coreAnnotationSublayer.maxScale
            .takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The min scale value at which layer content in this `AnnotationSublayer` will be hidden.
     * A null value means this `AnnotationSublayer` is visible at all scales.
     */
    public val minScale: Double?
        get() = coreAnnotationSublayer.minScale
            .takeUnless { it.lte(0.0) || it.isNaN() }

    /**
     * The layer id of the sublayer in the `AnnotationLayer` corresponding to this `AnnotationSublayer`.
     */
    public val sublayerId: Long
        get() = coreAnnotationSublayer.sublayerId

    /**
     * The SQL expression that is used to filter the features from the layer's underlying table.
     */
    public val definitionExpression: String
        get() = coreAnnotationSublayer.definitionExpression

    /**
     * The Opacity of the sublayer displayed on the map. A value of 1.0 means that the sublayer is
     * completely opaque and a value of 0.0 means that the sublayer is completely transparent.
     */
    public val opacity: Float
        get() = coreAnnotationSublayer.opacity

    /**
     * Whether the symbol size scales as the map is zoomed in or out.
     */
    public val scaleSymbols: Boolean
        get() = coreAnnotationSublayer.scaleSymbols

    /**
     * Builds wrappers through the primary constructor, which takes the core sublayer and the
     * addToCache flag. Every property here is read-only and reads the core object on each access,
     * so nothing is stored in the wrapper.
     */
    internal object Factory :
        WrapperCachingFactory<CoreAnnotationSublayer, AnnotationSublayer>(::AnnotationSublayer)
}
