package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RenderingRule handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRenderingRule implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateWithInfo(long info);
    private static native long nativeCreateWithJson(String json);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetRenderingRuleInfo(long handle);
    private static native byte[] nativeGetRenderingRuleJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRenderingRule() {
        // Makes no native object: mHandle stays 0 until createCoreRenderingRuleFromHandle installs one.
    }

    public CoreRenderingRule(CoreRenderingRuleInfo info) {
        this.mHandle = nativeCreateWithInfo(info != null ? info.getHandle() : 0L);
    }

    public CoreRenderingRule(String json) {
        this.mHandle = nativeCreateWithJson(json);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRenderingRule createCoreRenderingRuleFromHandle(long handle) {
        CoreRenderingRule result = null;
        if (handle != 0) {
            result = new CoreRenderingRule();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreRenderingRuleInfo getRenderingRuleInfo() {
        return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetRenderingRuleInfo(getHandle()));
    }

    public String getRenderingRuleJSON() {
        byte[] bytes = nativeGetRenderingRuleJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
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
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRenderingRule.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
