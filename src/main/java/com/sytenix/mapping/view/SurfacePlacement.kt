package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSurfacePlacement

/** Surface placement modes for [Graphic] in scenes.
 *
 * @see [Graphic](sytenix.mapping.symbology.Graphic)
 * @see [GraphicsOverlayRenderingMode]
 */
public sealed class SurfacePlacement private constructor(
    internal val coreSurfacePlacement: CoreSurfacePlacement,
) {
    /** 2D graphics draped to terrain.
     *
     * The graphic is draped onto the terrain surface. 2D symbols
     * automatically drape flat onto triangles in the terrain data set.
     * Markers face the viewer. This surface placement produces the best
     * performance while drawing large numbers of graphics. */
    public object DrapedBillboarded: SurfacePlacement(
        CoreSurfacePlacement.DRAPEDBILLBOARDED
    )

    /** The graphic is placed at the z-value specified by its associated
     * [Point]. Any terrain surface data set is ignored. Only point
     * geometries are supported. */
    public object Absolute: SurfacePlacement(
        CoreSurfacePlacement.ABSOLUTE
    )

    /** The graphic's elevation is relative to the ground surface. */
    public object Relative: SurfacePlacement(
        CoreSurfacePlacement.RELATIVE
    )

    /** The graphic's elevation is with respect to the scene.
     *
     * The elevation of the scene is the combination of the surface and the
     * offline cache, if present. */
    public object RelativeToScene: SurfacePlacement(
        CoreSurfacePlacement.RELATIVETOSCENE
    )

    /** The graphic is projected onto the terrain surface as a flat shape.
     *
     * The symbology is also draped onto the terrain data set. This might
     * produce sub-optimal performance compared to [SurfacePlacement.DrapedBillboarded]
     * when rendering a large number of graphics because the shape
     * requires additional, expensive calculations to tessellate the shape to
     * match the tessellation of the underlying terrain. If your graphics need
     * to be animated by adjusting the position of existing points, consider
     * using [SurfacePlacement.DrapedBillboarded]. This mode does support
     * disconnected geometry graphics. */
    public object DrapedFlat: SurfacePlacement(
        CoreSurfacePlacement.DRAPEDFLAT
    )

    /**
     * Converts a core placement to its singleton. The reverse direction is the
     * coreSurfacePlacement field each object carries, so the two must stay one-to-one.
     */
    internal object Factory{
        fun convertToPublic(coreSurfacePlacement: CoreSurfacePlacement): SurfacePlacement{
            // There is no else branch, so every core placement must be listed. A new core value
            // fails compilation here instead of falling through to a default placement.
            return when(coreSurfacePlacement){
                // Core names are flattened, so match each entry to the object built with the same
                // core value above. For example, RELATIVETOSCENE goes to RelativeToScene, not
                // Relative.
                CoreSurfacePlacement.DRAPEDBILLBOARDED -> DrapedBillboarded
                CoreSurfacePlacement.ABSOLUTE -> Absolute
                CoreSurfacePlacement.RELATIVE -> Relative
                CoreSurfacePlacement.RELATIVETOSCENE -> RelativeToScene
                CoreSurfacePlacement.DRAPEDFLAT -> DrapedFlat
            }
        }
    }
}
