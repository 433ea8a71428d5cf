/*
 * Wraps one native trace function, built from a function type, a network attribute and, in one
 * constructor form, a condition. Either public constructor hands the type's int code and the other
 * objects' handles, with 0 for null, to a native create method; the FromHandle factory instead
 * adopts an existing handle. Type and attribute have getters only, while the condition has both a
 * getter and a setter. Release happens once, through close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility trace function object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityTraceFunction implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Makes no native object, so the factory's destroy check finds 0 and only adopts the handle.
     */
    private CoreUtilityTraceFunction() {
        this.mHandle = 0L;
    }

    public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType utilityTraceFunctionType, CoreUtilityNetworkAttribute utilityNetworkAttribute) {
        this.mHandle = 0L;
        // utilityTraceFunctionType.getValue() is called unconditionally, so a null type throws
        // NullPointerException, while a null attribute is sent as 0.
        this.mHandle = nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttribute(utilityTraceFunctionType.getValue(), utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0);
    }

    public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType utilityTraceFunctionType, CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityTraceCondition utilityTraceCondition) {
        this.mHandle = 0L;
        // Same conversions as the two-argument form, with the condition handle added; a null
        // condition still goes to this three-argument native create, as 0.
        this.mHandle = nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttributeUtilityTraceCondition(utilityTraceFunctionType.getValue(), utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0, utilityTraceCondition != null ? utilityTraceCondition.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceFunction createCoreUtilityTraceFunctionFromHandle(long handle) {
        CoreUtilityTraceFunction result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceFunction();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceFunction.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityTraceCondition getCondition() {
        // Each call returns a new base-type condition wrapper, which needs its own dispose, or
        // null when native code returns 0.
        return CoreUtilityTraceCondition.createCoreUtilityTraceConditionFromHandle(nativeGetCondition(getHandle()));
    }

    public void setCondition(CoreUtilityTraceCondition value) {
        nativeSetCondition(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTraceFunctionType getFunctionType() {
        // Read through fromValue from the native int; with no setter, the type cannot be changed
        // through this class after construction.
        return CoreUtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle()));
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute() {
        // Also getter-only; the attribute wrapper returned is a new Java object, not the one
        // passed to the constructor.
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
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
            // Zeroing after nativeDestroy means getHandle returns 0 to any later accessor call.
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
        // Exceptions are printed rather than rethrown, so super.finalize still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttribute(int utilityTraceFunctionType, long utilityNetworkAttribute);

    private static native long nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttributeUtilityTraceCondition(int utilityTraceFunctionType, long utilityNetworkAttribute, long utilityTraceCondition);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetCondition(long handle);

    private static native int nativeGetFunctionType(long handle);

    private static native long nativeGetNetworkAttribute(long handle);

    private static native void nativeSetCondition(long handle, long value);
}
