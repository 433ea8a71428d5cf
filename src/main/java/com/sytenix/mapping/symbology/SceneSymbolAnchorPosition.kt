package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSceneSymbolAnchorPosition

/**
 * Enum value for choosing where a symbol should be anchored (position placed relative to
 * location).
 *
 */
public sealed class SceneSymbolAnchorPosition private constructor(internal val coreSceneSymbolAnchorPosition: CoreSceneSymbolAnchorPosition){

    /**
     * The anchor position is set to the top.
     */
    public object Top: SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.TOP)

    /**
     * The anchor position is set to the bottom.
     */
    public object Bottom: SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.BOTTOM)

    /**
     * The anchor position is set to the center.
     */
    public object Center: SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.CENTER)

    /**
     * The anchor position is set to the origin.
     */
    public object Origin: SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.ORIGIN)

    /**
     * @suppress
     */
    internal object Factory {
        /**
         * Each core anchor value maps one-to-one to a singleton object. The when has no else
         * branch, so it must list every CoreSceneSymbolAnchorPosition value, and a missing case is
         * a compile error rather than a runtime fallback.
         */
        fun convertToPublic(coreSceneSymbolAnchorPosition: CoreSceneSymbolAnchorPosition): SceneSymbolAnchorPosition {
            return when (coreSceneSymbolAnchorPosition) {
                CoreSceneSymbolAnchorPosition.TOP -> Top
                CoreSceneSymbolAnchorPosition.BOTTOM -> Bottom
                CoreSceneSymbolAnchorPosition.CENTER -> Center
                CoreSceneSymbolAnchorPosition.ORIGIN -> Origin
            }
        }
    }
}
