package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLabelingPlacement

/**
 * The label placement setting of a service. When the label placement setting is Automatic, the map decides the
 * best label placement based on the symbols. Some labels, like polylines and polygons, are only able to place
 * labels along the line or within the polygon, respectively.
 */
public sealed class LabelingPlacement private constructor(
    internal val coreLabelingPlacement: CoreLabelingPlacement
) {

    /**
     * The annotations are placed with the map's default algorithm.
     */
    public object Automatic : LabelingPlacement(CoreLabelingPlacement.AUTOMATIC)

    /**
     * The labeling is defined in an undefined manner.
     */
    public object Unknown : LabelingPlacement(CoreLabelingPlacement.UNKNOWN)

    /**
     * Line labels placed above and to the right of features.
     */
    public object LineAboveAfter : LabelingPlacement(CoreLabelingPlacement.LINEABOVEAFTER)

    /**
     * Line labels placed above features.
     */
    public object LineAboveAlong : LabelingPlacement(CoreLabelingPlacement.LINEABOVEALONG)

    /**
     * Line labels placed above and to the left of features.
     */
    public object LineAboveBefore : LabelingPlacement(CoreLabelingPlacement.LINEABOVEBEFORE)

    /**
     * Line labels placed above and to the right of the end points of features.
     */
    public object LineAboveEnd : LabelingPlacement(CoreLabelingPlacement.LINEABOVEEND)

    /**
     * Line labels placed above and to the left of the start points of features.
     */
    public object LineAboveStart : LabelingPlacement(CoreLabelingPlacement.LINEABOVESTART)

    /**
     * Line labels placed below and to the right of features.
     */
    public object LineBelowAfter : LabelingPlacement(CoreLabelingPlacement.LINEBELOWAFTER)

    /**
     * Line labels placed below features.
     */
    public object LineBelowAlong : LabelingPlacement(CoreLabelingPlacement.LINEBELOWALONG)

    /**
     * Line labels placed below and to the left of features.
     */
    public object LineBelowBefore : LabelingPlacement(CoreLabelingPlacement.LINEBELOWBEFORE)

    /**
     * Line labels placed below and to the right of end points of features.
     */
    public object LineBelowEnd : LabelingPlacement(CoreLabelingPlacement.LINEBELOWEND)

    /**
     * Line labels placed below and to the left of the start points of features.
     */
    public object LineBelowStart : LabelingPlacement(CoreLabelingPlacement.LINEBELOWSTART)

    /**
     * Line labels placed along and to the right of features.
     */
    public object LineCenterAfter : LabelingPlacement(CoreLabelingPlacement.LINECENTERAFTER)

    /**
     * Line labels placed along features.
     */
    public object LineCenterAlong : LabelingPlacement(CoreLabelingPlacement.LINECENTERALONG)

    /**
     * Line labels placed along and to the left of features.
     */
    public object LineCenterBefore : LabelingPlacement(CoreLabelingPlacement.LINECENTERBEFORE)

    /**
     * Line labels placed along and to the right of end points of features.
     */
    public object LineCenterEnd : LabelingPlacement(CoreLabelingPlacement.LINECENTEREND)

    /**
     * Line labels placed along and to the left of the start points of features.
     */
    public object LineCenterStart : LabelingPlacement(CoreLabelingPlacement.LINECENTERSTART)

    /**
     * Point labels placed above the features and centered.
     */
    public object PointAboveCenter : LabelingPlacement(CoreLabelingPlacement.POINTABOVECENTER)

    /**
     * Point labels placed above the features and to the left.
     */
    public object PointAboveLeft : LabelingPlacement(CoreLabelingPlacement.POINTABOVELEFT)

    /**
     * Point labels placed above the features and to the right.
     */
    public object PointAboveRight : LabelingPlacement(CoreLabelingPlacement.POINTABOVERIGHT)

    /**
     * Point labels placed below the features and centered.
     */
    public object PointBelowCenter : LabelingPlacement(CoreLabelingPlacement.POINTBELOWCENTER)

    /**
     * Point labels placed below the features and to the left.
     */
    public object PointBelowLeft : LabelingPlacement(CoreLabelingPlacement.POINTBELOWLEFT)

    /**
     * Point labels placed below the features and to the right.
     */
    public object PointBelowRight : LabelingPlacement(CoreLabelingPlacement.POINTBELOWRIGHT)

    /**
     * Point labels placed inside the features and centered vertically and horizontally.
     */
    public object PointCenterCenter : LabelingPlacement(CoreLabelingPlacement.POINTCENTERCENTER)

    /**
     * Point labels placed inside the features centered vertically and to the left.
     */
    public object PointCenterLeft : LabelingPlacement(CoreLabelingPlacement.POINTCENTERLEFT)

    /**
     * Point labels placed inside the features centered vertically and to the right.
     */
    public object PointCenterRight : LabelingPlacement(CoreLabelingPlacement.POINTCENTERRIGHT)

    /**
     * Polygon labels horizontal in view.
     */
    public object PolygonAlwaysHorizontal : LabelingPlacement(CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL)

    /**
     * The private constructor means these nested objects are the only instances. This factory is
     * the single path from a core value to one of them.
     */
    internal object Factory {
        // Exhaustive `when` with no `else` branch: a new CoreLabelingPlacement constant fails
        // compilation here until it is mapped, so no core value can fall through to a wrong
        // placement. Each branch returns the same singleton on every call.
        fun convertToPublic(coreLabelingPlacement: CoreLabelingPlacement): LabelingPlacement =
            when (coreLabelingPlacement) {
                // Branch order carries no meaning, because each core constant matches exactly one
                // branch. The cases are grouped by geometry (point, line, polygon) to make a
                // missing entry easy to spot.
                CoreLabelingPlacement.UNKNOWN -> Unknown
                CoreLabelingPlacement.POINTABOVECENTER -> PointAboveCenter
                CoreLabelingPlacement.POINTABOVELEFT -> PointAboveLeft
                CoreLabelingPlacement.POINTABOVERIGHT -> PointAboveRight

                // Point placements are a 3 by 3 grid, vertical position (Above, Below, Center) by
                // horizontal position (Center, Left, Right), giving nine objects.
                CoreLabelingPlacement.POINTBELOWCENTER -> PointBelowCenter
                CoreLabelingPlacement.POINTBELOWLEFT -> PointBelowLeft
                CoreLabelingPlacement.POINTBELOWRIGHT -> PointBelowRight

                CoreLabelingPlacement.POINTCENTERCENTER -> PointCenterCenter
                CoreLabelingPlacement.POINTCENTERLEFT -> PointCenterLeft
                CoreLabelingPlacement.POINTCENTERRIGHT -> PointCenterRight

                // Line placements are a 3 by 5 grid, vertical position (Above, Center, Below) by
                // position along the line (Along, After, Before, Start, End), giving fifteen
                // objects. Each group keeps the same order so the rows can be checked against each
                // other.
                CoreLabelingPlacement.LINEABOVEALONG -> LineAboveAlong
                CoreLabelingPlacement.LINEABOVEAFTER -> LineAboveAfter
                CoreLabelingPlacement.LINEABOVEBEFORE -> LineAboveBefore
                CoreLabelingPlacement.LINEABOVESTART -> LineAboveStart
                CoreLabelingPlacement.LINEABOVEEND -> LineAboveEnd

                CoreLabelingPlacement.LINECENTERALONG -> LineCenterAlong
                CoreLabelingPlacement.LINECENTERAFTER -> LineCenterAfter
                CoreLabelingPlacement.LINECENTERBEFORE -> LineCenterBefore
                CoreLabelingPlacement.LINECENTERSTART -> LineCenterStart
                CoreLabelingPlacement.LINECENTEREND -> LineCenterEnd

                CoreLabelingPlacement.LINEBELOWALONG -> LineBelowAlong
                CoreLabelingPlacement.LINEBELOWAFTER -> LineBelowAfter
                CoreLabelingPlacement.LINEBELOWBEFORE -> LineBelowBefore
                CoreLabelingPlacement.LINEBELOWSTART -> LineBelowStart
                CoreLabelingPlacement.LINEBELOWEND -> LineBelowEnd

                // Polygon has a single placement, while Automatic and Unknown apply to any
                // geometry. That makes 27 objects in total, and every one must appear exactly once
                // in this `when`.
                CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL -> PolygonAlwaysHorizontal

                CoreLabelingPlacement.AUTOMATIC -> Automatic
            }
    }
}
