package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOfflineMapSyncParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geodatabase.SyncDirection

/**
 * Describes the configurable parameters for sending back the changes made at the runtime to the feature service of the web map.
 *
 * @property rollbackOnFailure true if sync should be rolled back on failure, otherwise false.
 * @property syncDirection direction of the sync operation.
 */
public class OfflineMapSyncParameters internal constructor(
    internal val coreOfflineMapSyncParameters: CoreOfflineMapSyncParameters
) {
    /**
     * Creates an Offline Map Sync Parameters with the default parameters.
     */
    public constructor() : this(
        CoreOfflineMapSyncParameters()
    )

    /**
     * A Boolean indicating whether the offline changes should be kept after being synchronized successfully.
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreOfflineMapSyncParameters.keepGeodatabaseDeltas
        set(value) {
            // Every property reads and writes the core object directly. This wrapper keeps no
            // copy, so a read always shows the core's current value, including changes made
            // through another wrapper of the same core object.
            coreOfflineMapSyncParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Defines how to handle scheduled updates for an offline package.
     */
    public var preplannedScheduledUpdatesOption: PreplannedScheduledUpdatesOption
        get() = PreplannedScheduledUpdatesOption.Factory.convertToPublic(coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption)
        set(value) {
            // Only the core value of the option is stored. The getter builds the public value
            // again on each read.
            coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption =
                value.corePreplannedScheduledUpdatesOption
        }

    /**
     * A Boolean indicating whether a synchronization should be rolled back if it is not fully successful.
     */
    public var rollbackOnFailure: Boolean
        get() = coreOfflineMapSyncParameters.rollbackOnFailure
        set(value) {
            coreOfflineMapSyncParameters.rollbackOnFailure = value
        }

    /**
     * The direction to synchronize data.
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreOfflineMapSyncParameters.syncDirection)
        set(value) {
            coreOfflineMapSyncParameters.syncDirection = value.coreSyncDirection
        }

    /**
     * This wraps an existing core object, such as the one behind OfflineMapSyncJob.parameters. The
     * public no-argument constructor creates a fresh core object with default values instead.
     */
    internal object Factory :
        WrappingFactory<CoreOfflineMapSyncParameters, OfflineMapSyncParameters>(::OfflineMapSyncParameters)
}

/**
 * The element is built from the core parameters, so it carries every value set through this
 * wrapper.
 */
internal val OfflineMapSyncParameters.coreElementForOfflineMapSyncParameters: CoreElement
    get() = CoreElement.fromOfflineMapSyncParameters(coreOfflineMapSyncParameters)
