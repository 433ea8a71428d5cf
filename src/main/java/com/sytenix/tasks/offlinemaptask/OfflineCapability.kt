package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreOfflineCapability
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *  Provides information about the support for generating offline content for a map, map layer,
 *  or table.
 */
public class OfflineCapability(internal val coreOfflineCapability: CoreOfflineCapability) {

    /**
     * Holds a retrieved error from bindings.
     */
    private var _error: Throwable? = null

    /**
     * Whether or not the layer or table remains online after the offline map is generated.
     */
    public val remainsOnline: Boolean
        get() = coreOfflineCapability.getRemainsOnline()

    /**
     * The boolean value of whether or not the layer or table can be taken offline or not.
     * If `false`, the reason the layer or table cannot be taken offline can be found in
     * [OfflineCapability.error].
     */
    public val supportsOffline: Boolean
        get() = coreOfflineCapability.getSupportsOffline()

    /**
     * Holds an error when the layer or table cannot be taken offline,
     * null otherwise.
     *
     * @see [supportsOffline]
     */
    public val error: Throwable?
        get() = _error ?: coreOfflineCapability.error?.convertToPublic().also { _error = it }

    /**
     * Builds an OfflineCapability around an existing core object through the primary constructor.
     * Reads of remainsOnline and supportsOffline always go to that core object, while error is
     * converted once and then kept, unless it was null.
     */
    public object Factory :
        WrappingFactory<CoreOfflineCapability, OfflineCapability>(::OfflineCapability)
}
