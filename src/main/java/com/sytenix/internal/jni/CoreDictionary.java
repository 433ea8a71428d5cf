/*
 * Wraps a native key-value dictionary whose key and value element types are fixed at creation and
 * reported by getKeyType and getValueType. Every operation forwards the dictionary handle and
 * element handles to native code, and a null CoreElement argument is sent as handle 0. Lookups
 * return new wrappers: at gives a CoreElement, and getKeys a CoreArray built by
 * CoreArray.createFromHandle. The native handle is released once, through an atomic flag shared by
 * close, dispose and finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native dictionary handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDictionary implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeAt(long handle, long coreKey);
    private static native boolean nativeContains(long handle, long element);
    private static native long nativeCreate(int keyType, int valueType);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetKeyType(long handle);
    private static native long nativeGetKeys(long handle);
    private static native long nativeGetSize(long handle);
    private static native int nativeGetValueType(long handle);
    private static native void nativeInsert(long handle, long keyAdded, long valueAdded);
    private static native void nativeRemove(long handle, long coreKey);
    private static native void nativeRemoveAll(long handle);
    private static native void nativeReplace(long handle, long coreKey, long coreValue);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreDictionary() {
        mHandle = 0L;
    }

    public CoreDictionary(CoreElementType keyType, CoreElementType valueType) {
        // The element types are sent as their integer values, so a null type throws
        // NullPointerException before any native object is created.
        mHandle = nativeCreate(keyType.getValue(), valueType.getValue());
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDictionary createCoreDictionaryFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDictionary wrapper = new CoreDictionary();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public void insert(CoreElement keyAdded, CoreElement valueAdded) {
        // The key and value go over as handles only; the Java wrappers are neither adopted nor
        // disposed here.
        nativeInsert(getHandle(), keyAdded != null ? keyAdded.getHandle() : 0L, valueAdded != null ? valueAdded.getHandle() : 0L);
    }

    public CoreElementType getKeyType() {
        return CoreElementType.fromValue(nativeGetKeyType(getHandle()));
    }

    public CoreElementType getValueType() {
        return CoreElementType.fromValue(nativeGetValueType(getHandle()));
    }

    public CoreElement at(CoreElement coreKey) {
        // The returned element is wrapped by CoreElement.createCoreElementFromHandle as a new
        // object on every call.
        return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), coreKey != null ? coreKey.getHandle() : 0L));
    }

    public void removeAll() {
        nativeRemoveAll(getHandle());
    }

    public boolean contains(CoreElement element) {
        return nativeContains(getHandle(), element != null ? element.getHandle() : 0L);
    }

    public long getSize() {
        // The size is a long read from native code on each call, with no count kept in Java.
        return nativeGetSize(getHandle());
    }

    public void replace(CoreElement coreKey, CoreElement coreValue) {
        // replace, remove and contains follow the same rule: null arguments become handle 0, and
        // the dictionary handle comes first.
        nativeReplace(getHandle(), coreKey != null ? coreKey.getHandle() : 0L, coreValue != null ? coreValue.getHandle() : 0L);
    }

    public void remove(CoreElement coreKey) {
        nativeRemove(getHandle(), coreKey != null ? coreKey.getHandle() : 0L);
    }

    public CoreArray getKeys() {
        return CoreArray.createFromHandle(nativeGetKeys(getHandle()));
    }

    private void disposeInner() {
        // Only the first caller wins the flag, so a dictionary closed by try-with-resources is not
        // destroyed again when it is later finalized.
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
            System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
