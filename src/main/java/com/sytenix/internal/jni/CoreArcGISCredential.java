/*
 * Wraps a native credential handle and exposes its user name, referer, server context, validity,
 * hash and JSON form, plus an asynchronous token-info request. createFromHandle asks native code
 * for the handle's object type and builds the matching subclass wrapper, falling back to this base
 * class. fromJSON and the credential store's lookup and event methods go through createFromHandle,
 * so a token, pregenerated token or OAuth user credential keeps its specific Java type. String
 * getters decode UTF-8 bytes from native code and return null for a null array. close, dispose and
 * finalize share disposeInner, which destroys the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS credential handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreArcGISCredential implements Closeable, CoreJSONSerializable {
    /**
     * Protected so subclasses share this handle field.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native long nativeGetArcGISTokenInfoAsync(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native byte[] nativeGetReferer(long handle);
    private static native byte[] nativeGetServerContext(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeGetUsername(long handle);
    private static native long nativeHash(long handle);
    private static native boolean nativeIsTokenInHeaderSupported(long handle);
    private static native boolean nativeIsValid(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Protected rather than private so subclasses can call it; it leaves the handle at 0 for a
     * factory to fill.
     */
    protected CoreArcGISCredential() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISCredential createCoreArcGISCredentialFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISCredential wrapper = new CoreArcGISCredential();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreArcGISCredential createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read directly from the raw handle before any wrapper exists. For example, a
        // handle whose native type maps to TOKENCREDENTIAL goes to CoreTokenCredential's factory.
        CoreArcGISCredentialType type = CoreArcGISCredentialType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case TOKENCREDENTIAL:
                return CoreTokenCredential.createCoreTokenCredentialFromHandle(handle);
            case PREGENERATEDTOKENCREDENTIAL:
                return CorePregeneratedTokenCredential.createCorePregeneratedTokenCredentialFromHandle(handle);
            case OAUTHUSERCREDENTIAL:
                return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(handle);
            default:
                // Any other type gets a plain CoreArcGISCredential wrapper.
                return createCoreArcGISCredentialFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreArcGISCredential fromJSON(String json) {
        // JSON is parsed on the native side, and the resulting handle goes through
        // createFromHandle so the Java subclass matches the credential type; a 0 handle gives
        // null.
        return CoreArcGISCredential.createFromHandle(nativeFromJSON(json));
    }

    public CoreTask getArcGISTokenInfoAsync() {
        // The token info is delivered through the returned task, not by this call.
        return CoreTask.createCoreTaskFromHandle(nativeGetArcGISTokenInfoAsync(getHandle()));
    }

    public CoreArcGISCredentialType getObjectType() {
        // Converts the native integer code with CoreArcGISCredentialType.fromValue.
        return CoreArcGISCredentialType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getReferer() {
        byte[] bytes = nativeGetReferer(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getServerContext() {
        byte[] bytes = nativeGetServerContext(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Each call wraps the native dictionary handle in a new CoreDictionary.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getUsername() {
        byte[] bytes = nativeGetUsername(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long hash() {
        // Returns the hash computed on the native side; equals and hashCode are not overridden in
        // this class.
        return nativeHash(getHandle());
    }

    public boolean isValid() {
        return nativeIsValid(getHandle());
    }

    public boolean isTokenInHeaderSupported() {
        return nativeIsTokenInHeaderSupported(getHandle());
    }

    @Override
    public String toJSON() {
        // Serialization happens on the native side; null bytes give null, anything else is decoded
        // as UTF-8.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet means the handle is destroyed only once, even if both dispose and finalize
        // run.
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
            // Errors in the finalizer are printed to standard error rather than thrown.
            System.err.println("Error - exception thrown in finalizer of CoreArcGISCredential.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
