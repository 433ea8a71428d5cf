/*
 * Wraps a native Arcade expression that holds script text, a title, a name and a return type. It
 * is built either from those four values or by parsing JSON in fromJSON, and toJSON serializes it
 * back. Text comes back from native as UTF-8 byte arrays, which are decoded here, with a null
 * array read as a null string. Release goes once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native arcade expression handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreArcadeExpression implements Closeable, CoreJSONSerializable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Strings go to native as Java strings, but the getters below read them back as byte arrays.
     */
    private static native long nativeCreate(String expression, String title, String name, int returnType);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native byte[] nativeGetExpression(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetReturnType(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs at class initialization, so it precedes every native call here, including the
        // static fromJSON.
        ArcGISEnvironment.initialize();
    }

    private CoreArcadeExpression() {
        mHandle = 0L;
    }

    public CoreArcadeExpression(String expression, String title, String name, CoreArcadeExpressionReturnType returnType) {
        // returnType is dereferenced for its value, so a null returnType throws
        // NullPointerException before native create; the three strings are passed as given.
        mHandle = nativeCreate(expression, title, name, returnType.getValue());
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcadeExpression wrapper = new CoreArcadeExpression();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreArcadeExpression fromJSON(String json) {
        // If parsing yields handle 0, createCoreArcadeExpressionFromHandle returns null, so
        // callers must check for null rather than expect an empty wrapper.
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeFromJSON(json));
    }

    public String getExpression() {
        // Decoding names UTF_8 explicitly rather than the platform default charset. A null array
        // maps to null, not to an empty string. getName, getTitle and toJSON repeat this pattern.
        byte[] bytes = nativeGetExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArcadeExpressionReturnType getReturnType() {
        // The native int is mapped back to the enum by CoreArcadeExpressionReturnType.fromValue.
        return CoreArcadeExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Both JSON dictionaries come straight from native; this class only wraps the handle
        // returned.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // The guard makes a second dispose, close or finalize a no-op, so nativeDestroy sees this
        // handle at most once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // A zero handle after disposal means the getters and toJSON then pass 0 to native.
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
            // An Exception from the release is only printed, and super.finalize runs in the
            // finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
