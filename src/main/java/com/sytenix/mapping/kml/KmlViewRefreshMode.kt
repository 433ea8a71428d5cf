package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewRefreshMode

/** KML view refresh modes. This controls how the document is refreshed after the camera stops moving.
 *
 * Representation of the KMLViewRefreshMode class in ArcGIS Maps SDK for Android. */
sealed class KmlViewRefreshMode private constructor(internal val coreKmlViewRefreshMode: CoreKMLViewRefreshMode) {

    /**
     * Do not refresh based on the view. Note: Content may still be refreshed based on other factors, such as timed network fetches.
     */
    object Never : KmlViewRefreshMode(CoreKMLViewRefreshMode.NEVER)

    /**
     * Refreshes automatically every time the view stops moving.
     */
    object OnStop : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONSTOP)

    /**
     * Refreshes only when a refresh is requested.
     */
    object OnRequest : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREQUEST)

    /**
     * Refreshes every time a view enters a KML region.
     */
    object OnRegion : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREGION)

    /**
     * Returns the shared singleton for each core mode, so results can be compared by identity. The
     * when has no else branch, so a new core constant stops this from compiling until a public
     * object is added and mapped.
     */
    object Factory {
        fun convertToPublic(coreKmlViewRefreshMode: CoreKMLViewRefreshMode): KmlViewRefreshMode {
            return when (coreKmlViewRefreshMode) {
                CoreKMLViewRefreshMode.NEVER -> Never
                CoreKMLViewRefreshMode.ONSTOP -> OnStop
                CoreKMLViewRefreshMode.ONREQUEST -> OnRequest
                CoreKMLViewRefreshMode.ONREGION -> OnRegion
            }
        }
    }
}
