package com.sytenix.mapping.view

/**
 * GeometryEditorDragEndEvent contains information about the event that is generated when a
 * geometry editor drag ends.
 *
 * @param screenCoordinate The GeometryEditorDragEndEvent's screen coordinate.
 */
public data class GeometryEditorDragEndEvent(public val screenCoordinate: DoubleXY)
