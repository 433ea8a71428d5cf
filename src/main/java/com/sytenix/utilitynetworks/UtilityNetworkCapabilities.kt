package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The capabilities of a utility network.
 */
public class UtilityNetworkCapabilities internal constructor(
    internal val coreUtilityNetworkCapabilities: CoreUtilityNetworkCapabilities) {

    /**
     * Whether utility association queries is supported.
     */
    public val supportsQueryAssociations: Boolean
        get() = coreUtilityNetworkCapabilities.supportsQueryAssociations

    /**
     * Whether traces are supported.
     */
    public val supportsTrace: Boolean
        get() = coreUtilityNetworkCapabilities.supportsTrace

    /**
     * Wraps a core capabilities object. Both properties read the core object on every call, so
     * nothing is cached here.
     */
    public object Factory :
        WrappingFactory<CoreUtilityNetworkCapabilities, UtilityNetworkCapabilities>(::UtilityNetworkCapabilities)
}
