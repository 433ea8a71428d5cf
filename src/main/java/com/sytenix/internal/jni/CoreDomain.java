/*
 * Wraps a native domain handle and exposes its name, field type, hash and JSON form, all read
 * through native calls on the held handle. Wrappers are made by adopting handles.
 * createFromHandle, and fromJSON through it, query the native object type and return a coded
 * value, inherited or range domain subclass, or this base class for any other type. Strings arrive
 * from native code as UTF-8 byte arrays that are decoded here, and a null array gives null. The
 * handle is released once through disposeInner, reached from close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native domain handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreDomain implements Closeable, CoreJSONSerializable {
    /**
     * Owned native handle. Subclass factories assign it directly, and it reads 0 after disposal.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native int nativeGetFieldType(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native long nativeHash(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    protected CoreDomain() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDomain createCoreDomainFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The protected constructor sets mHandle to 0, so the destroy branch below does not run
        // for this base class.
        CoreDomain wrapper = new CoreDomain();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreDomain createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before wrapping, so the matching factory owns it.
        // For example, a RANGEDOMAIN handle becomes a CoreRangeDomain.
        CoreDomainType type = CoreDomainType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case CODEDVALUEDOMAIN:
                return CoreCodedValueDomain.createCoreCodedValueDomainFromHandle(handle);
            case INHERITEDDOMAIN:
                return CoreInheritedDomain.createCoreInheritedDomainFromHandle(handle);
            case RANGEDOMAIN:
                return CoreRangeDomain.createCoreRangeDomainFromHandle(handle);
            default:
                return createCoreDomainFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDomainType getObjectType() {
        return CoreDomainType.fromValue(nativeGetObjectType(getHandle()));
    }

    public static CoreDomain fromJSON(String json) {
        // The handle from nativeFromJSON goes through createFromHandle, so 0 gives null and any
        // other handle is wrapped in the class its native type selects.
        return CoreDomain.createFromHandle(nativeFromJSON(json));
    }

    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
    }

    public long hash() {
        return nativeHash(getHandle());
    }

    public String getName() {
        // A null byte array from native code becomes a null name, not an empty string.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Each call passes the returned handle to the CoreDictionary factory; the same applies to
        // getUnsupportedJSON below.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public String toJSON() {
        // Decoded as UTF-8 like getName; a null array gives a null JSON string.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // Only the first caller destroys the handle. Later calls, including from finalize, skip
        // straight past.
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
            System.err.println("Error - exception thrown in finalizer of CoreDomain.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
