package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native statistic definition object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreStatisticDefinition implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreStatisticDefinition() {
        this.mHandle = 0L;
    }

    public CoreStatisticDefinition(String onFieldName, CoreStatisticType statisticType, String outputAlias) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(onFieldName, statisticType.getValue(), outputAlias);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreStatisticDefinition createCoreStatisticDefinitionFromHandle(long handle) {
        CoreStatisticDefinition result = null;
        if (handle != 0) {
            result = new CoreStatisticDefinition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreStatisticDefinition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreStatisticType getStatisticType() {
        return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
    }

    public void setStatisticType(CoreStatisticType value) {
        nativeSetStatisticType(getHandle(), value.getValue());
    }

    public String getOutputAlias() {
        byte[] bytes = nativeGetOutputAlias(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setOutputAlias(String value) {
        nativeSetOutputAlias(getHandle(), value);
    }

    public String getOnFieldName() {
        byte[] bytes = nativeGetOnFieldName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setOnFieldName(String value) {
        nativeSetOnFieldName(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(String onFieldName, int statisticType, String outputAlias);

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetOnFieldName(long handle);

    private static native byte[] nativeGetOutputAlias(long handle);

    private static native int nativeGetStatisticType(long handle);

    private static native void nativeSetOnFieldName(long handle, String value);

    private static native void nativeSetOutputAlias(long handle, String value);

    private static native void nativeSetStatisticType(long handle, int value);
}
