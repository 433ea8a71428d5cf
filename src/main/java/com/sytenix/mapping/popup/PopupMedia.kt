package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMedia
import com.sytenix.internal.wrapping.WrappingFactory

/**A class that configures media content of a popup.*/
public class PopupMedia internal constructor(
    internal val corePopupMedia: CorePopupMedia
) {
    /**A caption for the media.*/
    public var caption: String
        get() = corePopupMedia.caption
        set(value) { corePopupMedia.caption = value }

    /**The image refresh interval.*/
    public var imageRefreshInterval: Long
        get() = corePopupMedia.imageRefreshInterval
        set(value) { corePopupMedia.imageRefreshInterval = value }

    /**A title for the media.*/
    public var title: String
        get() = corePopupMedia.title
        set(value) { corePopupMedia.title = value }

    /**The type of field content.*/
    public var type: PopupMediaType
        get() = PopupMediaType.Factory.convertToPublic(corePopupMedia.type)
        set(value) { corePopupMedia.type = value.corePopupMediaType }

    /**
     * Same caching rule as PopupField.format: the wrapper is built from the core value on the
     * first read and reused after that.
     */
    private var _value: PopupMediaValue? = null
    /**Field content to be displayed in a popup.*/
    public var value: PopupMediaValue?
        get() {
            // The core is consulted only while the cache is null, so a null core value is fetched
            // again on each read.
            if (_value == null) {
                _value = PopupMediaValue.Factory.convertToPublic(corePopupMedia.value)
            }
            return _value
        }
        set(value) {
            // Keeps the cache and the core in step; assigning null clears both.
            _value = value
            corePopupMedia.value = value?.corePopupMediaValue
        }

    /**Creates an instance of this class.*/
    public constructor() : this(CorePopupMedia())

    internal object Factory : WrappingFactory<CorePopupMedia, PopupMedia>(::PopupMedia)
}
