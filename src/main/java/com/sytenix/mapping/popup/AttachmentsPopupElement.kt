package com.sytenix.mapping.popup

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A popup element for showing attachments.
 *
 * This class lets you create popup elements for attachments. For more information, refer to [PopupElement].
 *
 * To configure the title, description, and the display type of attachments shown in the popup,
 * use the [title], [description], and [displayType] properties.
 *
 * To fetch all attachments for this popup element, call [AttachmentsPopupElement.fetchAttachments].
 */
public class AttachmentsPopupElement internal constructor(
    private val coreAttachmentsPopupElement: CoreAttachmentsPopupElement
) : PopupElement(coreAttachmentsPopupElement) {

    /**
     * Creates an attachments popup element.
     *
     * @param displayType the [PopupAttachmentsDisplayType] that determines how attachments will be displayed
     * in the popup. Defaults to [PopupAttachmentsDisplayType.Auto].
     */
    public constructor(
        displayType: PopupAttachmentsDisplayType = PopupAttachmentsDisplayType.Auto
    ) : this(CoreAttachmentsPopupElement(displayType.corePopupAttachmentsDisplayType))

    /**
     * Fetches the attachments for this popup element.
     *
     * @return [Result] object containing nothing on success or the error if one occurred.
     * @see [attachments]
     */
    public suspend fun fetchAttachments(): Result<Unit> {
        // runCatching also catches CancellationException, so the check below is what keeps
        // coroutine cancellation from being reported as an ordinary failed Result.
        val result = runCatching<Unit> {
            // If the conversion yields null, `!!` throws NullPointerException inside runCatching,
            // so the caller gets a failed Result rather than an uncaught exception.
            CoreTaskWrapper.Factory.convertToPublic(coreAttachmentsPopupElement.fetchAttachmentsAsync())!!.await()
        }
        // Cancellation is propagated instead of being wrapped in the result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The attachments for this element.
     *
     * Call [fetchAttachments] to retrieve them.
     */
    public val attachments: List<PopupAttachment>
        get() = coreAttachmentsPopupElement.attachments.convertToPublic()

    /** The description of the attachment element. */
    public var description: String
        get() = coreAttachmentsPopupElement.description
        set(value) {
            coreAttachmentsPopupElement.description = value
        }

    /** The display type of the attachment element. */
    public var displayType: PopupAttachmentsDisplayType
        get() = PopupAttachmentsDisplayType.Factory.convertToPublic(coreAttachmentsPopupElement.displayType)
        set(value) {
            // Only the core value is stored; the getter converts back on every read, so it always
            // reflects the core element's current display type.
            coreAttachmentsPopupElement.displayType = value.corePopupAttachmentsDisplayType
        }

    /** The title of the attachment element. */
    public var title: String
        get() = coreAttachmentsPopupElement.title
        set(value) {
            coreAttachmentsPopupElement.title = value
        }

    /**
     * Builds the public wrapper around an existing core element through the internal constructor,
     * without creating a new core object.
     */
    internal object Factory : WrappingFactory<CoreAttachmentsPopupElement, AttachmentsPopupElement>(
        ::AttachmentsPopupElement
    )
}
