package com.sytenix.tasks.offlinemaptask

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreOfflineMapItemInfo
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class that contains information about an item for offline map parameters.
 */
public class OfflineMapItemInfo(
    internal val coreOfflineMapItemInfo: CoreOfflineMapItemInfo
) {
    /**
     * Starts from a fresh core item info. Every text property is then read from and written to
     * that core object.
     */
    public constructor() : this(CoreOfflineMapItemInfo())

    /**
     * Cached list of the item's tags.
     */
    private var _tags: MutableListImpl<String>? = null

    /**
     * Cached thumbnail of the item.
     */
    private var _thumbnail: BitmapDrawable? = null

    /**
     * Indicates any access information (such as credits) that are associated with the data.
     */
    public var accessInformation: String
        get() = coreOfflineMapItemInfo.getAccessInformation()
        set(value) {
            // The value goes straight to the core object with no local copy, so the next read
            // returns whatever the core object holds.
            coreOfflineMapItemInfo.setAccessInformation(value)
        }

    /**
     * Indicates an item's description.
     */
    public var description: String
        get() = coreOfflineMapItemInfo.getDescription()
        set(value) {
            coreOfflineMapItemInfo.setDescription(value)
        }

    /**
     * Indicates an item's snippet.
     */
    public var snippet: String
        get() = coreOfflineMapItemInfo.getSnippet()
        set(value) {
            coreOfflineMapItemInfo.setSnippet(value)
        }

    /**
     * Indicates an item's tags.
     */
    public val tags: List<String>
        get() = _tags ?: coreOfflineMapItemInfo.getTags()
            .convertToPublic<String>().also { _tags = it }

    /**
     * Indicates an item's terms of use.
     */
    public var termsOfUse: String
        get() = coreOfflineMapItemInfo.getTermsOfUse()
        set(value) {
            coreOfflineMapItemInfo.setTermsOfUse(value)
        }

    /**
     * Indicates an item's thumbnail.
     */
    public var thumbnail: BitmapDrawable?
        get() = _thumbnail ?: coreOfflineMapItemInfo.getThumbnail()?.bitmapDrawable.also { _thumbnail = it }
        set(value) {
            // Keep the caller's drawable first, so a later read returns this same instance instead
            // of one rebuilt from the core image. Setting null clears this cache.
            _thumbnail = value
            // The core object gets its own image form of the drawable. Null removes the core
            // thumbnail.
            coreOfflineMapItemInfo.setThumbnail(value?.getCoreImage())
        }

    /**
     * Indicates an item's title.
     */
    public var title: String
        get() = coreOfflineMapItemInfo.getTitle()
        set(value) {
            coreOfflineMapItemInfo.setTitle(value)
        }

    /**
     * Wraps a core item info through the primary constructor. Tags and thumbnail are cached per
     * wrapper after their first read.
     */
    public object Factory :
        WrappingFactory<CoreOfflineMapItemInfo, OfflineMapItemInfo>(::OfflineMapItemInfo)
}
