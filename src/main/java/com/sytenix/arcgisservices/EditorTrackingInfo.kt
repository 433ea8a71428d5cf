package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreEditorTrackingInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The EditorTrackingInfo class provides information of the editor tracking capability if supported.
 */
public class EditorTrackingInfo internal constructor(
    internal val coreEditorTrackingInfo: CoreEditorTrackingInfo
) {

    /**
     * Wraps a CoreEditorTrackingInfo through the constructor reference. Each flag below is read
     * from the core object on every access and is not stored, so a read always reports the core
     * object's current value.
     */
    public object Factory : WrappingFactory<CoreEditorTrackingInfo, EditorTrackingInfo>(
        ::EditorTrackingInfo
    )

    /**
     * Whether anonymous users are allowed to delete records.
     */
    public val allowAnonymousToDelete: Boolean
        get() = coreEditorTrackingInfo.allowAnonymousToDelete

    /**
     * Whether anonymous users are allowed to update records.
     */
    public val allowAnonymousToUpdate: Boolean
        get() = coreEditorTrackingInfo.allowAnonymousToUpdate

    /**
     * Whether others are allowed to delete records.
     */
    public val allowOthersToDelete: Boolean
        get() = coreEditorTrackingInfo.allowOthersToDelete

    /**
     * Whether others are allowed to update records.
     */
    public val allowOthersToUpdate: Boolean
        get() = coreEditorTrackingInfo.allowOthersToUpdate

    /**
     * Whether editor tracking is enabled.
     */
    public val editorTrackingEnabled: Boolean
        get() = coreEditorTrackingInfo.editorTrackingEnabled

    /**
     * Whether ownership-based access control is enabled.
     */
    public val ownershipBasedAccessControlEnabled: Boolean
        get() = coreEditorTrackingInfo.ownershipBasedAccessControlEnabled

}
