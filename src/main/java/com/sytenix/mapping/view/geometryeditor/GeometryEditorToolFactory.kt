/*
 * Turns a core tool into its public subclass by switching on the type the core reports, casting to
 * the matching core class, and handing off to that tool's own factory.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.jni.CoreGeometryEditorTool
import com.sytenix.internal.jni.CoreGeometryEditorToolType
import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts core geometry editor tools to their public tool types.
 */
internal open class GeometryEditorToolFactory :
    ArcGISFactory<CoreGeometryEditorTool, GeometryEditorTool>() {

    override fun convertToPublic(coreObject: CoreGeometryEditorTool?): GeometryEditorTool? {
        return if (coreObject == null) {
            null
        } else {
            when (coreObject.objectType) {
                // The cast throws if objectType and the runtime class disagree, and !! throws if
                // the subfactory returns null; any type not listed here gives null, just as a null
                // input does.
                CoreGeometryEditorToolType.FREEHANDTOOL -> FreehandTool.Factory.convertToPublic(coreObject as CoreFreehandTool)!!
                CoreGeometryEditorToolType.VERTEXTOOL -> VertexTool.Factory.convertToPublic(coreObject as CoreVertexTool)!!
                else -> null
            }
        }
    }
}
