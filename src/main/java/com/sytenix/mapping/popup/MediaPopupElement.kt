package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows media.
 *
 * The media of this element are held in the [media list][media].
 */
public class MediaPopupElement internal constructor(
    private val coreMediaPopupElement: CoreMediaPopupElement
) : PopupElement(coreMediaPopupElement) {

    /**
     * Created on first read of media and reused afterwards, so every caller gets the same list
     * instance.
     */
    private var _media: MutableListImpl<PopupMedia>? = null

    /**
     * Creates a media popup element.
     *
     * @param media the media to show in the list view of this popup element.
     */
    public constructor(
        media: Iterable<PopupMedia> = emptyList()
    ) : this(CoreMediaPopupElement(media.createCoreArray(CoreElementType.POPUPMEDIA)))

    /** The list of media in this popup element. */
    public val media: MutableList<PopupMedia>
        get() = _media ?: coreMediaPopupElement.media.convertToPublic<PopupMedia>().also {
            // Cached on first access; because media is a val, changes are made to this list in
            // place rather than by assigning a new one.
            _media = it
        }

    /** The description of the popup element. */
    public var description: String
        get() = coreMediaPopupElement.description
        set(value) {
            coreMediaPopupElement.description = value
        }

    /** The title of the popup element. */
    public var title: String
        get() = coreMediaPopupElement.title
        set(value) {
            coreMediaPopupElement.title = value
        }

    /**
     * Builds the public wrapper around an existing core element, leaving the media list cache
     * empty until first read.
     */
    internal object Factory : WrappingFactory<CoreMediaPopupElement, MediaPopupElement>(
        ::MediaPopupElement
    )
}
