package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC mariner settings handle; 0 means no native object.
 */
public class CoreENCMarinerSettings implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetAreaSymbolizationType(long handle);
    private static native int nativeGetColorScheme(long handle);
    private static native boolean nativeGetDataQuality(long handle);
    private static native double nativeGetDeepContour(long handle);
    private static native long nativeGetDisplayCategories(long handle);
    private static native int nativeGetDisplayDepthUnits(long handle);
    private static native boolean nativeGetDisplayNOBJNM(long handle);
    private static native boolean nativeGetHonorSCAMIN(long handle);
    private static native boolean nativeGetIsolatedDangers(long handle);
    private static native boolean nativeGetLabelContours(long handle);
    private static native boolean nativeGetLabelSafetyContours(long handle);
    private static native boolean nativeGetLowAccuracy(long handle);
    private static native int nativeGetPointSymbolizationType(long handle);
    private static native double nativeGetSafetyContour(long handle);
    private static native double nativeGetShallowContour(long handle);
    private static native boolean nativeGetShallowDepthPattern(long handle);
    private static native boolean nativeGetTwoDepthShades(long handle);
    private static native void nativeResetToDefaults(long handle);
    private static native void nativeSetAreaSymbolizationType(long handle, int eNCAreaSymbolizationType);
    private static native void nativeSetColorScheme(long handle, int eNCColorScheme);
    private static native void nativeSetDataQuality(long handle, boolean value);
    private static native void nativeSetDeepContour(long handle, double value);
    private static native void nativeSetDisplayDepthUnits(long handle, int eNCDisplayDepthUnits);
    private static native void nativeSetDisplayNOBJNM(long handle, boolean value);
    private static native void nativeSetHonorSCAMIN(long handle, boolean value);
    private static native void nativeSetIsolatedDangers(long handle, boolean value);
    private static native void nativeSetLabelContours(long handle, boolean value);
    private static native void nativeSetLabelSafetyContours(long handle, boolean value);
    private static native void nativeSetLowAccuracy(long handle, boolean value);
    private static native void nativeSetPointSymbolizationType(long handle, int eNCPointSymbolizationType);
    private static native void nativeSetSafetyContour(long handle, double value);
    private static native void nativeSetShallowContour(long handle, double value);
    private static native void nativeSetShallowDepthPattern(long handle, boolean value);
    private static native void nativeSetTwoDepthShades(long handle, boolean value);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreENCMarinerSettings() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCMarinerSettings createCoreENCMarinerSettingsFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCMarinerSettings wrapper = new CoreENCMarinerSettings();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreENCAreaSymbolizationType getAreaSymbolizationType() {
        return CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(getHandle()));
    }

    public void setAreaSymbolizationType(CoreENCAreaSymbolizationType eNCAreaSymbolizationType) {
        nativeSetAreaSymbolizationType(getHandle(), eNCAreaSymbolizationType.getValue());
    }

    public CoreENCColorScheme getColorScheme() {
        return CoreENCColorScheme.fromValue(nativeGetColorScheme(getHandle()));
    }

    public void setColorScheme(CoreENCColorScheme eNCColorScheme) {
        nativeSetColorScheme(getHandle(), eNCColorScheme.getValue());
    }

    public CoreENCDisplayDepthUnits getDisplayDepthUnits() {
        return CoreENCDisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(getHandle()));
    }

    public void setDisplayDepthUnits(CoreENCDisplayDepthUnits eNCDisplayDepthUnits) {
        nativeSetDisplayDepthUnits(getHandle(), eNCDisplayDepthUnits.getValue());
    }

    public CoreENCPointSymbolizationType getPointSymbolizationType() {
        return CoreENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(getHandle()));
    }

    public void setPointSymbolizationType(CoreENCPointSymbolizationType eNCPointSymbolizationType) {
        nativeSetPointSymbolizationType(getHandle(), eNCPointSymbolizationType.getValue());
    }

    public double getDeepContour() {
        return nativeGetDeepContour(getHandle());
    }

    public void setDeepContour(double value) {
        nativeSetDeepContour(getHandle(), value);
    }

    public CoreENCDisplayCategories getDisplayCategories() {
        return CoreENCDisplayCategories.createCoreENCDisplayCategoriesFromHandle(nativeGetDisplayCategories(getHandle()));
    }

    public boolean getLabelContours() {
        return nativeGetLabelContours(getHandle());
    }

    public void setLabelContours(boolean value) {
        nativeSetLabelContours(getHandle(), value);
    }

    public boolean getIsolatedDangers() {
        return nativeGetIsolatedDangers(getHandle());
    }

    public void setIsolatedDangers(boolean value) {
        nativeSetIsolatedDangers(getHandle(), value);
    }

    public boolean getLowAccuracy() {
        return nativeGetLowAccuracy(getHandle());
    }

    public void setLowAccuracy(boolean value) {
        nativeSetLowAccuracy(getHandle(), value);
    }

    public boolean getDisplayNOBJNM() {
        return nativeGetDisplayNOBJNM(getHandle());
    }

    public void setDisplayNOBJNM(boolean value) {
        nativeSetDisplayNOBJNM(getHandle(), value);
    }

    public boolean getLabelSafetyContours() {
        return nativeGetLabelSafetyContours(getHandle());
    }

    public void setLabelSafetyContours(boolean value) {
        nativeSetLabelSafetyContours(getHandle(), value);
    }

    public boolean getTwoDepthShades() {
        return nativeGetTwoDepthShades(getHandle());
    }

    public void setTwoDepthShades(boolean value) {
        nativeSetTwoDepthShades(getHandle(), value);
    }

    public boolean getDataQuality() {
        return nativeGetDataQuality(getHandle());
    }

    public void setDataQuality(boolean value) {
        nativeSetDataQuality(getHandle(), value);
    }

    public boolean getShallowDepthPattern() {
        return nativeGetShallowDepthPattern(getHandle());
    }

    public void setShallowDepthPattern(boolean value) {
        nativeSetShallowDepthPattern(getHandle(), value);
    }

    public double getSafetyContour() {
        return nativeGetSafetyContour(getHandle());
    }

    public void setSafetyContour(double value) {
        nativeSetSafetyContour(getHandle(), value);
    }

    public double getShallowContour() {
        return nativeGetShallowContour(getHandle());
    }

    public void setShallowContour(double value) {
        nativeSetShallowContour(getHandle(), value);
    }

    public boolean getHonorSCAMIN() {
        return nativeGetHonorSCAMIN(getHandle());
    }

    public void setHonorSCAMIN(boolean value) {
        nativeSetHonorSCAMIN(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
