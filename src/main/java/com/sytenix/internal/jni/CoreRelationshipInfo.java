/*
 * Read-only view of a native relationship description. No constructor here makes a native object,
 * so instances come only from createCoreRelationshipInfoFromHandle, which the getRelationshipInfo
 * methods of the related query classes call. Every getter forwards mHandle to a static native
 * method and converts the result: ints become CoreRelationshipCardinality or CoreRelationshipRole
 * through fromValue, byte arrays become UTF-8 strings, and longs and booleans pass through as they
 * are. With no setters, the wrapper changes native state only when it destroys the handle on
 * release.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RelationshipInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRelationshipInfo implements Closeable {
    /**
     * Set true by the first release call and never reset, so nativeDestroy runs at most once per
     * wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native pointer, or 0 when there is none; only the factory installs a non-zero value.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native int nativeGetCardinality(long handle);
    private static native long nativeGetId(long handle);
    private static native boolean nativeGetIsComposite(long handle);
    private static native byte[] nativeGetKeyField(long handle);
    private static native byte[] nativeGetKeyFieldInRelationshipTable(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetRelatedTableId(long handle);
    private static native long nativeGetRelationshipTableId(long handle);
    private static native int nativeGetRole(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRelationshipInfo() {
        // Makes no native object: mHandle stays 0 until createCoreRelationshipInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRelationshipInfo createCoreRelationshipInfoFromHandle(long handle) {
        CoreRelationshipInfo result = null;
        if (handle != 0) {
            result = new CoreRelationshipInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * The native int is turned into an enum constant by fromValue; getRole works the same way with
     * CoreRelationshipRole.
     */
    public CoreRelationshipCardinality getCardinality() {
        return CoreRelationshipCardinality.fromValue(nativeGetCardinality(getHandle()));
    }

    /**
     * getId, getRelatedTableId and getRelationshipTableId all return the native long unchanged.
     */
    public long getId() {
        return nativeGetId(getHandle());
    }

    /**
     * null bytes map to null, while a zero-length array decodes to the empty string.
     */
    public String getKeyField() {
        byte[] bytes = nativeGetKeyField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Decoded the same way as getKeyField: null stays null and the bytes are read as UTF-8.
     */
    public String getKeyFieldInRelationshipTable() {
        byte[] bytes = nativeGetKeyFieldInRelationshipTable(getHandle());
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

    public long getRelatedTableId() {
        return nativeGetRelatedTableId(getHandle());
    }

    public long getRelationshipTableId() {
        return nativeGetRelationshipTableId(getHandle());
    }

    public CoreRelationshipRole getRole() {
        return CoreRelationshipRole.fromValue(nativeGetRole(getHandle()));
    }

    public boolean getIsComposite() {
        return nativeGetIsComposite(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the field makes getHandle report no native object after release.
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
        // An Exception from disposeInner is printed to stderr instead of leaving the finalizer,
        // and super.finalize still runs in finally.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
