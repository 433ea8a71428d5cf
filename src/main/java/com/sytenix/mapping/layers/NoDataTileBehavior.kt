package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreNoDataTileBehavior

/**
 * Defines tile behavior when a requested tile is not available.
 */
public sealed class NoDataTileBehavior(internal val coreNoDataTileBehavior: CoreNoDataTileBehavior) {

    /**
     * Displays the portion of the parent tile that covers the requested tile.
     */
    public object UpSample : NoDataTileBehavior(CoreNoDataTileBehavior.UPSAMPLE)

    /**
     * Displays a blank tile.
     */
    public object Blank : NoDataTileBehavior(CoreNoDataTileBehavior.BLANK)

    /**
     * Does not impose override behavior, and will display the default.
     */
    public object Show : NoDataTileBehavior(CoreNoDataTileBehavior.SHOW)

    /**
     * The status is unknown.
     */
    public object Unknown : NoDataTileBehavior(CoreNoDataTileBehavior.UNKNOWN)

    internal object Factory {

        /**
         * Each core constant maps to one shared object, so every call returns the same instance
         * and identity comparison works.
         */
        fun convertToPublic(coreNoDataTileBehavior: CoreNoDataTileBehavior): NoDataTileBehavior {
            // With no else branch, this when must list every core constant to compile, so a new
            // core value needs a case here.
            return when (coreNoDataTileBehavior) {
                CoreNoDataTileBehavior.UPSAMPLE -> UpSample
                CoreNoDataTileBehavior.BLANK -> Blank
                CoreNoDataTileBehavior.SHOW -> Show
                CoreNoDataTileBehavior.UNKNOWN -> Unknown
            }
        }
    }
}
