/*
 * Holds one native ENC mariner settings object and exposes its display options as Java getters and
 * setters, each a single native call on the stored handle with nothing cached in Java. Enum
 * options cross the boundary as ints: getters map the native int through fromValue, and setters
 * send the enum's getValue. A handle enters only through createCoreENCMarinerSettingsFromHandle.
 * The first of close, dispose or finalize destroys it and sets mHandle to 0, and later calls do
 * nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC mariner settings handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreENCMarinerSettings implements Closeable {
    /**
     * Native handle owned by this wrapper, and the value every native call below receives; it is 0
     * before adoption and after disposal.
     */
    protected long mHandle;
    /**
     * Flipped once by the first disposal, so the handle is destroyed at most once even when
     * dispose and finalize run on different threads.
     */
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
    private static native void nativeSetAreaSymbolizationType(long handle, int areaSymbolizationType);
    private static native void nativeSetColorScheme(long handle, int colorScheme);
    private static native void nativeSetDataQuality(long handle, boolean dataQuality);
    private static native void nativeSetDeepContour(long handle, double deepContour);
    private static native void nativeSetDisplayDepthUnits(long handle, int displayDepthUnits);
    private static native void nativeSetDisplayNOBJNM(long handle, boolean displayNOBJNM);
    private static native void nativeSetHonorSCAMIN(long handle, boolean honorSCAMIN);
    private static native void nativeSetIsolatedDangers(long handle, boolean isolatedDangers);
    private static native void nativeSetLabelContours(long handle, boolean labelContours);
    private static native void nativeSetLabelSafetyContours(long handle, boolean labelSafetyContours);
    private static native void nativeSetLowAccuracy(long handle, boolean lowAccuracy);
    private static native void nativeSetPointSymbolizationType(long handle, int pointSymbolizationType);
    private static native void nativeSetSafetyContour(long handle, double safetyContour);
    private static native void nativeSetShallowContour(long handle, double shallowContour);
    private static native void nativeSetShallowDepthPattern(long handle, boolean shallowDepthPattern);
    private static native void nativeSetTwoDepthShades(long handle, boolean twoDepthShades);

    static {
        // Runs when the class is initialised, which the JVM does before the first call to any
        // static method here, so environment setup is done before any native method is reached.
        ArcGISEnvironment.initialize();
    }

    private CoreENCMarinerSettings() {
        // Starts with no handle; only the factory gives the wrapper a real one.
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
        // From here the wrapper owns the handle, and disposing it destroys the native object, so
        // the caller must not destroy it as well.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreENCAreaSymbolizationType getAreaSymbolizationType() {
        // The native int is turned back into the enum constant with the matching value through
        // fromValue.
        return CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(getHandle()));
    }

    public void setAreaSymbolizationType(CoreENCAreaSymbolizationType areaSymbolizationType) {
        // A null argument throws NullPointerException at getValue before any native call, so the
        // stored setting stays unchanged; the other enum setters behave the same.
        nativeSetAreaSymbolizationType(getHandle(), areaSymbolizationType.getValue());
    }

    public CoreENCColorScheme getColorScheme() {
        return CoreENCColorScheme.fromValue(nativeGetColorScheme(getHandle()));
    }

    public void setColorScheme(CoreENCColorScheme colorScheme) {
        nativeSetColorScheme(getHandle(), colorScheme.getValue());
    }

    public CoreENCDisplayDepthUnits getDisplayDepthUnits() {
        return CoreENCDisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(getHandle()));
    }

    public void setDisplayDepthUnits(CoreENCDisplayDepthUnits displayDepthUnits) {
        nativeSetDisplayDepthUnits(getHandle(), displayDepthUnits.getValue());
    }

    public CoreENCPointSymbolizationType getPointSymbolizationType() {
        return CoreENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(getHandle()));
    }

    public void setPointSymbolizationType(CoreENCPointSymbolizationType pointSymbolizationType) {
        // Like every setter here, the value goes straight into the native object; the next getter
        // reads it back from native code, not from a Java copy.
        nativeSetPointSymbolizationType(getHandle(), pointSymbolizationType.getValue());
    }

    public double getDeepContour() {
        return nativeGetDeepContour(getHandle());
    }

    public void setDeepContour(double deepContour) {
        // No range check is made on the Java side, so any double, NaN or negative included, goes
        // to native code as given; the safety and shallow contour setters work the same way.
        nativeSetDeepContour(getHandle(), deepContour);
    }

    public CoreENCDisplayCategories getDisplayCategories() {
        // Builds a wrapper through the display categories factory on every call instead of caching
        // one in this object.
        return CoreENCDisplayCategories.createCoreENCDisplayCategoriesFromHandle(nativeGetDisplayCategories(getHandle()));
    }

    public boolean getLabelContours() {
        return nativeGetLabelContours(getHandle());
    }

    public void setLabelContours(boolean labelContours) {
        nativeSetLabelContours(getHandle(), labelContours);
    }

    public boolean getIsolatedDangers() {
        return nativeGetIsolatedDangers(getHandle());
    }

    public void setIsolatedDangers(boolean isolatedDangers) {
        nativeSetIsolatedDangers(getHandle(), isolatedDangers);
    }

    public boolean getLowAccuracy() {
        return nativeGetLowAccuracy(getHandle());
    }

    public void setLowAccuracy(boolean lowAccuracy) {
        nativeSetLowAccuracy(getHandle(), lowAccuracy);
    }

    public boolean getDisplayNOBJNM() {
        return nativeGetDisplayNOBJNM(getHandle());
    }

    public void setDisplayNOBJNM(boolean displayNOBJNM) {
        nativeSetDisplayNOBJNM(getHandle(), displayNOBJNM);
    }

    public boolean getLabelSafetyContours() {
        return nativeGetLabelSafetyContours(getHandle());
    }

    public void setLabelSafetyContours(boolean labelSafetyContours) {
        nativeSetLabelSafetyContours(getHandle(), labelSafetyContours);
    }

    public boolean getTwoDepthShades() {
        return nativeGetTwoDepthShades(getHandle());
    }

    public void setTwoDepthShades(boolean twoDepthShades) {
        nativeSetTwoDepthShades(getHandle(), twoDepthShades);
    }

    public boolean getDataQuality() {
        return nativeGetDataQuality(getHandle());
    }

    public void setDataQuality(boolean dataQuality) {
        nativeSetDataQuality(getHandle(), dataQuality);
    }

    public boolean getShallowDepthPattern() {
        return nativeGetShallowDepthPattern(getHandle());
    }

    public void setShallowDepthPattern(boolean shallowDepthPattern) {
        nativeSetShallowDepthPattern(getHandle(), shallowDepthPattern);
    }

    public double getSafetyContour() {
        return nativeGetSafetyContour(getHandle());
    }

    public void setSafetyContour(double safetyContour) {
        nativeSetSafetyContour(getHandle(), safetyContour);
    }

    public double getShallowContour() {
        return nativeGetShallowContour(getHandle());
    }

    public void setShallowContour(double shallowContour) {
        nativeSetShallowContour(getHandle(), shallowContour);
    }

    public boolean getHonorSCAMIN() {
        return nativeGetHonorSCAMIN(getHandle());
    }

    public void setHonorSCAMIN(boolean honorSCAMIN) {
        nativeSetHonorSCAMIN(getHandle(), honorSCAMIN);
    }

    public void resetToDefaults() {
        // Changes the native object in place, so a getter called afterwards returns the default,
        // not the value set before.
        nativeResetToDefaults(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, so nativeDestroy runs at most once per
        // wrapper.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so that getHandle returns 0 instead of a handle to a destroyed object.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Same as dispose, which lets the wrapper be used in try-with-resources.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the handle if the owner never disposed the wrapper; after an explicit
            // dispose this does nothing.
            disposeInner();
        } catch (Exception e) {
            // The exception is printed and swallowed so it cannot stop finalization, and
            // super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
