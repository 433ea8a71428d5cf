package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Geometry Editor Geometry Element.
 *
 * Represents the sketch geometry from the geometry editor.
 */
public class GeometryEditorGeometry internal constructor(
    internal val coreGeometryEditorGeometry: CoreGeometryEditorGeometry
) : GeometryEditorElement(coreGeometryEditorGeometry) {

    /**
     * Holds the converted geometry after the first read of `geometry`.
     */
    private lateinit var _geometry: Geometry

    /**
     * The geometry, converted once and then cached.
     */
    public val geometry: Geometry
        get() {
            // After the first read the core object is never asked again, so later reads return the
            // same instance.
            if (!::_geometry.isInitialized) {
                // The !! throws if the conversion returns null, because `geometry` cannot be null.
                _geometry = Geometry.Factory.convertToPublic(coreGeometryEditorGeometry.geometry)!!
            }
            return _geometry
        }

    internal object Factory :
        WrappingFactory<CoreGeometryEditorGeometry, GeometryEditorGeometry>(::GeometryEditorGeometry)
}
