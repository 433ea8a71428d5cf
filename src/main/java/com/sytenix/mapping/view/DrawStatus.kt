package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDrawStatus

/**
 * Represents the status of a GeoView drawing loop.
 */
public sealed class DrawStatus(
    internal val coreDrawStatus: CoreDrawStatus,
) {
    /**
     * Indicates that the GeoView is currently drawing.
     */
    public object InProgress : DrawStatus(CoreDrawStatus.INPROGRESS)

    /**
     * Indicates that the GeoView has finished drawing.
     */
    public object Completed : DrawStatus(CoreDrawStatus.COMPLETED)

    internal object Factory {
        fun convertToPublic(coreDrawStatus: CoreDrawStatus): DrawStatus {
            // There is no else branch, so every CoreDrawStatus value must be listed. A new core
            // value stops compilation until it is mapped here.
            return when(coreDrawStatus) {
                CoreDrawStatus.COMPLETED -> Completed
                CoreDrawStatus.INPROGRESS -> InProgress
            }
        }
    }
}
