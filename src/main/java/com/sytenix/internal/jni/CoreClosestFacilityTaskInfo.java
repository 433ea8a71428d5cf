/*
 * Gives read-only access to the settings and capabilities of one native closest-facility task. The
 * getters return four kinds of values: strings decoded from UTF-8 with null kept as null, enums
 * mapped from native ints with fromValue, plain numbers passed through, and native objects
 * rewrapped from handles as CoreArray, CoreDictionary, CoreSpatialReference or CoreDateTime. Each
 * rewrapped result owns its handle and must be disposed on its own. This wrapper is created only
 * through its factory and destroys its own handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native closest facility task info handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreClosestFacilityTaskInfo implements Closeable {
    /**
     * Holds the native handle; it is 0 after dispose.
     */
    protected long mHandle;
    /**
     * Guards disposal so the native destroy happens at most once, even when calls come from
     * several threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetAccumulateAttributeNames(long handle);
    private static native long nativeGetCostAttributes(long handle);
    private static native double nativeGetDefaultImpedanceCutoff(long handle);
    private static native int nativeGetDefaultTargetFacilityCount(long handle);
    private static native byte[] nativeGetDefaultTravelModeName(long handle);
    private static native int nativeGetDirectionsDistanceUnits(long handle);
    private static native byte[] nativeGetDirectionsLanguage(long handle);
    private static native int nativeGetDirectionsStyle(long handle);
    private static native int nativeGetDirectionsSupport(long handle);
    private static native double nativeGetMaxLocatingDistance(long handle);
    private static native byte[] nativeGetNetworkName(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);
    private static native long nativeGetRestrictionAttributes(long handle);
    private static native int nativeGetRouteShapeType(long handle);
    private static native long nativeGetStartTime(long handle);
    private static native int nativeGetStartTimeUsage(long handle);
    private static native long nativeGetSupportedLanguages(long handle);
    private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
    private static native int nativeGetTravelDirection(long handle);
    private static native long nativeGetTravelModes(long handle);

    static {
        // Initializes the environment when the class loads, before any native getter is used.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so instances come only from adopting a handle.
     */
    private CoreClosestFacilityTaskInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreClosestFacilityTaskInfo createCoreClosestFacilityTaskInfoFromHandle(long handle) {
        // A zero handle produces null instead of an empty wrapper.
        if (handle == 0) {
            return null;
        }
        CoreClosestFacilityTaskInfo wrapper = new CoreClosestFacilityTaskInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getAccumulateAttributeNames() {
        // Returns a new CoreArray built from the handle native code returns.
        return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    public CoreDictionary getCostAttributes() {
        // The cost attributes come back as a dictionary wrapper that adopts the native handle; the
        // restriction attributes below follow the same pattern.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
    }

    public double getDefaultImpedanceCutoff() {
        // A raw double from native code, with no conversion.
        return nativeGetDefaultImpedanceCutoff(getHandle());
    }

    public int getDefaultTargetFacilityCount() {
        // Returned as a plain int, not mapped to an enum.
        return nativeGetDefaultTargetFacilityCount(getHandle());
    }

    public String getDefaultTravelModeName() {
        // Decodes UTF-8 bytes, so a null array gives null rather than an empty string.
        byte[] bytes = nativeGetDefaultTravelModeName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreUnitSystem getDirectionsDistanceUnits() {
        // The native int becomes a CoreUnitSystem through fromValue; the style, support, shape,
        // usage and direction getters convert their ints the same way.
        return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
    }

    public String getDirectionsLanguage() {
        // Decoded the same way as the travel mode name.
        byte[] bytes = nativeGetDirectionsLanguage(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDirectionsStyle getDirectionsStyle() {
        return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
    }

    public CoreNetworkDirectionsSupport getDirectionsSupport() {
        return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
    }

    public double getMaxLocatingDistance() {
        // Passed through as a double, with no unit conversion on the Java side.
        return nativeGetMaxLocatingDistance(getHandle());
    }

    public String getNetworkName() {
        // A null array from native code gives null here.
        byte[] bytes = nativeGetNetworkName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        // Each call produces a new CoreSpatialReference wrapper over the returned handle.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public CoreDictionary getRestrictionAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
    }

    public CoreRouteShapeType getRouteShapeType() {
        return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
    }

    public CoreDateTime getStartTime() {
        // Each call produces a new CoreDateTime wrapper that owns the returned handle.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public CoreStartTimeUsage getStartTimeUsage() {
        return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
    }

    public CoreArray getSupportedLanguages() {
        // Returns a new array wrapper on each call, which the caller must dispose.
        return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
    }

    public CoreTravelDirection getTravelDirection() {
        return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
    }

    public CoreArray getTravelModes() {
        // The travel modes also come back as a new CoreArray wrapper.
        return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
    }

    private void disposeInner() {
        // Only the first disposal call destroys the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle leaves getHandle reporting 0 from then on.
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
            // Disposal failures are logged to standard error rather than thrown, and
            // super.finalize runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
