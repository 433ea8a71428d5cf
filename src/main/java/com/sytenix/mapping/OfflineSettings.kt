package com.sytenix.mapping

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineSettings
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.geodatabase.AttachmentSyncDirection
import com.sytenix.tasks.offlinemaptask.ReturnLayerAttachmentOption

/**
 * Contains the settings used in an OfflineMapTask generation: the attachment synchronization direction,
 * the reference basemap filename, whether only schemas are returned for editable layers, and the option
 * for returning attachments.
 */
public class OfflineSettings internal constructor(internal val coreOfflineSettings: CoreOfflineSettings) {

    /**
     * Gets specification on how attachment synchronization will work.
     */
    public val attachmentSyncDirection: AttachmentSyncDirection
        get() = AttachmentSyncDirection.Factory.convertToPublic(coreOfflineSettings.attachmentSyncDirection)

    /**
     * Gets the list of online layers.
     */
    public val onlineLayers: List<Layer>
        get() = coreOfflineSettings.onlineLayers.convertToPublic()

    /**
     * Gets the list of online tables.
     */
    public val onlineTables: List<ServiceFeatureTable>
        get() = coreOfflineSettings.onlineTables.convertToPublic()

    /**
     * Gets the filename for offline reference basemap.
     */
    public val referenceBasemapFilename: String
        get() = coreOfflineSettings.referenceBasemapFilename

    /**
     * Gets the option for retrieving attachments.
     */
    public val returnLayerAttachmentOption: ReturnLayerAttachmentOption
        get() = ReturnLayerAttachmentOption.Factory.convertToPublic(coreOfflineSettings.returnLayerAttachmentOption)

    /**
     * Gets whether only the schemas will be returned for editable layers.
     */
    public val returnSchemaOnlyForEditableLayers: Boolean
        get() = coreOfflineSettings.returnSchemaOnlyForEditableLayers

    /**
     * Contains helper methods for generating a OfflineSettings from an existing internal instance of
     * CoreOfflineSettings wrapped in native memory.
     */
    public object Factory : WrappingFactory<CoreOfflineSettings, OfflineSettings>(::OfflineSettings)
}
