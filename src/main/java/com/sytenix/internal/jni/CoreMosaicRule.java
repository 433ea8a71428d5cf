/*
 * Wraps one native mosaic rule so Java code can read and change its settings. Each accessor passes
 * mHandle to a static native method and converts values at the boundary: enums go through
 * fromValue and getValue, strings come back as UTF-8 byte arrays, and related objects come back as
 * handles that each type's FromHandle factory wraps. The handle is either created by the
 * constructor or adopted by createCoreMosaicRuleFromHandle. After disposeInner it is 0, and the
 * accessors still pass it on without checking it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native MosaicRule handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreMosaicRule implements Closeable {
    /**
     * Starts false and is only ever switched to true, by disposeInner, so a wrapper that has been
     * disposed stays disposed.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, where 0 means none is held; disposeInner resets it to 0 after
     * destroying the object.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsAscending(long handle);
    private static native long nativeGetItemRenderingRule(long handle);
    private static native long nativeGetLockRasterIds(long handle);
    private static native int nativeGetMosaicMethod(long handle);
    private static native int nativeGetMosaicOperation(long handle);
    private static native long nativeGetRasterIds(long handle);
    private static native byte[] nativeGetSortField(long handle);
    private static native byte[] nativeGetSortValue(long handle);
    private static native long nativeGetViewpoint(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetIsAscending(long handle, boolean value);
    private static native void nativeSetItemRenderingRule(long handle, long value);
    private static native void nativeSetMosaicMethod(long handle, int value);
    private static native void nativeSetMosaicOperation(long handle, int value);
    private static native void nativeSetSortField(long handle, String value);
    private static native void nativeSetSortValue(long handle, String value);
    private static native void nativeSetViewpoint(long handle, long value);
    private static native void nativeSetWhereClause(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMosaicRule() {
        // Allocates a native object straight away, so every instance built with this constructor
        // holds a live handle that dispose must release.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMosaicRule createCoreMosaicRuleFromHandle(long handle) {
        CoreMosaicRule result = null;
        if (handle != 0) {
            result = new CoreMosaicRule();
            // The no-argument constructor has already created a native object, so it is destroyed
            // here before the adopted handle overwrites mHandle; without this it would be left
            // with nothing able to release it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreRenderingRule getItemRenderingRule() {
        // Each call wraps the returned handle in a new CoreRenderingRule that owns it, or returns
        // null when the native side returns 0; the caller must dispose that wrapper.
        return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetItemRenderingRule(getHandle()));
    }

    public void setItemRenderingRule(CoreRenderingRule value) {
        // A null rule is sent as handle 0; the caller's wrapper keeps its own handle and still has
        // to be disposed.
        nativeSetItemRenderingRule(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreVector getLockRasterIds() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLockRasterIds(getHandle()));
    }

    public CoreMosaicMethod getMosaicMethod() {
        return CoreMosaicMethod.fromValue(nativeGetMosaicMethod(getHandle()));
    }

    public void setMosaicMethod(CoreMosaicMethod value) {
        // The value must not be null, because getValue() runs before the native call and null
        // throws NullPointerException there.
        nativeSetMosaicMethod(getHandle(), value.getValue());
    }

    public CoreMosaicOperation getMosaicOperation() {
        return CoreMosaicOperation.fromValue(nativeGetMosaicOperation(getHandle()));
    }

    public void setMosaicOperation(CoreMosaicOperation value) {
        nativeSetMosaicOperation(getHandle(), value.getValue());
    }

    public CoreVector getRasterIds() {
        return CoreVector.createCoreVectorFromHandle(nativeGetRasterIds(getHandle()));
    }

    public String getSortField() {
        byte[] bytes = nativeGetSortField(getHandle());
        // A null array means the native side has no value, and it maps to null rather than to an
        // empty string.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSortField(String value) {
        // The String goes to the native method as it is, null included; getSortField decodes what
        // comes back as UTF-8.
        nativeSetSortField(getHandle(), value);
    }

    public String getSortValue() {
        byte[] bytes = nativeGetSortValue(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSortValue(String value) {
        nativeSetSortValue(getHandle(), value);
    }

    public CoreViewpoint getViewpoint() {
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
    }

    public void setViewpoint(CoreViewpoint value) {
        nativeSetViewpoint(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setWhereClause(String value) {
        nativeSetWhereClause(getHandle(), value);
    }

    public boolean getIsAscending() {
        return nativeGetIsAscending(getHandle());
    }

    public void setIsAscending(boolean value) {
        nativeSetIsAscending(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report the released state, so later accessors
            // pass 0 rather than the address of a destroyed object.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // close only delegates, so try-with-resources releases the handle exactly as dispose does.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // An Exception from disposeInner is printed rather than thrown, and super.finalize runs in
        // every case through the finally block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
