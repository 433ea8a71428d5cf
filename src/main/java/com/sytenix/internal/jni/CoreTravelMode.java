/*
 * Holds one native travel mode and exposes its settings as getter and setter pairs, each calling
 * native code through the current handle. String properties come back as UTF-8 byte arrays that
 * are decoded here, and a null array stays null. The setters pass Java strings straight to native
 * code. List properties come back as new CoreVector wrappers, and the U-turn policy travels as an
 * int through CoreUTurnPolicy. The public constructor allocates a native object, which matters
 * when adopting a handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native travel mode object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTravelMode implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Allocates a fresh native travel mode. Callers use it directly, and the adopting factory
     * below uses it too.
     */
    public CoreTravelMode() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTravelMode createCoreTravelModeFromHandle(long handle) {
        CoreTravelMode result = null;
        if (handle != 0) {
            // This calls the public constructor, so each adoption costs one nativeCreate and one
            // nativeDestroy before the given handle replaces the fresh one.
            result = new CoreTravelMode();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTravelMode.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDescription() {
        // A null byte array becomes null, so callers must handle a missing description. The other
        // string getters in this class follow the same pattern.
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDescription(String value) {
        // The Java string goes to native code as it is, and unlike the getter there is no encoding
        // step here.
        nativeSetDescription(getHandle(), value);
    }

    public String getDistanceAttributeName() {
        byte[] bytes = nativeGetDistanceAttributeName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDistanceAttributeName(String value) {
        nativeSetDistanceAttributeName(getHandle(), value);
    }

    public String getImpedanceAttributeName() {
        byte[] bytes = nativeGetImpedanceAttributeName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setImpedanceAttributeName(String value) {
        nativeSetImpedanceAttributeName(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public double getOutputGeometryPrecision() {
        // A plain double read through the handle. No unit or range is enforced on the Java side,
        // and the setter below passes any value, including a negative value or NaN.
        return nativeGetOutputGeometryPrecision(getHandle());
    }

    public void setOutputGeometryPrecision(double value) {
        nativeSetOutputGeometryPrecision(getHandle(), value);
    }

    public CoreVector getRestrictionAttributeNames() {
        // Each call wraps a new native vector handle, so two calls give two distinct CoreVector
        // objects.
        return CoreVector.createCoreVectorFromHandle(nativeGetRestrictionAttributeNames(getHandle()));
    }

    public String getTimeAttributeName() {
        byte[] bytes = nativeGetTimeAttributeName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setTimeAttributeName(String value) {
        nativeSetTimeAttributeName(getHandle(), value);
    }

    public String getType() {
        byte[] bytes = nativeGetType(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setType(String value) {
        nativeSetType(getHandle(), value);
    }

    public CoreUTurnPolicy getUTurnPolicy() {
        // Native code returns an int, which CoreUTurnPolicy.fromValue maps back to an enum
        // constant.
        return CoreUTurnPolicy.fromValue(nativeGetUTurnPolicy(getHandle()));
    }

    public void setUTurnPolicy(CoreUTurnPolicy value) {
        // A null policy throws NullPointerException at getValue, before any native call is made.
        nativeSetUTurnPolicy(getHandle(), value.getValue());
    }

    public boolean getUseHierarchy() {
        return nativeGetUseHierarchy(getHandle());
    }

    public void setUseHierarchy(boolean value) {
        nativeSetUseHierarchy(getHandle(), value);
    }

    public CoreVector getAttributeParameterValues() {
        // Returned as a new CoreVector around the native handle, in the same way as the
        // restriction names.
        return CoreVector.createCoreVectorFromHandle(nativeGetAttributeParameterValues(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing mHandle after the destroy means later getters and setters pass 0 rather than
            // a freed pointer.
            this.mHandle = 0L;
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
            // An error during teardown is reported on standard error and swallowed, so
            // super.finalize always runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTravelMode.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns the handle that the public constructor stores.
     */
    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeGetAttributeParameterValues(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native byte[] nativeGetDistanceAttributeName(long handle);

    private static native byte[] nativeGetImpedanceAttributeName(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native double nativeGetOutputGeometryPrecision(long handle);

    private static native long nativeGetRestrictionAttributeNames(long handle);

    private static native byte[] nativeGetTimeAttributeName(long handle);

    private static native byte[] nativeGetType(long handle);

    private static native int nativeGetUTurnPolicy(long handle);

    private static native boolean nativeGetUseHierarchy(long handle);

    private static native void nativeSetDescription(long handle, String value);

    private static native void nativeSetDistanceAttributeName(long handle, String value);

    private static native void nativeSetImpedanceAttributeName(long handle, String value);

    private static native void nativeSetName(long handle, String value);

    private static native void nativeSetOutputGeometryPrecision(long handle, double value);

    private static native void nativeSetTimeAttributeName(long handle, String value);

    private static native void nativeSetType(long handle, String value);

    private static native void nativeSetUTurnPolicy(long handle, int value);

    private static native void nativeSetUseHierarchy(long handle, boolean value);
}
