/*
 * Wraps a native 3D simple marker scene symbol. It is made either by the public constructor from
 * style, color, width, height, depth and anchor, or by one of the static shape factories. Each
 * factory calls its own native builder and adopts the result through
 * createCoreSimpleMarkerSceneSymbolFromHandle. Enums cross the native boundary as getValue int
 * codes and come back through fromValue. Colors cross as handles, with 0 standing for null.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simple marker scene symbol object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol {

    /**
     * Only the handle factory calls this, and it overwrites mHandle right after construction.
     */
    private CoreSimpleMarkerSceneSymbol() {
    }

    public CoreSimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbolStyle style, CoreColor color, double width, double height, double depth, CoreSceneSymbolAnchorPosition anchorPosition) {
        // Style and anchor position must not be null, because getValue is called on them. Width,
        // height and depth go to native code without any Java-side check.
        this.mHandle = nativeCreate(style.getValue(), color != null ? color.getHandle() : 0, width, height, depth, anchorPosition.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleMarkerSceneSymbol createCoreSimpleMarkerSceneSymbolFromHandle(long handle) {
        CoreSimpleMarkerSceneSymbol result = null;
        if (handle != 0) {
            result = new CoreSimpleMarkerSceneSymbol();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                // Released through the parent's nativeDestroy, as this class declares no destroy
                // of its own.
                CoreMarkerSceneSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * All shape factories follow one pattern: the color handle or 0, sizes passed unchanged, the
     * anchor as its int code, and the native result adopted, so a native handle of 0 comes back as
     * null.
     */
    public static CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeConeWithColorDiameterHeightAnchorPosition(color != null ? color.getHandle() : 0, diameter, height, anchorPosition.getValue()));
    }

    /**
     * A cube takes one size instead of separate width, height and depth.
     */
    public static CoreSimpleMarkerSceneSymbol cubeWithColorSizeAnchorPosition(CoreColor color, double size, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCubeWithColorSizeAnchorPosition(color != null ? color.getHandle() : 0, size, anchorPosition.getValue()));
    }

    /**
     * Takes the same kind of arguments as the cone factory, a diameter and a height, but calls the
     * cylinder builder.
     */
    public static CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeCylinderWithColorDiameterHeightAnchorPosition(color != null ? color.getHandle() : 0, diameter, height, anchorPosition.getValue()));
    }

    /**
     * Unlike the cube, the diamond takes a separate height besides its size.
     */
    public static CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeDiamondWithColorSizeHeightAnchorPosition(color != null ? color.getHandle() : 0, size, height, anchorPosition.getValue()));
    }

    /**
     * A sphere is sized by one diameter, so it has no height argument.
     */
    public static CoreSimpleMarkerSceneSymbol sphereWithColorDiameterAnchorPosition(CoreColor color, double diameter, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeSphereWithColorDiameterAnchorPosition(color != null ? color.getHandle() : 0, diameter, anchorPosition.getValue()));
    }

    /**
     * Has the same parameters as the diamond factory but calls the tetrahedron builder.
     */
    public static CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(nativeTetrahedronWithColorSizeHeightAnchorPosition(color != null ? color.getHandle() : 0, size, height, anchorPosition.getValue()));
    }

    public CoreSimpleMarkerSceneSymbolStyle getStyle() {
        // fromValue turns the native int code back into the enum constant.
        return CoreSimpleMarkerSceneSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreSimpleMarkerSceneSymbolStyle value) {
        // A null style throws NullPointerException at getValue before anything reaches native
        // code.
        nativeSetStyle(getHandle(), value.getValue());
    }

    private static native long nativeConeWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);

    /**
     * Arguments follow the public constructor's order: style code, color handle, width, height,
     * depth, anchor code.
     */
    private static native long nativeCreate(int style, long color, double width, double height, double depth, int anchorPosition);

    private static native long nativeCubeWithColorSizeAnchorPosition(long color, double size, int anchorPosition);

    private static native long nativeCylinderWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);

    private static native long nativeDiamondWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchorPosition);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetStyle(long handle, int value);

    private static native long nativeSphereWithColorDiameterAnchorPosition(long color, double diameter, int anchorPosition);

    private static native long nativeTetrahedronWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchorPosition);
}
