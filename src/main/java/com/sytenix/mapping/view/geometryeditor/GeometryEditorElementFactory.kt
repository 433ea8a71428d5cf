/*
 * Maps a core geometry editor element to its public subtype by reading the element's object type
 * and passing the cast object to that subtype's own factory. GeometryEditorElement.Factory extends
 * this class, so the editor's selectedElement flow converts its values here.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElement
import com.sytenix.internal.jni.CoreGeometryEditorElementType
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GeometryEditorElementFactory :
    ArcGISFactory<CoreGeometryEditorElement, GeometryEditorElement>() {

    /**
     * A null input yields a null objectType, which falls through to else and returns null, as does
     * any type not listed.
     */
    override fun convertToPublic(coreObject: CoreGeometryEditorElement?): GeometryEditorElement? =
        when (coreObject?.objectType) {
            // Each cast assumes objectType matches the core class; the !! throws if the subtype
            // factory returns null for this non-null object.
            CoreGeometryEditorElementType.GEOMETRYEDITORPART -> GeometryEditorPart.Factory.convertToPublic(coreObject as CoreGeometryEditorPart)!!
            CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> GeometryEditorGeometry.Factory.convertToPublic(
                coreObject as CoreGeometryEditorGeometry
            )!!

            CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> GeometryEditorVertex.Factory.convertToPublic(
                coreObject as CoreGeometryEditorVertex
            )!!

            CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> GeometryEditorMidVertex.Factory.convertToPublic(
                coreObject as CoreGeometryEditorMidVertex
            )!!

            else -> null
        }

}
