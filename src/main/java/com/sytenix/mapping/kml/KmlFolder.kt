package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a KML Folder contained in the KML Dataset.
 *
 * You can share container elements by sharing the same document or folder.
 */
public class KmlFolder internal constructor(
    internal val coreKmlFolder: CoreKMLFolder,
    addToCache: Boolean = true
) : KmlContainer(coreKmlFolder) {

    /**
     * This caches against coreKmlFolder so later conversions of that core object return this same
     * wrapper.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlFolder, this)
        }
    }

    /**
     * Create an empty KML Folder.
     *
     */
    public constructor() : this(
        coreKmlFolder = CoreKMLFolder()
    )

    /**
     * This maps each CoreKMLFolder to one cached KmlFolder, built with the primary constructor
     * when missing.
     */
    internal object Factory : WrapperCachingFactory<CoreKMLFolder, KmlFolder>(
        ::KmlFolder
    )
}
