/*
 * Keeps a renderer's scene settings in one native object: an extrusion expression with an
 * extrusion mode, and heading, pitch and roll expressions. One constructor fills the extrusion
 * pair and another fills the three rotation expressions, and a setter exists for every setting,
 * including those neither constructor takes. Every accessor forwards mHandle to a native method:
 * strings come back as UTF-8 bytes, and CoreExtrusionMode crosses as the int from getValue and
 * returns through fromValue. Accessors need a live handle, so they belong before close or dispose.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RendererSceneProperties handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRendererSceneProperties implements Closeable {
    /**
     * Set true by the first release call and never reset, so a second close, dispose or finalize
     * does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native pointer, or 0 when there is none; the no-argument constructor leaves it 0.
     */
    protected long mHandle;

    /**
     * Each of the two create natives serves one constructor and returns the new handle that
     * constructor stores in mHandle.
     */
    private static native long nativeCreateWithExtrusionExpressionExtrusionMode(String extrusionExpression, int extrusionMode);
    private static native long nativeCreateWithHeadingExpressionPitchExpressionRollExpression(String headingExpression, String pitchExpression, String rollExpression);
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetExtrusionExpression(long handle);
    private static native int nativeGetExtrusionMode(long handle);
    private static native byte[] nativeGetHeadingExpression(long handle);
    private static native byte[] nativeGetPitchExpression(long handle);
    private static native byte[] nativeGetRollExpression(long handle);
    private static native void nativeSetExtrusionExpression(long handle, String value);
    private static native void nativeSetExtrusionMode(long handle, int value);
    private static native void nativeSetHeadingExpression(long handle, String value);
    private static native void nativeSetPitchExpression(long handle, String value);
    private static native void nativeSetRollExpression(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRendererSceneProperties() {
        // Makes no native object: mHandle stays 0 until createCoreRendererScenePropertiesFromHandle installs one.
    }

    /**
     * extrusionMode must not be null: getValue is called on it before the native call, so null
     * throws NullPointerException and no native object is created.
     */
    public CoreRendererSceneProperties(String extrusionExpression, CoreExtrusionMode extrusionMode) {
        this.mHandle = nativeCreateWithExtrusionExpressionExtrusionMode(extrusionExpression, extrusionMode.getValue());
    }

    /**
     * Java passes all three strings to native code unchanged, null included.
     */
    public CoreRendererSceneProperties(String headingExpression, String pitchExpression, String rollExpression) {
        this.mHandle = nativeCreateWithHeadingExpressionPitchExpressionRollExpression(headingExpression, pitchExpression, rollExpression);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRendererSceneProperties createCoreRendererScenePropertiesFromHandle(long handle) {
        CoreRendererSceneProperties result = null;
        if (handle != 0) {
            result = new CoreRendererSceneProperties();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * null bytes give null and a zero-length array gives the empty string; the other expression
     * getters decode the same way.
     */
    public String getExtrusionExpression() {
        byte[] bytes = nativeGetExtrusionExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * The value goes to native code unchanged, with no check or encoding in Java.
     */
    public void setExtrusionExpression(String value) {
        nativeSetExtrusionExpression(getHandle(), value);
    }

    /**
     * The mode travels as an int, so setting it and reading it back goes through getValue and then
     * fromValue.
     */
    public CoreExtrusionMode getExtrusionMode() {
        return CoreExtrusionMode.fromValue(nativeGetExtrusionMode(getHandle()));
    }

    /**
     * A null value throws NullPointerException before the native call, so the stored mode stays
     * unchanged.
     */
    public void setExtrusionMode(CoreExtrusionMode value) {
        nativeSetExtrusionMode(getHandle(), value.getValue());
    }

    /**
     * Decoded as UTF-8, and null bytes from native give null.
     */
    public String getHeadingExpression() {
        byte[] bytes = nativeGetHeadingExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Like the other expression setters, this passes the String to native code as given.
     */
    public void setHeadingExpression(String value) {
        nativeSetHeadingExpression(getHandle(), value);
    }

    public String getPitchExpression() {
        byte[] bytes = nativeGetPitchExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setPitchExpression(String value) {
        nativeSetPitchExpression(getHandle(), value);
    }

    /**
     * Same decode as the other expression getters: null bytes map to null.
     */
    public String getRollExpression() {
        byte[] bytes = nativeGetRollExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setRollExpression(String value) {
        nativeSetRollExpression(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, and any later accessor passes 0 to native code.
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
        // An Exception from disposeInner is printed to stderr rather than escaping, and
        // super.finalize runs in finally either way.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRendererSceneProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
