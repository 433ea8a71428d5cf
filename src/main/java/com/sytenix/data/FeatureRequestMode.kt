package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureRequestMode

/**
 * An object describing how features are requested from feature collections and feature layers.
 */
public sealed class FeatureRequestMode(internal val coreFeatureRequestMode: CoreFeatureRequestMode) {

    /**
     * Features are not requested from the server.
     *
     * This mode is useful to allow you to manually request features and set them manually via the feature collection or
     * feature layer.
     */
    public object Undefined : FeatureRequestMode(CoreFeatureRequestMode.UNDEFINED)

    /**
     * Fetch features as needed (for example, as they become visible in a viewpoint), and cache them on the device.
     * Future requests for features that are already cached will pull them directly from the cache.
     */
    public object OnInteractionCache : FeatureRequestMode(CoreFeatureRequestMode.ONINTERACTIONCACHE)

    /**
     * Fetch features as needed (for example, as they become visible in a viewpoint), but don't cache them on the device.
     * Future requests for features not in the cache will still be fetched from the server.
     */
    public object OnInteractionNoCache : FeatureRequestMode(CoreFeatureRequestMode.ONINTERACTIONNOCACHE)

    /**
     * Fetch features only when explicitly requested by the user.
     * Load a table or populate a feature layer from a service, leaving the geodatabase empty and waiting for user input.
     * Once a [Geodatabase] is loaded, use the methods on [Geodatabase] to populate tables or feature layers
     * with features from geodatabase features.
     */
    public object ManualCache : FeatureRequestMode(CoreFeatureRequestMode.MANUALCACHE)

    /**
     * Maps core request modes back to the shared singleton objects, so callers can compare modes
     * by identity or in a when.
     */
    internal object Factory {
        /**
         * This when has no else branch, so it must list every CoreFeatureRequestMode value. A new
         * core value will not compile until a case is added here.
         */
        fun convertToPublic(coreFeatureRequestMode: CoreFeatureRequestMode) = when (coreFeatureRequestMode) {
            CoreFeatureRequestMode.UNDEFINED -> Undefined
            CoreFeatureRequestMode.ONINTERACTIONCACHE -> OnInteractionCache
            CoreFeatureRequestMode.ONINTERACTIONNOCACHE -> OnInteractionNoCache
            CoreFeatureRequestMode.MANUALCACHE -> ManualCache
        }
    }
}
