package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbolStyle

/**
 * The SimpleMarkerSceneSymbolStyle enumerates the styles of possible 3D symbols.
 */
public sealed class SimpleMarkerSceneSymbolStyle(
    internal val coreSimpleMarkerSceneSymbolStyle: CoreSimpleMarkerSceneSymbolStyle
) {
    /**
     * Represents a cone.
     */
    public object Cone : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CONE)

    /**
     * Represents a cube.
     */
    public object Cube : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CUBE)

    /**
     * Represents a cylinder.
     */
    public object Cylinder : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.CYLINDER)

    /**
     * Represents a Diamond.
     */
    public object Diamond : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.DIAMOND)

    /**
     * Represents a sphere.
     */
    public object Sphere : SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.SPHERE)

    /**
     * Represents a tetrahedron.
     */
    public object Tetrahedron :
        SimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON)

    /**
     * Factory for creating SimpleMarkerSceneSymbolStyle instances.
     */
    internal object Factory {
        /**
         * The method to convert from the core SimpleMarkerSceneSymbolStyle to the public API equivalent.
         *
         * @param coreSimpleMarkerSceneSymbolStyle The core SimpleMarkerSceneSymbolStyle to convert
         * @return The public API equivalent of the core SimpleMarkerSceneSymbolStyle
         */
        fun convertToPublic(
            coreSimpleMarkerSceneSymbolStyle: CoreSimpleMarkerSceneSymbolStyle
        ): SimpleMarkerSceneSymbolStyle {
            // There is no else branch, so this compiles only while each
            // CoreSimpleMarkerSceneSymbolStyle constant is listed. A new core shape needs its own
            // object and its own case here.
            return when (coreSimpleMarkerSceneSymbolStyle) {
                // Each case returns a singleton, so the style getter on SimpleMarkerSceneSymbol
                // yields the same instance for the same core value and equality checks can use
                // ===.
                CoreSimpleMarkerSceneSymbolStyle.CONE -> Cone
                CoreSimpleMarkerSceneSymbolStyle.CUBE -> Cube
                CoreSimpleMarkerSceneSymbolStyle.CYLINDER -> Cylinder
                CoreSimpleMarkerSceneSymbolStyle.DIAMOND -> Diamond
                CoreSimpleMarkerSceneSymbolStyle.SPHERE -> Sphere
                CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON -> Tetrahedron
            }
        }
    }
}
