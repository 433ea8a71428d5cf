package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreOwnershipBasedAccessControlInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides information on ownership based access control of a layer or table.
 */
public class OwnershipBasedAccessControlInfo internal constructor(
    internal val coreOwnershipBasedAccessControlInfo: CoreOwnershipBasedAccessControlInfo
) {
    /** True if anonymous users can delete features. */
    public val allowAnonymousToDelete: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToDelete

    /** True if anonymous users can update features. */
    public val allowAnonymousToUpdate: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToUpdate

    /** True if authenticated users can delete other's features. */
    public val allowOthersToDelete: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToDelete

    /** True if authenticated users can query other's features. */
    public val allowOthersToQuery: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToQuery

    /** True if authenticated users can update other's features. */
    public val allowOthersToUpdate: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToUpdate

    /**
     * Wraps an existing core object through the internal constructor. Every flag is read from that
     * core object on each access, so the wrapper keeps no state besides its reference.
     */
    internal object Factory : WrappingFactory<CoreOwnershipBasedAccessControlInfo, OwnershipBasedAccessControlInfo>(
        ::OwnershipBasedAccessControlInfo
    )
}
