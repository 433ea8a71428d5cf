package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentType

/**
 * Defines the types of [PopupAttachment]s that can appear in a [Popup].
 */
public sealed class PopupAttachmentType(
    internal val corePopupAttachmentType: CorePopupAttachmentType
) {
    /**
     * Applies to images such as GIFs, JPG, PNG files.
     */
    public object Image : PopupAttachmentType(CorePopupAttachmentType.IMAGE)

    /**
     * Applies to video files such as MPG and MPEG.
     */
    public object Video : PopupAttachmentType(CorePopupAttachmentType.VIDEO)

    /**
     * Applies to MS Word, PDFs, text files and MS Excel files.
     */
    public object Document : PopupAttachmentType(CorePopupAttachmentType.DOCUMENT)

    /**
     * For all other attachment types that are not document, image, or video.
     */
    public object Other : PopupAttachmentType(CorePopupAttachmentType.OTHER)

    /**
     * Maps a core value back to its singleton object, so results can be compared with == against
     * Image, Video and the others.
     */
    public object Factory {
        /**
         * The when has no else branch, so every core value needs its own case here.
         */
        public fun convertToPublic(corePopupAttachmentType: CorePopupAttachmentType): PopupAttachmentType =
            when (corePopupAttachmentType) {
                CorePopupAttachmentType.IMAGE -> Image
                // The reverse mapping is corePopupAttachmentType, held on each object.
                CorePopupAttachmentType.VIDEO -> Video
                CorePopupAttachmentType.DOCUMENT -> Document
                CorePopupAttachmentType.OTHER -> Other
            }
    }
}
