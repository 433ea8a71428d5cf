/*
 * Wraps one native ENC layer whose handle sits in the mHandle inherited from CoreLayer, and
 * forwards each call to a static native method with that handle. Java arguments go down as their
 * handles, with null sent as 0. Handles that come back for clones, cells and environment settings
 * are wrapped through each type's FromHandle factory.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native ENC layer, reached through the handle of CoreLayer.
 */
public class CoreENCLayer extends CoreLayer {

    private static native void nativeClearSelection(long handle);
    private static native long nativeClone(long handle);
    private static native long nativeCreate(long cell);
    private static native long nativeGetCell(long handle);
    private static native long nativeGetEnvironmentSettings();
    private static native void nativeSelectFeature(long handle, long encFeature);

    private CoreENCLayer() {
    }

    public CoreENCLayer(CoreENCCell cell) {
        // A null cell reaches native code as handle 0 rather than throwing here.
        mHandle = nativeCreate(cell != null ? cell.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCLayer createCoreENCLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCLayer wrapper = new CoreENCLayer();
        // The CoreLayer constructor runs first, and any handle it set is destroyed so that
        // adopting the new one does not leak it.
        if (wrapper.mHandle != 0) {
            CoreLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public CoreENCLayer clone() {
        // A clone that comes back as 0 turns into null through the factory above.
        return CoreENCLayer.createCoreENCLayerFromHandle(nativeClone(getHandle()));
    }

    public CoreENCCell getCell() {
        return CoreENCCell.createCoreENCCellFromHandle(nativeGetCell(getHandle()));
    }

    public void selectFeature(CoreENCFeature encFeature) {
        nativeSelectFeature(getHandle(), encFeature != null ? encFeature.getHandle() : 0L);
    }

    /**
     * Static and given no layer handle, so the result is the same whichever layer instance exists.
     */
    public static CoreENCEnvironmentSettings getEnvironmentSettings() {
        return CoreENCEnvironmentSettings.createCoreENCEnvironmentSettingsFromHandle(nativeGetEnvironmentSettings());
    }
}
