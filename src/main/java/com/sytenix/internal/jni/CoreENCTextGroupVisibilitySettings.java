package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC text group visibility settings handle; 0 means no native object.
 */
public class CoreENCTextGroupVisibilitySettings implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetBerthNumber(long handle);
    private static native boolean nativeGetCurrentVelocity(long handle);
    private static native boolean nativeGetGeographicNames(long handle);
    private static native boolean nativeGetHeightOfIsletOrLandFeature(long handle);
    private static native boolean nativeGetImportantText(long handle);
    private static native boolean nativeGetLightDescription(long handle);
    private static native boolean nativeGetMagneticVariationAndSweptDepth(long handle);
    private static native boolean nativeGetNamesForPositionReporting(long handle);
    private static native boolean nativeGetNatureOfSeabed(long handle);
    private static native boolean nativeGetNoteOnChartData(long handle);
    private static native void nativeResetToDefaults(long handle);
    private static native void nativeSetBerthNumber(long handle, boolean value);
    private static native void nativeSetCurrentVelocity(long handle, boolean value);
    private static native void nativeSetGeographicNames(long handle, boolean value);
    private static native void nativeSetHeightOfIsletOrLandFeature(long handle, boolean value);
    private static native void nativeSetImportantText(long handle, boolean value);
    private static native void nativeSetLightDescription(long handle, boolean value);
    private static native void nativeSetMagneticVariationAndSweptDepth(long handle, boolean value);
    private static native void nativeSetNamesForPositionReporting(long handle, boolean value);
    private static native void nativeSetNatureOfSeabed(long handle, boolean value);
    private static native void nativeSetNoteOnChartData(long handle, boolean value);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreENCTextGroupVisibilitySettings() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCTextGroupVisibilitySettings createCoreENCTextGroupVisibilitySettingsFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCTextGroupVisibilitySettings wrapper = new CoreENCTextGroupVisibilitySettings();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getBerthNumber() {
        return nativeGetBerthNumber(getHandle());
    }

    public void setBerthNumber(boolean value) {
        nativeSetBerthNumber(getHandle(), value);
    }

    public boolean getCurrentVelocity() {
        return nativeGetCurrentVelocity(getHandle());
    }

    public void setCurrentVelocity(boolean value) {
        nativeSetCurrentVelocity(getHandle(), value);
    }

    public boolean getGeographicNames() {
        return nativeGetGeographicNames(getHandle());
    }

    public void setGeographicNames(boolean value) {
        nativeSetGeographicNames(getHandle(), value);
    }

    public boolean getHeightOfIsletOrLandFeature() {
        return nativeGetHeightOfIsletOrLandFeature(getHandle());
    }

    public void setHeightOfIsletOrLandFeature(boolean value) {
        nativeSetHeightOfIsletOrLandFeature(getHandle(), value);
    }

    public boolean getImportantText() {
        return nativeGetImportantText(getHandle());
    }

    public void setImportantText(boolean value) {
        nativeSetImportantText(getHandle(), value);
    }

    public boolean getLightDescription() {
        return nativeGetLightDescription(getHandle());
    }

    public void setLightDescription(boolean value) {
        nativeSetLightDescription(getHandle(), value);
    }

    public boolean getMagneticVariationAndSweptDepth() {
        return nativeGetMagneticVariationAndSweptDepth(getHandle());
    }

    public void setMagneticVariationAndSweptDepth(boolean value) {
        nativeSetMagneticVariationAndSweptDepth(getHandle(), value);
    }

    public boolean getNamesForPositionReporting() {
        return nativeGetNamesForPositionReporting(getHandle());
    }

    public void setNamesForPositionReporting(boolean value) {
        nativeSetNamesForPositionReporting(getHandle(), value);
    }

    public boolean getNatureOfSeabed() {
        return nativeGetNatureOfSeabed(getHandle());
    }

    public void setNatureOfSeabed(boolean value) {
        nativeSetNatureOfSeabed(getHandle(), value);
    }

    public boolean getNoteOnChartData() {
        return nativeGetNoteOnChartData(getHandle());
    }

    public void setNoteOnChartData(boolean value) {
        nativeSetNoteOnChartData(getHandle(), value);
    }

    public void resetToDefaults() {
        nativeResetToDefaults(getHandle());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
