package com.sytenix.data

import com.sytenix.internal.jni.CoreDrawingTool

/**
 * Identifiers to represent different drawing options available in the map for drawing
 * geometry.
 */
public sealed class DrawingTool(internal val coreDrawingTool: CoreDrawingTool) {

  /** Represents an unknown tool. */
  public object Unknown : DrawingTool(CoreDrawingTool.UNKNOWN)

  /** A polygon tool that completes the drawing automatically. */
  public object AutoCompletePolygon : DrawingTool(CoreDrawingTool.AUTOCOMPLETEPOLYGON)

  /** A circle. */
  public object Circle : DrawingTool(CoreDrawingTool.CIRCLE)

  /** An arrow pointing down. */
  public object DownArrow : DrawingTool(CoreDrawingTool.DOWNARROW)

  /** An ellipse. */
  public object Ellipse : DrawingTool(CoreDrawingTool.ELLIPSE)

  /** Freehand drawing. */
  public object FreeHand : DrawingTool(CoreDrawingTool.FREEHAND)

  /** An arrow pointing left. */
  public object LeftArrow : DrawingTool(CoreDrawingTool.LEFTARROW)

  /** An open line with two endpoints. */
  public object Line : DrawingTool(CoreDrawingTool.LINE)

  /** Indicates no tool is selected. */
  public object None : DrawingTool(CoreDrawingTool.NONE)

  /** A point. */
  public object Point : DrawingTool(CoreDrawingTool.POINT)

  /** A polygon. */
  public object Polygon : DrawingTool(CoreDrawingTool.POLYGON)

  /** A rectangle. */
  public object Rectangle : DrawingTool(CoreDrawingTool.RECTANGLE)

  /** An arrow pointing right. */
  public object RightArrow : DrawingTool(CoreDrawingTool.RIGHTARROW)

  /** Text. */
  public object Text : DrawingTool(CoreDrawingTool.TEXT)

  /** A triangle. */
  public object Triangle : DrawingTool(CoreDrawingTool.TRIANGLE)

  /** An arrow pointing up. */
  public object UpArrow : DrawingTool(CoreDrawingTool.UPARROW)

  internal object Factory {
    /**
     * Each core value maps to a single shared object, so equal tools are also the same instance.
     * The when has no else branch, so adding a core tool value stops compilation until a mapping
     * is added here.
     */
    fun convertToPublic(coreDrawingTool: CoreDrawingTool): DrawingTool {
        return when (coreDrawingTool) {
            CoreDrawingTool.UNKNOWN -> Unknown
            CoreDrawingTool.AUTOCOMPLETEPOLYGON -> AutoCompletePolygon
            CoreDrawingTool.CIRCLE -> Circle
            CoreDrawingTool.DOWNARROW -> DownArrow
            CoreDrawingTool.ELLIPSE -> Ellipse
            CoreDrawingTool.FREEHAND -> FreeHand
            CoreDrawingTool.LEFTARROW -> LeftArrow
            CoreDrawingTool.LINE -> Line
            // None means no tool is selected. It is kept separate from Unknown, which stands for a
            // tool the core reports without a known identity.
            CoreDrawingTool.NONE -> None
            CoreDrawingTool.POINT -> Point
            CoreDrawingTool.POLYGON -> Polygon
            CoreDrawingTool.RECTANGLE -> Rectangle
            CoreDrawingTool.RIGHTARROW -> RightArrow
            CoreDrawingTool.TEXT -> Text
            CoreDrawingTool.TRIANGLE -> Triangle
            CoreDrawingTool.UPARROW -> UpArrow
        }
    }
  }
}
