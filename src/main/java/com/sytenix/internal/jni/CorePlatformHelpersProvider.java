/*
 * Wraps one native platform-helpers object and lets Java code answer its number and date-time
 * conversion requests. A setter keeps the listener in a WeakReference and registers this wrapper,
 * not the listener, with native code. Native code then calls onConvertNumber or onConvertDateTime,
 * which wrap the incoming handles and pass them to the listener if it is still reachable;
 * otherwise they dispose them. disposeInner releases both callback registrations before the
 * provider handle, while mHandle still holds the value the per-callback destroy calls need.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PlatformHelpersProvider handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePlatformHelpersProvider implements Closeable {
    /**
     * Set once, atomically, by the first disposeInner call; later calls see true and do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native provider handle; 0 after disposal, and getHandle returns it as is.
     */
    protected long mHandle;
    /**
     * Held weakly, so registering a listener does not keep it alive; once it is collected,
     * onConvertNumber takes its dispose branch.
     */
    private WeakReference<CoreConvertNumberCallbackListener> mConvertNumberCallbackListener;
    /**
     * Nonzero only while a number callback is registered; disposeConvertNumberCallback treats 0 as
     * nothing registered.
     */
    private long mConvertNumberCallbackHandle;
    private WeakReference<CoreConvertDateTimeCallbackListener> mConvertDateTimeCallbackListener;
    /**
     * Same role as mConvertNumberCallbackHandle, for the date-time callback.
     */
    private long mConvertDateTimeCallbackHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(long handle, long callbackHandle);
    private static native void nativeDestroyPlatformHelpersProviderConvertNumberCallback(long handle, long callbackHandle);
    private static native long nativeSetConvertDateTimeCallback(long handle, Object callbackTarget);
    /**
     * Registers the given object as the callback target and returns the registration handle that
     * the matching destroy call releases.
     */
    private static native long nativeSetConvertNumberCallback(long handle, Object callbackTarget);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Every instance starts with a fresh native object, including the ones the handle factory
     * makes, which is why the factory destroys it before adopting.
     */
    public CorePlatformHelpersProvider() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePlatformHelpersProvider createCorePlatformHelpersProviderFromHandle(long handle) {
        CorePlatformHelpersProvider result = null;
        if (handle != 0) {
            result = new CorePlatformHelpersProvider();
            if (result.mHandle != 0) {
                // Destroys the object the constructor just created so the adopted handle replaces
                // it without leaving one behind.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * A zero callback handle means nothing is registered, so a second call does nothing.
     */
    private void disposeConvertNumberCallback() {
        long callbackHandle = this.mConvertNumberCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPlatformHelpersProviderConvertNumberCallback(this.mHandle, callbackHandle);
            this.mConvertNumberCallbackHandle = 0L;
            this.mConvertNumberCallbackListener = null;
        }
    }

    public void setConvertNumberCallback(CoreConvertNumberCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeConvertNumberCallback();
        if (listener != null) {
            this.mConvertNumberCallbackListener = new WeakReference<>(listener);
            // Passes this wrapper, not the listener, so native code calls onConvertNumber here,
            // which then looks up the weak listener.
            this.mConvertNumberCallbackHandle = nativeSetConvertNumberCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onConvertNumber(double number, int precision, boolean usedAsDecimalPlaces, boolean useThousandsSeparator, long referenceHandle) {
        // Wraps the handle before checking for a listener, so both branches hold a Java wrapper;
        // the listener receives it undisposed.
        CoreElementReference reference = CoreElementReference.createCoreElementReferenceFromHandle(referenceHandle);
        // Read once into a local so a concurrent setter clearing the field cannot make it null
        // between the check and get().
        WeakReference<CoreConvertNumberCallbackListener> listenerReference = this.mConvertNumberCallbackListener;
        CoreConvertNumberCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.convertNumber(number, precision, usedAsDecimalPlaces, useThousandsSeparator, reference);
        } else {
            if (reference != null) {
                // No listener will receive the wrapper, so its native handle is released here.
                reference.dispose();
            }
        }
    }

    private void disposeConvertDateTimeCallback() {
        long callbackHandle = this.mConvertDateTimeCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(this.mHandle, callbackHandle);
            this.mConvertDateTimeCallbackHandle = 0L;
            this.mConvertDateTimeCallbackListener = null;
        }
    }

    public void setConvertDateTimeCallback(CoreConvertDateTimeCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeConvertDateTimeCallback();
        if (listener != null) {
            this.mConvertDateTimeCallbackListener = new WeakReference<>(listener);
            this.mConvertDateTimeCallbackHandle = nativeSetConvertDateTimeCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onConvertDateTime(long timeHandle, int formatValue, long referenceHandle) {
        // The time, the format and the reference are all converted before the listener check; the
        // null checks below allow either wrapper to be null.
        CoreDateTime time = CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
        CoreDateTimeFormat format = CoreDateTimeFormat.fromValue(formatValue);
        CoreElementReference reference = CoreElementReference.createCoreElementReferenceFromHandle(referenceHandle);
        WeakReference<CoreConvertDateTimeCallbackListener> listenerReference = this.mConvertDateTimeCallbackListener;
        CoreConvertDateTimeCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.convertDateTime(time, format, reference);
        } else {
            // With no live listener, both wrappers are disposed here, each only if non-null.
            if (time != null) {
                time.dispose();
            }
            if (reference != null) {
                reference.dispose();
            }
        }
    }

    /**
     * Called only from disposeInner, so callbacks are torn down exactly once along with the
     * provider.
     */
    private void disposeCallbacks() {
        disposeConvertNumberCallback();
        disposeConvertDateTimeCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Runs first because each per-callback destroy call passes mHandle, which is zeroed
            // below.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it was already 0, so getHandle returns 0 after any disposal.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native objects through the same one-time path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // Covers wrappers never disposed explicitly; the catch keeps an exception from escaping
        // the finalizer, and super.finalize runs either way.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePlatformHelpersProvider.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
