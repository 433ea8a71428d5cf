package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreReturnLayerAttachmentOption

/**
 * Provides control over which layers' attachments are included.
 */

public sealed class ReturnLayerAttachmentOption(
    internal val coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption
) {

    /**
     * Specifies that no layer attachments are included.
     */
    public object None : ReturnLayerAttachmentOption(
        CoreReturnLayerAttachmentOption.NONE
    )

    /**
     * Specifies that attachments from all layers are included.
     */
    public object AllLayers : ReturnLayerAttachmentOption(
        CoreReturnLayerAttachmentOption.ALLLAYERS
    )

    /**
     * Specifies that attachments for read-only layers are included.
     */
    public object ReadOnlyLayers : ReturnLayerAttachmentOption(
        CoreReturnLayerAttachmentOption.READONLYLAYERS
    )

    /**
     * Specifies that attachments for editable layers are included.
     */
    public object EditableLayers : ReturnLayerAttachmentOption(
        CoreReturnLayerAttachmentOption.EDITABLELAYERS
    )
    /**
     * Maps each core value back to its singleton object, so a converted option can be compared by
     * identity with None, AllLayers and the rest.
     */
    internal object Factory {

        /** Returns the [ReturnLayerAttachmentOption] matching the given [com.sytenix.internal.jni.CoreReturnLayerAttachmentOption] */
        fun convertToPublic(coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption) =
            when (coreReturnLayerAttachmentOption) {
                CoreReturnLayerAttachmentOption.NONE -> None
                CoreReturnLayerAttachmentOption.ALLLAYERS -> AllLayers
                CoreReturnLayerAttachmentOption.READONLYLAYERS -> ReadOnlyLayers
                CoreReturnLayerAttachmentOption.EDITABLELAYERS -> EditableLayers
            }
    }
}
