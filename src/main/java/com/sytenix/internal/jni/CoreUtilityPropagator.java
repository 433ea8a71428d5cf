/*
 * Creates and reads a native utility propagator, which pairs a network attribute with a propagator
 * function type, a comparison operator, an element value and, in one constructor, a substitution
 * attribute. Each public constructor hands the native handles and enum int values of its arguments
 * to a native create function and keeps the returned handle. The factory instead adopts a handle
 * made elsewhere. Getters query native code with that handle and return new owning wrappers or
 * enums, and the first of close, dispose or finalize releases the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility propagator object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityPropagator implements Closeable {
    /**
     * Set by the first disposal call. It guards only the native destroy, not the getters.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreUtilityPropagator() {
        this.mHandle = 0L;
    }

    /**
     * Null wrapper arguments become handle 0, and a null enum argument throws NullPointerException
     * from getValue before native code runs. mHandle is 0 until the native call returns, so if
     * that call throws, the half-built object holds 0 and its finalizer destroys nothing.
     */
    public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType propagatorFunctionType, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value, CoreUtilityNetworkAttribute substitutionNetworkAttribute) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithNetworkAttributePropagatorFunctionTypeComparisonOperatorValueSubstitutionNetworkAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, propagatorFunctionType.getValue(), comparisonOperator.getValue(), value != null ? value.getHandle() : 0, substitutionNetworkAttribute != null ? substitutionNetworkAttribute.getHandle() : 0);
    }

    /**
     * Same as the five-argument form without a substitution attribute, so the native create call
     * receives four values.
     */
    public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType propagatorFunctionType, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithNetworkAttributePropagatorFunctionTypeComparisonOperatorValue(networkAttribute != null ? networkAttribute.getHandle() : 0, propagatorFunctionType.getValue(), comparisonOperator.getValue(), value != null ? value.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityPropagator createCoreUtilityPropagatorFromHandle(long handle) {
        CoreUtilityPropagator result = null;
        if (handle != 0) {
            result = new CoreUtilityPropagator();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityPropagator.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Native code returns the operator as an int, and fromValue maps it back to the enum, the
     * reverse of the getValue call made in the constructors.
     */
    public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
        return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
    }

    /**
     * Each call yields a new wrapper that owns the returned handle and must be disposed on its
     * own.
     */
    public CoreUtilityNetworkAttribute getNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
    }

    public CoreUtilityPropagatorFunctionType getPropagatorFunctionType() {
        return CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
    }

    /**
     * Returns null when native code reports handle 0, because the factory maps 0 to null.
     */
    public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
    }

    public CoreElement getValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // The check skips the native destroy for a propagator whose handle was never set, such
            // as one whose constructor failed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
        // Only Exception is caught, so an Error still escapes, while super.finalize runs in every
        // case through the finally block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityPropagator.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithNetworkAttributePropagatorFunctionTypeComparisonOperatorValue(long networkAttribute, int propagatorFunctionType, int comparisonOperator, long value);

    private static native long nativeCreateWithNetworkAttributePropagatorFunctionTypeComparisonOperatorValueSubstitutionNetworkAttribute(long networkAttribute, int propagatorFunctionType, int comparisonOperator, long value, long substitutionNetworkAttribute);

    public static native void nativeDestroy(long handle);

    private static native int nativeGetComparisonOperator(long handle);

    private static native long nativeGetNetworkAttribute(long handle);

    private static native int nativeGetPropagatorFunctionType(long handle);

    private static native long nativeGetSubstitutionNetworkAttribute(long handle);

    private static native long nativeGetValue(long handle);
}
