/*
 * Represents one native map image sublayer in Java. Its constructors create the native sublayer
 * from an id, optionally with a source, and every accessor forwards the handle inherited from
 * CoreArcGISSublayer to a static native method, wrapping any returned native object in its own
 * wrapper type. It keeps no state and does not override disposal, so the superclass manages the
 * handle's lifetime.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native ArcGIS map image sublayer, reached through the handle of
 * CoreArcGISSublayer.
 */
public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(long id);
    private static native long nativeCreateWithSource(long id, long source);
    private static native boolean nativeGetDefaultVisibility(long handle);
    private static native long nativeGetLabelDefinitions(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native long nativeGetSource(long handle);
    private static native long nativeGetTable(long handle);
    private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
    private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);
    private static native void nativeSetMaxScale(long handle, double maxScale);
    private static native void nativeSetMinScale(long handle, double minScale);
    private static native void nativeSetName(long handle, String name);
    private static native void nativeSetOpacity(long handle, float opacity);
    private static native void nativeSetRenderer(long handle, long renderer);
    private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

    private CoreArcGISMapImageSublayer() {
    }

    public CoreArcGISMapImageSublayer(long id, CoreSublayerSource source) {
        // A null source is sent to native code as handle 0.
        mHandle = nativeCreateWithSource(id, source != null ? source.getHandle() : 0L);
    }

    public CoreArcGISMapImageSublayer(long id) {
        mHandle = nativeCreate(id);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISMapImageSublayer wrapper = new CoreArcGISMapImageSublayer();
        // The private constructor runs the superclass constructor implicitly; if that left a
        // handle, it is destroyed with the superclass's nativeDestroy before the given handle
        // replaces it.
        if (wrapper.mHandle != 0) {
            CoreArcGISSublayer.nativeDestroy(wrapper.mHandle);
        }
        // The wrapper owns the handle from here and releases it through the inherited disposal.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreArcGISMapImageSublayer clone() {
        // nativeClone's result gets a new wrapper of its own; a 0 result makes the factory return
        // null.
        return CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(nativeClone(getHandle()));
    }

    public boolean getDefaultVisibility() {
        return nativeGetDefaultVisibility(getHandle());
    }

    public CoreVector getLabelDefinitions() {
        // Each getter call wraps a new handle, so repeated calls return distinct wrapper objects.
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public CoreSublayerSource getSource() {
        return CoreSublayerSource.createCoreSublayerSourceFromHandle(nativeGetSource(getHandle()));
    }

    public CoreServiceFeatureTable getTable() {
        return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle()));
    }

    public void setDefinitionExpression(String definitionExpression) {
        nativeSetDefinitionExpression(getHandle(), definitionExpression);
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        nativeSetLabelsEnabled(getHandle(), labelsEnabled);
    }

    public void setMaxScale(double maxScale) {
        // Forwarded unchecked: no range or ordering check against the minimum scale happens in
        // Java, so any such rule rests with native code.
        nativeSetMaxScale(getHandle(), maxScale);
    }

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public void setOpacity(float opacity) {
        // The float goes to native code as given, with no clamping on the Java side.
        nativeSetOpacity(getHandle(), opacity);
    }

    public void setRenderer(CoreRenderer renderer) {
        // A null renderer is sent as handle 0.
        nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0L);
    }

    public void setScaleSymbols(boolean scaleSymbols) {
        nativeSetScaleSymbols(getHandle(), scaleSymbols);
    }
}
