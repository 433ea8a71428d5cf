/*
 * Holds one native ENC text group visibility settings object and exposes ten boolean switches,
 * each read or written by one native call on the stored handle, with nothing cached in Java. A
 * handle is adopted only through createCoreENCTextGroupVisibilitySettingsFromHandle. The first of
 * close, dispose or finalize destroys it and sets mHandle to 0, and later ones do nothing.
 * resetToDefaults restores the native defaults in place on the same handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC text group visibility settings handle; 0 means none.
 * close, dispose and finalize release it once.
 */
public class CoreENCTextGroupVisibilitySettings implements Closeable {
    /**
     * Native handle owned by this wrapper; it is 0 before adoption and after disposal.
     */
    protected long mHandle;
    /**
     * Guards disposal so the native destroy call runs at most once per wrapper, even across
     * threads.
     */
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
    private static native void nativeSetBerthNumber(long handle, boolean berthNumber);
    private static native void nativeSetCurrentVelocity(long handle, boolean currentVelocity);
    private static native void nativeSetGeographicNames(long handle, boolean geographicNames);
    private static native void nativeSetHeightOfIsletOrLandFeature(long handle, boolean heightOfIsletOrLandFeature);
    private static native void nativeSetImportantText(long handle, boolean importantText);
    private static native void nativeSetLightDescription(long handle, boolean lightDescription);
    private static native void nativeSetMagneticVariationAndSweptDepth(long handle, boolean magneticVariationAndSweptDepth);
    private static native void nativeSetNamesForPositionReporting(long handle, boolean namesForPositionReporting);
    private static native void nativeSetNatureOfSeabed(long handle, boolean natureOfSeabed);
    private static native void nativeSetNoteOnChartData(long handle, boolean noteOnChartData);

    static {
        // Runs once when the class is initialised, before the first static native method of this
        // class is called.
        ArcGISEnvironment.initialize();
    }

    private CoreENCTextGroupVisibilitySettings() {
        // Starts with no handle; only the factory sets a real one.
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCTextGroupVisibilitySettings createCoreENCTextGroupVisibilitySettingsFromHandle(long handle) {
        if (handle == 0) {
            // No wrapper is made for handle 0, so callers must check the result for null.
            return null;
        }
        CoreENCTextGroupVisibilitySettings wrapper = new CoreENCTextGroupVisibilitySettings();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // The wrapper now owns the handle, and the caller must not destroy it separately or
        // disposal would destroy it a second time.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getBerthNumber() {
        // Each getter reads the native object again, so a change made by a setter or by
        // resetToDefaults shows up at once.
        return nativeGetBerthNumber(getHandle());
    }

    public void setBerthNumber(boolean berthNumber) {
        // A boolean has no null case, so every setter here reaches native code with the value
        // exactly as given.
        nativeSetBerthNumber(getHandle(), berthNumber);
    }

    public boolean getCurrentVelocity() {
        return nativeGetCurrentVelocity(getHandle());
    }

    public void setCurrentVelocity(boolean currentVelocity) {
        nativeSetCurrentVelocity(getHandle(), currentVelocity);
    }

    public boolean getGeographicNames() {
        return nativeGetGeographicNames(getHandle());
    }

    public void setGeographicNames(boolean geographicNames) {
        nativeSetGeographicNames(getHandle(), geographicNames);
    }

    public boolean getHeightOfIsletOrLandFeature() {
        return nativeGetHeightOfIsletOrLandFeature(getHandle());
    }

    public void setHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature) {
        nativeSetHeightOfIsletOrLandFeature(getHandle(), heightOfIsletOrLandFeature);
    }

    public boolean getImportantText() {
        return nativeGetImportantText(getHandle());
    }

    public void setImportantText(boolean importantText) {
        nativeSetImportantText(getHandle(), importantText);
    }

    public boolean getLightDescription() {
        return nativeGetLightDescription(getHandle());
    }

    public void setLightDescription(boolean lightDescription) {
        nativeSetLightDescription(getHandle(), lightDescription);
    }

    public boolean getMagneticVariationAndSweptDepth() {
        return nativeGetMagneticVariationAndSweptDepth(getHandle());
    }

    public void setMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth) {
        nativeSetMagneticVariationAndSweptDepth(getHandle(), magneticVariationAndSweptDepth);
    }

    public boolean getNamesForPositionReporting() {
        return nativeGetNamesForPositionReporting(getHandle());
    }

    public void setNamesForPositionReporting(boolean namesForPositionReporting) {
        nativeSetNamesForPositionReporting(getHandle(), namesForPositionReporting);
    }

    public boolean getNatureOfSeabed() {
        return nativeGetNatureOfSeabed(getHandle());
    }

    public void setNatureOfSeabed(boolean natureOfSeabed) {
        nativeSetNatureOfSeabed(getHandle(), natureOfSeabed);
    }

    public boolean getNoteOnChartData() {
        return nativeGetNoteOnChartData(getHandle());
    }

    public void setNoteOnChartData(boolean noteOnChartData) {
        nativeSetNoteOnChartData(getHandle(), noteOnChartData);
    }

    public void resetToDefaults() {
        // Changes the native object in place, so a getter called afterwards returns the default.
        nativeResetToDefaults(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, and every later dispose, close or
        // finalize skips the destroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset so that getHandle returns 0 once the native object is gone.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Same as dispose, so the wrapper works in try-with-resources.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the handle for a wrapper its owner never disposed; it does nothing after an
            // explicit dispose.
            disposeInner();
        } catch (Exception e) {
            // The exception is printed and swallowed so finalization goes on, and super.finalize
            // runs in finally either way.
            System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
