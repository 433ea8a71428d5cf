/*
 * Wraps a native job and gives typed construction from a handle or from JSON, plus status,
 * progress and error queries. It also offers start and pause, and asynchronous cancel and status
 * checks that return CoreTask wrappers. createFromHandle reads the native object type and sends
 * the handle to the matching subclass factory, and fromJSON goes through it. Four events each pair
 * a weakly held listener with a native registration handle. Setters replace a registration, and
 * native code calls the on methods. disposeInner destroys all four registrations before the native
 * object, then zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native job object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreJob implements Closeable, CoreInstanceId, CoreJSONSerializable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * The field is volatile so that a value cached by one thread is visible to others, and null
     * means the id has not been fetched yet.
     */
    private volatile Long mInstanceId;
    /**
     * The listener is held weakly, so once the caller drops its last strong reference, events for
     * it are ignored. The paired handle is nonzero while a native registration exists.
     */
    private WeakReference<CoreProgressChangedCallbackListener> mProgressChangedCallbackListener;
    private long mProgressChangedCallbackHandle;
    private WeakReference<CoreJobStatusChangedCallbackListener> mStatusChangedCallbackListener;
    private long mStatusChangedCallbackHandle;
    private WeakReference<CoreJobDoneCallbackListener> mJobDoneCallbackListener;
    private long mJobDoneCallbackHandle;
    private WeakReference<CoreMessageAddedCallbackListener> mMessageAddedCallbackListener;
    private long mMessageAddedCallbackHandle;

    /**
     * Both async calls return a native task handle rather than a result, and the public methods
     * wrap that handle in a CoreTask.
     */
    private static native long nativeCancelAsync(long handle);
    private static native long nativeCheckStatusAsync(long handle);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyJobJobDoneCallback(long handle, long callbackHandle);
    private static native void nativeDestroyJobMessageAddedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyJobProgressChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyJobStatusChangedCallback(long handle, long callbackHandle);
    /**
     * This is static, so JSON is parsed into a new native job without an existing proxy.
     */
    private static native long nativeFromJSON(String json);
    private static native long nativeGetError(long handle);
    private static native long nativeGetInstanceId(long handle);
    /**
     * createFromHandle also calls this on a raw handle before any proxy exists.
     */
    private static native int nativeGetObjectType(long handle);
    private static native int nativeGetProgress(long handle);
    private static native byte[] nativeGetServerJobId(long handle);
    private static native int nativeGetStatus(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    /**
     * pause and start report success as the boolean that native code returns.
     */
    private static native boolean nativePause(long handle);
    private static native long nativeSetJobDoneCallback(long handle, Object callbackTarget);
    private static native long nativeSetMessageAddedCallback(long handle, Object callbackTarget);
    private static native long nativeSetProgressChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetStatusChangedCallback(long handle, Object callbackTarget);
    private static native boolean nativeStart(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreJob() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreJob createCoreJobFromHandle(long handle) {
        CoreJob proxy = null;
        if (handle != 0) {
            proxy = new CoreJob();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreJob.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns the handle, and disposing it destroys that native object.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreJob createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The raw handle's type is read before wrapping, so the proxy's class matches the native
        // object. For example, a type mapping to SYNCGEODATABASEJOB comes back as a
        // CoreSyncGeodatabaseJob.
        switch (CoreJobType.fromValue(nativeGetObjectType(handle))) {
            case GENERATEGEODATABASEJOB:
                return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(handle);
            case SYNCGEODATABASEJOB:
                return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(handle);
            case EXPORTTILECACHEJOB:
                return CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(handle);
            case ESTIMATETILECACHESIZEJOB:
                return CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(handle);
            case GEOPROCESSINGJOB:
                return CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(handle);
            case GENERATEOFFLINEMAPJOB:
                return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(handle);
            case EXPORTVECTORTILESJOB:
                return CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(handle);
            case OFFLINEMAPSYNCJOB:
                return CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(handle);
            case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
                return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(handle);
            default:
                // Any type without its own case is wrapped as a base CoreJob, which keeps the
                // handle but offers no subclass methods.
                return createCoreJobFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreJobType getObjectType() {
        return CoreJobType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            // The value is boxed so that null can mark the not-yet-fetched state, and later calls
            // skip native code.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public int getProgress() {
        // The raw int from native code is passed through with no range check here.
        return nativeGetProgress(getHandle());
    }

    public CoreJobStatus getStatus() {
        return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
    }

    public String getServerJobId() {
        byte[] bytes = nativeGetServerJobId(getHandle());
        // UTF-8 bytes are decoded, and null bytes give null rather than an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Unknown and unsupported JSON each come from their own native getter as a separate
        // dictionary wrapper.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public static CoreJob fromJSON(String json) {
        // This goes through createFromHandle, so the parsed job gets its subclass, and a 0 handle
        // yields null.
        return CoreJob.createFromHandle(nativeFromJSON(json));
    }

    public boolean pause() {
        return nativePause(getHandle());
    }

    public boolean start() {
        return nativeStart(getHandle());
    }

    public CoreTask cancelAsync() {
        // This only starts the native operation and wraps the task handle it returns.
        return CoreTask.createCoreTaskFromHandle(nativeCancelAsync(getHandle()));
    }

    public CoreTask checkStatusAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCheckStatusAsync(getHandle()));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        // Null bytes from native code give null here as well, not an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setProgressChangedCallback(CoreProgressChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeProgressChangedCallback();
        if (listener != null) {
            // The listener is stored before registering, so an event raised during registration
            // already finds it.
            mProgressChangedCallbackListener = new WeakReference<>(listener);
            mProgressChangedCallbackHandle = nativeSetProgressChangedCallback(mHandle, this);
        }
    }

    private void disposeProgressChangedCallback() {
        // The check is on the handle, so the native registration of a collected listener is still
        // destroyed.
        if (mProgressChangedCallbackHandle != 0) {
            nativeDestroyJobProgressChangedCallback(mHandle, mProgressChangedCallbackHandle);
            mProgressChangedCallbackHandle = 0;
            mProgressChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onProgressChanged() {
        // get() returns null once the listener has been collected, and the event is then ignored.
        CoreProgressChangedCallbackListener listener = mProgressChangedCallbackListener != null ? mProgressChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.progressChanged();
        }
    }

    public void setStatusChangedCallback(CoreJobStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeStatusChangedCallback();
        if (listener != null) {
            mStatusChangedCallbackListener = new WeakReference<>(listener);
            mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeStatusChangedCallback() {
        if (mStatusChangedCallbackHandle != 0) {
            nativeDestroyJobStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
            mStatusChangedCallbackHandle = 0;
            mStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onStatusChanged(int status) {
        // This uses the same CoreJobStatus.fromValue mapping as getStatus.
        CoreJobStatus statusValue = CoreJobStatus.fromValue(status);
        CoreJobStatusChangedCallbackListener listener = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.jobStatusChanged(statusValue);
        }
    }

    public void setJobDoneCallback(CoreJobDoneCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeJobDoneCallback();
        if (listener != null) {
            mJobDoneCallbackListener = new WeakReference<>(listener);
            mJobDoneCallbackHandle = nativeSetJobDoneCallback(mHandle, this);
        }
    }

    private void disposeJobDoneCallback() {
        if (mJobDoneCallbackHandle != 0) {
            nativeDestroyJobJobDoneCallback(mHandle, mJobDoneCallbackHandle);
            mJobDoneCallbackHandle = 0;
            mJobDoneCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onJobDone() {
        // The event carries no payload, so a listener can read the outcome through getStatus or
        // getError.
        CoreJobDoneCallbackListener listener = mJobDoneCallbackListener != null ? mJobDoneCallbackListener.get() : null;
        if (listener != null) {
            listener.jobDone();
        }
    }

    public void setMessageAddedCallback(CoreMessageAddedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeMessageAddedCallback();
        if (listener != null) {
            mMessageAddedCallbackListener = new WeakReference<>(listener);
            mMessageAddedCallbackHandle = nativeSetMessageAddedCallback(mHandle, this);
        }
    }

    private void disposeMessageAddedCallback() {
        if (mMessageAddedCallbackHandle != 0) {
            nativeDestroyJobMessageAddedCallback(mHandle, mMessageAddedCallbackHandle);
            mMessageAddedCallbackHandle = 0;
            mMessageAddedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onMessageAdded(long message) {
        // The message is wrapped before the listener check, so a message that no listener takes
        // can still be disposed below.
        CoreJobMessage messageValue = CoreJobMessage.createCoreJobMessageFromHandle(message);
        CoreMessageAddedCallbackListener listener = mMessageAddedCallbackListener != null ? mMessageAddedCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the message wrapper and takes over its disposal.
            listener.messageAdded(messageValue);
        } else {
            if (messageValue != null) {
                messageValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // All four registrations are destroyed while mHandle is still valid, because each destroy
        // call passes it.
        if (mDisposed.compareAndSet(false, true)) {
            disposeProgressChangedCallback();
            disposeStatusChangedCallback();
            disposeJobDoneCallback();
            disposeMessageAddedCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later native calls through getHandle then receive 0 rather than the released handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught, and the message is written to standard error.
            // super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreJob.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
