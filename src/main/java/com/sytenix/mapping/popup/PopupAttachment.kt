package com.sytenix.mapping.popup

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * Represents an attachment associated with GeoElement, where the element is assigned a PopupDefinition.
 * A PopupAttachment may represent an image, document, file, or other binary data.
 */
public class PopupAttachment internal constructor(
    internal val corePopupAttachment: CorePopupAttachment,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(corePopupAttachment) {
    /**
     * Holds the converted Attachment. A null result is never stored, so when none exists each read
     * queries the core again.
     */
    private var _attachment: Attachment? = null

    /**
     * A factory for type [PopupAttachment].
     */
    internal object Factory :
        WrapperCachingFactory<CorePopupAttachment, PopupAttachment>(::PopupAttachment)

    /**
     * Registration in the caching factory makes later conversions of this core object return this
     * wrapper. When addToCache is false, no entry is made, and another conversion may produce a
     * separate instance.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupAttachment, this)
        }
    }

    /**
     * Creates an image representing the attachment data.
     *
     * @return the image, or a failure if it could not be created.
     */
    public suspend fun createFullImage(): Result<BitmapDrawable> = runCatching {
        // If the core image yields no drawable, the `!!` throws inside runCatching, so the caller
        // gets a failed Result rather than an exception.
        CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createFullImageAsync())!!.await { element ->
            element.valueAsImage.bitmapDrawable!!
        }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failed result
        if (it is CancellationException) throw it
    }

    /**
     * Creates a thumbnail image of the attachment with the given width and height.
     */
    public suspend fun createThumbnail(
        width: Int,
        height: Int
    ): Result<BitmapDrawable> = runCatching {
        // Width and height are passed to the core unchanged, with no range check in this method.
        // Any rejection arrives as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(
            corePopupAttachment.createThumbnailAsync(
                width,
                height
            )
        )!!.await { element ->
            element.valueAsImage.bitmapDrawable!!
        }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failed result
        if (it is CancellationException) throw it
    }

    /**
     * Gets the underlying Attachment supporting this PopupAttachment, or null if none exist.
     */
    public val attachment: Attachment?
        get() {
            // The Elvis fallback runs whenever the cached value is null, including after an
            // earlier null conversion.
            return _attachment ?: Attachment.Factory.convertToPublic(corePopupAttachment.attachment).also {
                _attachment = it
            }
        }

    /**
     * The content type of the attachment, e.g. "application/msword".
     */
    public val contentType: String
        get() = corePopupAttachment.contentType

    /**
     * The file path of the attachment.
     */
    public val filePath: String
        get() = corePopupAttachment.filePath

    /**
     * The name of the attachment.
     */
    public val name: String
        get() = corePopupAttachment.name

    /**
     * The size of the attachment in bytes.
     */
    public val size: Long
        get() = corePopupAttachment.size

    /**
     * Gets the type of the attachment.
     */
    public val type: PopupAttachmentType
        get() = PopupAttachmentType.Factory.convertToPublic(corePopupAttachment.type)

    /**
     * Returns true if the PopupAttachment is local, and false if it is supported by a [com.sytenix.data.Attachment].
     */
    public val isLocal: Boolean
        get() = corePopupAttachment.isLocal
}

/**
 * Evaluated on every access. The result is not stored.
 */
internal val PopupAttachment.coreElementForPopupAttachment: CoreElement
    get() = CoreElement.fromPopupAttachment(corePopupAttachment)
