package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreAttachmentSyncDirection

/**
 * Defines the direction to synchronize attachments in a geodatabase.
 */
public sealed class AttachmentSyncDirection(internal val coreAttachmentSyncDirection: CoreAttachmentSyncDirection) {

    /**
     * A singular geodatabase synchronization direction. Attachment changes will not be synchronized by this task.
     */
    public object None : AttachmentSyncDirection(CoreAttachmentSyncDirection.NONE)

    /**
     * A singular geodatabase synchronization direction. Attachment changes will be uploaded to the feature service.
     */
    public object Upload : AttachmentSyncDirection(CoreAttachmentSyncDirection.UPLOAD)

    /**
     * A singular geodatabase synchronization direction. Attachment changes will be uploaded from the local geodatabase
     * to the feature service, and attachment changes in the feature service will be downloaded to the local
     * geodatabase.
     */
    public object Bidirectional : AttachmentSyncDirection(CoreAttachmentSyncDirection.BIDIRECTIONAL)

    /**
     * This object contains factory methods that enable conversion from internal attachment sync
     * directions to public attachment sync directions
     */
    internal object Factory {

        /**
         * This function serves to convert internal attachment sync direction to public attachment sync direction
         */
        fun convertToPublic(coreAttachmentSyncDirection: CoreAttachmentSyncDirection): AttachmentSyncDirection =
            when (coreAttachmentSyncDirection) {
                // Each core value maps to its singleton object, so converting the same value twice
                // gives the identical instance. The `when` has no else branch and is used as an
                // expression, so any new core value must be mapped here before this compiles.
                CoreAttachmentSyncDirection.NONE -> None
                CoreAttachmentSyncDirection.UPLOAD -> Upload
                CoreAttachmentSyncDirection.BIDIRECTIONAL -> Bidirectional
            }
    }
}
