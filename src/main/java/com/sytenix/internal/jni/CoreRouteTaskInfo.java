/*
 * Exposes the read-only settings of a native route task info object to Java. Each getter passes
 * the current handle to a static native method and converts the result: strings are decoded from
 * UTF-8 bytes, booleans and doubles are returned as they are, integer codes become enum values,
 * and returned handles are wrapped by other classes' factories. The handle is set only by
 * createCoreRouteTaskInfoFromHandle and is cleared by disposeInner, so getters called after
 * dispose pass 0 to native code. close, dispose and finalize all lead to disposeInner, whose
 * AtomicBoolean lets the release happen at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RouteTaskInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRouteTaskInfo implements Closeable {
    /**
     * Becomes true on the first disposeInner call, and later calls then skip the release. For
     * example, close followed by finalize destroys the handle only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native handle, or 0 when none is held. It is protected so that subclasses can install or
     * read it directly.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetAccumulateAttributeNames(long handle);
    private static native long nativeGetCostAttributes(long handle);
    private static native byte[] nativeGetDefaultTravelModeName(long handle);
    private static native int nativeGetDirectionsDistanceUnits(long handle);
    private static native byte[] nativeGetDirectionsLanguage(long handle);
    private static native int nativeGetDirectionsStyle(long handle);
    private static native int nativeGetDirectionsSupport(long handle);
    private static native boolean nativeGetFindBestSequence(long handle);
    private static native double nativeGetMaxLocatingDistance(long handle);
    private static native byte[] nativeGetNetworkName(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);
    private static native boolean nativeGetPreserveFirstStop(long handle);
    private static native boolean nativeGetPreserveLastStop(long handle);
    private static native long nativeGetRestrictionAttributes(long handle);
    private static native int nativeGetRouteShapeType(long handle);
    private static native long nativeGetStartTime(long handle);
    private static native long nativeGetSupportedLanguages(long handle);
    private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
    private static native boolean nativeGetSupportsRerouting(long handle);
    private static native long nativeGetTravelModes(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTaskInfo() {
        // Makes no native object: mHandle stays 0 until createCoreRouteTaskInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRouteTaskInfo createCoreRouteTaskInfoFromHandle(long handle) {
        CoreRouteTaskInfo result = null;
        // Handle 0 skips construction and returns null. Any other value, such as 42, gives a
        // wrapper whose getHandle() returns 42 until dispose sets it to 0.
        if (handle != 0) {
            result = new CoreRouteTaskInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // Ownership moves here: from now on this wrapper's dispose or finalize passes the
            // handle to nativeDestroy, so the caller must not destroy it separately.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getAccumulateAttributeNames() {
        return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
    }

    public CoreDictionary getCostAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
    }

    public String getDefaultTravelModeName() {
        // Native strings arrive as raw bytes and are decoded as UTF-8 here. A null array gives
        // null, not an empty string.
        byte[] bytes = nativeGetDefaultTravelModeName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreUnitSystem getDirectionsDistanceUnits() {
        // The native side returns an int code, which CoreUnitSystem.fromValue turns into the enum
        // returned here.
        return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
    }

    public String getDirectionsLanguage() {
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

    public boolean getFindBestSequence() {
        // Primitive results are returned unchanged, with no wrapper to dispose.
        return nativeGetFindBestSequence(getHandle());
    }

    public double getMaxLocatingDistance() {
        return nativeGetMaxLocatingDistance(getHandle());
    }

    public String getNetworkName() {
        byte[] bytes = nativeGetNetworkName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreSpatialReference getOutputSpatialReference() {
        // Only the returned handle is passed on; whether it becomes a wrapper or null for handle 0
        // is up to CoreSpatialReference's factory.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public boolean getPreserveFirstStop() {
        return nativeGetPreserveFirstStop(getHandle());
    }

    public boolean getPreserveLastStop() {
        return nativeGetPreserveLastStop(getHandle());
    }

    public CoreDictionary getRestrictionAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
    }

    public CoreRouteShapeType getRouteShapeType() {
        return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
    }

    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public CoreArray getSupportedLanguages() {
        return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
    }

    public CoreArray getSupportedRestrictionUsageParameterValues() {
        return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
    }

    public boolean getSupportsRerouting() {
        return nativeGetSupportsRerouting(getHandle());
    }

    public CoreArray getTravelModes() {
        return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Handle 0 means nothing was adopted, so nativeDestroy is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // The handle is cleared even when it was already 0, so getHandle reports 0 after any
            // dispose path.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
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
            // This is the same path as dispose; if the object was already closed, the flag makes
            // this call do nothing.
            disposeInner();
        } catch (Exception e) {
            // Exceptions are written to stderr instead of being thrown, and the finally block
            // still runs the superclass finalizer.
            System.err.println("Error - exception thrown in finalizer of CoreRouteTaskInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
