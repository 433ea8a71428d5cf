package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentsDisplayType

/**
 * Defines the mode that should be used when displaying a [PopupAttachment].
 */
public sealed class PopupAttachmentsDisplayType(
    internal val corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType
) {
    /**
     * List of links of attachment file names, if enabled will open the attachment in external
     * application. For example images will open in the operating systems default image viewer.
     */
    public object List : PopupAttachmentsDisplayType(CorePopupAttachmentsDisplayType.LIST)
    
    /**
     * Show a preview of the attachment image inline. If the image cannot be previewed or the
     * attachment is not an image, it will show a link to open an external application.
     */
    public object Preview : PopupAttachmentsDisplayType(CorePopupAttachmentsDisplayType.PREVIEW)
    
    /**
     * Instructs the client to decide the best way to present attached files or images inside the popup.
     */
    public object Auto : PopupAttachmentsDisplayType(CorePopupAttachmentsDisplayType.AUTO)
    
    /**
     * Converts a core display type into its singleton object. The reverse direction is
     * corePopupAttachmentsDisplayType on each object.
     */
    public object Factory {
        /**
         * With no else branch, each core value must have a case, so a new core value needs a
         * matching object and a case here.
         */
        public fun convertToPublic(corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType): PopupAttachmentsDisplayType =
            when (corePopupAttachmentsDisplayType) {
                // Inside this class, List resolves to the nested object, not to
                // kotlin.collections.List.
                CorePopupAttachmentsDisplayType.LIST -> List
                CorePopupAttachmentsDisplayType.PREVIEW -> Preview
                CorePopupAttachmentsDisplayType.AUTO -> Auto
            }
    }
}
