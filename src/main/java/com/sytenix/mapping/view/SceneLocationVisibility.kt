package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLocationVisibility

/**
 * Provides information describing the visibility of a [Point] in a [SceneView].
 *
 * This allows visualizations to know why a location is not visible so they
 * can act
 * accordingly. For example [Callout]s may want to hide away below the ground to
 * avoid the appearance of an anchor point that is disconnected from any
 * geometry.
 * This can also be useful for elevation based graphics which may want to
 * adjust geometry to follow the ground when it is in view, but not otherwise.
 *
 * @see [SceneView.screenToBaseSurface]
 * @see [SceneView.baseSurfaceToScreen]
 * @see [GeoView.screenToLocation]
 * @see [GeoView.locationToScreen]
 */
public sealed class SceneLocationVisibility private constructor(
    internal val coreSceneLocationVisibility: CoreSceneLocationVisibility
) {
    /**
     * The location is visible.
     */
    public object Visible: SceneLocationVisibility(
        CoreSceneLocationVisibility.VISIBLE
    )

    /**
     * The location is hidden behind the base surface and/or layers drawn on the
     * base surface.
     */
    public object HiddenByBaseSurface: SceneLocationVisibility(
        CoreSceneLocationVisibility.HIDDENBYBASESURFACE
    )

    /**
     * The location is hidden behind the Earth.
     *
     * Applicable to [GlobeCamera] navigation.
     */
    public object HiddenByEarth: SceneLocationVisibility(
        CoreSceneLocationVisibility.HIDDENBYEARTH
    )

    /**
     * The location is hidden behind an object in the scene according to the
     * current elevation configuration.
     */
    public object HiddenByElevation: SceneLocationVisibility(
        CoreSceneLocationVisibility.HIDDENBYELEVATION
    )

    /**
     * The location is not on-screen.
     */
    public object NotOnScreen: SceneLocationVisibility(
        CoreSceneLocationVisibility.NOTONSCREEN
    )

    /**
     * Maps core values back to the public singletons. It is the inverse of each object's
     * coreSceneLocationVisibility, so a value sent to the core and returned compares equal to the
     * object it started as.
     */
    internal object Factory{
        fun convertToPublic(
            coreSceneLocationVisibility: CoreSceneLocationVisibility
        ): SceneLocationVisibility{
            // There is no else branch, so the when must cover every core value. Adding one to
            // CoreSceneLocationVisibility stops this from compiling until a matching object and
            // branch exist here.
            return when(coreSceneLocationVisibility) {
                CoreSceneLocationVisibility.VISIBLE -> Visible
                CoreSceneLocationVisibility.HIDDENBYBASESURFACE -> HiddenByBaseSurface
                CoreSceneLocationVisibility.HIDDENBYEARTH -> HiddenByEarth
                CoreSceneLocationVisibility.HIDDENBYELEVATION -> HiddenByElevation
                CoreSceneLocationVisibility.NOTONSCREEN -> NotOnScreen
            }
        }
    }
}
