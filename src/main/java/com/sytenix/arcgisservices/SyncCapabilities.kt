package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreSyncCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about which sync capabilities a service supports.
 */
public class SyncCapabilities internal constructor(
    internal val coreSyncCapabilities: CoreSyncCapabilities
) {
    /**
     * Read-only view with no setters and no caching: every flag is read live from the core object
     * on each access. The three sync-model flags (geodatabase, layer, none) are read
     * independently, and nothing here makes them exclusive, so more than one, or none, may be
     * true. Check each flag separately rather than inferring one from another.
     */
    public object Factory : WrappingFactory<CoreSyncCapabilities, SyncCapabilities>(::SyncCapabilities)

    /**
     * Indicates whether a service supports annotations.
     */
    public val supportsAnnotations: Boolean
        get() = coreSyncCapabilities.supportsAnnotations

    /**
     * Indicates whether a service supports synchronizing asynchronously.
     */
    public val supportsAsync: Boolean
        get() = coreSyncCapabilities.supportsAsync

    /**
     * Indicates whether a service supports a sync direction for attachments.
     */
    public val supportsAttachmentsSyncDirection: Boolean
        get() = coreSyncCapabilities.supportsAttachmentsSyncDirection

    /**
     * Indicates whether a service supports contingent values.
     */
    public val supportsContingentValues: Boolean
        get() = coreSyncCapabilities.supportsContingentValues

    /**
     * Indicates whether a service supports dimensions.
     */
    public val supportsDimensions: Boolean
        get() = coreSyncCapabilities.supportsDimensions

    /**
     * Indicates whether a service supports registering existing data.
     */
    public val supportsRegisteringExistingData: Boolean
        get() = coreSyncCapabilities.supportsRegisteringExistingData

    /**
     * Indicates whether a service supports rollback on sync failure.
     */
    public val supportsRollbackOnFailure: Boolean
        get() = coreSyncCapabilities.supportsRollbackOnFailure

    /**
     * Indicates whether a service supports control of sync direction.
     */
    public val supportsSyncDirectionControl: Boolean
        get() = coreSyncCapabilities.supportsSyncDirectionControl

    /**
     * Indicates whether a service supports the geodatabase synchronization model.
     */
    public val supportsSyncModelGeodatabase: Boolean
        get() = coreSyncCapabilities.supportsSyncModelGeodatabase

    /**
     * Indicates whether a service supports the layer synchronization model.
     */
    public val supportsSyncModelLayer: Boolean
        get() = coreSyncCapabilities.supportsSyncModelLayer

    /**
     * Indicates whether a service supports the none synchronization model.
     */
    public val supportsSyncModelNone: Boolean
        get() = coreSyncCapabilities.supportsSyncModelNone

    /**
     * Indicates whether a service supports the utility network system.
     */
    public val supportsUtilityNetworkSystem: Boolean
        get() = coreSyncCapabilities.supportsUtilityNetworkSystem

    /**
     * Indicates whether a service supports utility network topology.
     */
    public val supportsUtilityNetworkTopology: Boolean
        get() = coreSyncCapabilities.supportsUtilityNetworkTopology
}
