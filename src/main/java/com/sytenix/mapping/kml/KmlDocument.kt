package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a KML Document contained in the KML Dataset.
 *
 * You can share container elements by sharing the same document or folder.
 */
public class KmlDocument internal constructor(
    internal val coreKmlDocument: CoreKMLDocument,
    addToCache: Boolean = true
) : KmlContainer(coreKmlDocument) {

    /**
     * This caches against coreKmlDocument so later conversions of that core object return this
     * same wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlDocument, this)
        }
    }

    /**
     * Create an empty KML document.
     *
     */
    public constructor() : this(
        coreKmlDocument = CoreKMLDocument()
    )

    /**
     * This maps each CoreKMLDocument to one cached KmlDocument, built with the primary constructor
     * when missing.
     */
    internal object Factory : WrapperCachingFactory<CoreKMLDocument, KmlDocument>(
        ::KmlDocument
    )
}
