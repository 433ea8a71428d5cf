package com.sytenix.mapping.view

/**
 * GeometryEditorDragMoveEvent contains information about an event that is generated when a
 * geometry editor drag moves.
 *
 * @param screenCoordinate The GeometryEditorDragMoveEvent's screen coordinate.
 */
public data class GeometryEditorDragMoveEvent(public val screenCoordinate: DoubleXY)
