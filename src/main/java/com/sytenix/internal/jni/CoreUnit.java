package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native unit object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUnit implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    protected CoreUnit() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUnit createCoreUnitFromHandle(long handle) {
        CoreUnit result = null;
        if (handle != 0) {
            result = new CoreUnit();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUnit.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Takes ownership of the handle and wraps it in the subclass that matches the native object
     * type. Handle 0 gives null.
     */
    public static CoreUnit createFromHandle(long handle) {
        CoreUnit result = null;
        if (handle != 0) {
            CoreUnitType type = CoreUnitType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case LINEARUNIT:
                    result = CoreLinearUnit.createCoreLinearUnitFromHandle(handle);
                    break;
                case ANGULARUNIT:
                    result = CoreAngularUnit.createCoreAngularUnitFromHandle(handle);
                    break;
                case AREAUNIT:
                    result = CoreAreaUnit.createCoreAreaUnitFromHandle(handle);
                    break;
                default:
                    // Any other type, UNKNOWN included, keeps the base wrapper.
                    result = createCoreUnitFromHandle(handle);
                    break;
            }
        }
        return result;
    }

    public static CoreUnit fromWKID(int wkid) {
        return CoreUnit.createFromHandle(nativeFromWKID(wkid));
    }

    public CoreUnitType getObjectType() {
        return CoreUnitType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getAbbreviation() {
        byte[] bytes = nativeGetAbbreviation(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getDisplayName() {
        byte[] bytes = nativeGetDisplayName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getPluralDisplayName() {
        byte[] bytes = nativeGetPluralDisplayName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public int getWKID() {
        return nativeGetWKID(getHandle());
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
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUnit.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeFromWKID(int wkid);

    private static native byte[] nativeGetAbbreviation(long handle);

    private static native byte[] nativeGetDisplayName(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native byte[] nativeGetPluralDisplayName(long handle);

    private static native int nativeGetWKID(long handle);
}
