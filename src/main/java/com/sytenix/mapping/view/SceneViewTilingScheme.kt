package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneViewTilingScheme

/**
 * Represents tiling schemes used by SceneView.
 */
public sealed class SceneViewTilingScheme private constructor(
    internal val coreSceneViewTilingScheme: CoreSceneViewTilingScheme,
) {
    /**
     * Global tiling scheme which splits the world into two root tiles.
     */
    public object Geographic: SceneViewTilingScheme(
        CoreSceneViewTilingScheme.GEOGRAPHIC
    )

    /**
     * Global Web Mercator tiling scheme which splits the world into one root
     * tile square.
     */
    public object WebMercator: SceneViewTilingScheme(
        CoreSceneViewTilingScheme.WEBMERCATOR
    )

    internal object Factory{
        fun convertToPublic(coreSceneViewTilingScheme: CoreSceneViewTilingScheme): SceneViewTilingScheme{
            // This covers both core schemes with no else branch. Each call returns the shared
            // Geographic or WebMercator object, never a new instance, so identity comparison
            // holds.
            return when(coreSceneViewTilingScheme){
                CoreSceneViewTilingScheme.GEOGRAPHIC -> Geographic
                CoreSceneViewTilingScheme.WEBMERCATOR -> WebMercator
            }
        }
    }
}
