/*
 * Owns one native configuration entry of a dictionary symbol style. It exposes the entry's name,
 * info text and domain array, plus an element value that can be read and replaced. The constructor
 * is private, so instances come only from the handle factory. Disposal happens once: the first of
 * close, dispose or finalize destroys the handle and zeroes it, and later calls do nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native dictionary symbol style configuration handle; 0 means none.
 * close, dispose and finalize release it once.
 */
public class CoreDictionarySymbolStyleConfiguration implements Closeable {
    /**
     * After disposal this is 0, and every getter then passes 0 to native code.
     */
    protected long mHandle;
    /**
     * Starts false. The first dispose path flips it to true so that nativeDestroy runs once per
     * wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetDomain(long handle);
    private static native byte[] nativeGetInfo(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, long value);

    static {
        // Runs once when the class initializes, before any static native method, the factory or
        // the constructor of this class can run.
        ArcGISEnvironment.initialize();
    }

    private CoreDictionarySymbolStyleConfiguration() {
        // Set to zero explicitly, so the factory's check below finds nothing to destroy.
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDictionarySymbolStyleConfiguration wrapper = new CoreDictionarySymbolStyleConfiguration();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getInfo() {
        byte[] bytes = nativeGetInfo(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getDomain() {
        return CoreArray.createFromHandle(nativeGetDomain(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreElement getValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
    }

    public void setValue(CoreElement value) {
        // A null value is sent as handle 0.
        nativeSetValue(getHandle(), value != null ? value.getHandle() : 0L);
    }

    private void disposeInner() {
        // compareAndSet lets exactly one caller through, even across threads, so this wrapper
        // never destroys its handle twice.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle after destroying it makes getHandle report 0, so later calls do
            // not pass the freed handle.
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
            // Exceptions are logged instead of thrown, so super.finalize still runs in the finally
            // block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDictionarySymbolStyleConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
