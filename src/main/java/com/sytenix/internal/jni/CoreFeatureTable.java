/*
 * Wraps a native feature table behind a long handle: each getter, edit and query passes that
 * handle to a static native method and turns the returned handle, code or UTF-8 bytes into a Java
 * value. createFromHandle reads the table's object type first, so callers get the matching
 * subclass. Three kinds of native callback can be registered, each kept as a native callback
 * handle plus a weakly held listener. Native code calls onLoadStatusChanged, onDoneLoading or
 * onRequestRequired on this proxy, which passes the event on when the listener is still reachable.
 * Disposal unregisters those callbacks before it destroys the table, while mHandle is still valid.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native feature table object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFeatureTable implements Closeable, CoreInstanceId, CoreLoadable, CorePopupSource {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips to true on the first disposal and never back, so a released proxy cannot be revived.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native table handle, 0 before adoption and after disposal; the forwarding methods pass it to
     * native code as it is.
     */
    protected long mHandle;
    /**
     * Cache for getInstanceId, null until first read; volatile so a value written by one thread is
     * seen by the others.
     */
    private volatile Long mInstanceId;
    /**
     * Held weakly: if the caller keeps no other reference, the listener can be collected, and
     * later callbacks are then dropped without notice.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Nonzero only while a load status callback is registered natively; the matching dispose
     * method tests it to decide whether to unregister.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native long nativeAddFeature(long handle, long feature);
    private static native long nativeAddFeatures(long handle, long vector);
    private static native boolean nativeCanAdd(long handle);
    private static native boolean nativeCanDelete(long handle, long feature);
    private static native boolean nativeCanEditGeometry(long handle);
    private static native boolean nativeCanUpdate(long handle, long feature);
    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateFeature(long handle);
    private static native long nativeCreateFeatureWithAttributes(long handle, long dictionary, long geometry);
    private static native long nativeDeleteFeature(long handle, long feature);
    private static native long nativeDeleteFeatures(long handle, long vector);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyFeatureTableDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyFeatureTableLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyFeatureTableRequestRequiredCallback(long handle, long callbackHandle);
    private static native byte[] nativeGetDisplayName(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetField(long handle, String fieldName);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetHasGeometry(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsEditable(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native long nativeGetLayer(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetNumberOfFeatures(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native byte[] nativeGetTableName(long handle);
    private static native void nativeLoad(long handle);
    private static native long nativeQueryExtent(long handle, long queryParameters);
    private static native long nativeQueryFeatureCount(long handle, long queryParameters);
    private static native long nativeQueryFeatures(long handle, long parameters);
    private static native long nativeQueryStatistics(long handle, long statisticsQueryParameters);
    private static native void nativeRetryLoad(long handle);
    private static native void nativeSetDisplayName(long handle, String value);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsPopupEnabled(long handle, boolean value);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetPopupDefinition(long handle, long value);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native long nativeUpdateFeature(long handle, long feature);
    private static native long nativeUpdateFeatures(long handle, long vector);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureTable() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
        CoreFeatureTable proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureTable();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(proxy.mHandle);
            }
            // The proxy takes ownership here, since disposing it destroys this handle, so the
            // caller must not also destroy the handle.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreFeatureTable createFromHandle(long handle) {
        // Handle 0 returns before any native call is made.
        if (handle == 0) {
            return null;
        }
        // The type comes from the native object, not from the caller, so a handle reached through
        // a generic getter still gets its specific subclass. For example, a WFSFEATURETABLE code
        // yields a CoreWFSFeatureTable that can be cast down.
        switch (CoreFeatureTableType.fromValue(nativeGetObjectType(handle))) {
            case SERVICEFEATURETABLE:
                return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(handle);
            case GEODATABASEFEATURETABLE:
                return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(handle);
            case FEATURECOLLECTIONTABLE:
                return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(handle);
            case SHAPEFILEFEATURETABLE:
                return CoreShapefileFeatureTable.createCoreShapefileFeatureTableFromHandle(handle);
            case GEOPACKAGEFEATURETABLE:
                return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(handle);
            case WFSFEATURETABLE:
                return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(handle);
            case OGCFEATURECOLLECTIONTABLE:
                return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(handle);
            // Types without a dedicated subclass fall back to the plain proxy, which still offers
            // every method of this class.
            default:
                return createCoreFeatureTableFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            // The native id is read once, and later calls return the cached Long, even after
            // disposal; two threads that race on an empty cache may each call native code, and the
            // last write stays.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreFeatureTableType getObjectType() {
        // Asked from native code on every call; unlike the instance id, it is not cached.
        return CoreFeatureTableType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getDisplayName() {
        // Native text arrives as UTF-8 bytes; a null array becomes a null string, not an empty
        // one.
        byte[] bytes = nativeGetDisplayName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDisplayName(String value) {
        // Unlike the getters, which receive bytes, the value goes across as a Java String.
        nativeSetDisplayName(getHandle(), value);
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreArray getFields() {
        return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
    }

    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public boolean getHasGeometry() {
        return nativeGetHasGeometry(getHandle());
    }

    public boolean getHasM() {
        return nativeGetHasM(getHandle());
    }

    public boolean getHasZ() {
        return nativeGetHasZ(getHandle());
    }

    public CoreLayer getLayer() {
        return CoreLayer.createFromHandle(nativeGetLayer(getHandle()));
    }

    public long getNumberOfFeatures() {
        return nativeGetNumberOfFeatures(getHandle());
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public String getTableName() {
        byte[] bytes = nativeGetTableName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getIsEditable() {
        return nativeGetIsEditable(getHandle());
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    @Override
    public void setIsPopupEnabled(boolean value) {
        nativeSetIsPopupEnabled(getHandle(), value);
    }

    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    @Override
    public void setPopupDefinition(CorePopupDefinition value) {
        // A null definition is sent as handle 0.
        nativeSetPopupDefinition(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean canAdd() {
        return nativeCanAdd(getHandle());
    }

    public boolean canDelete(CoreFeature feature) {
        // Null goes across as handle 0, here and in each method below that takes a proxy argument;
        // the Java side does no further check.
        return nativeCanDelete(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public boolean canEditGeometry() {
        return nativeCanEditGeometry(getHandle());
    }

    public boolean canUpdate(CoreFeature feature) {
        return nativeCanUpdate(getHandle(), feature != null ? feature.getHandle() : 0);
    }

    public CoreFeature createFeature() {
        return CoreFeature.createCoreFeatureFromHandle(nativeCreateFeature(getHandle()));
    }

    public CoreFeature createFeatureWithAttributes(CoreDictionary dictionary, CoreGeometry geometry) {
        // Either argument may be null and is sent as 0, so attributes and geometry are each
        // optional on the Java side.
        return CoreFeature.createCoreFeatureFromHandle(nativeCreateFeatureWithAttributes(getHandle(), dictionary != null ? dictionary.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
    }

    public CoreField getField(String fieldName) {
        return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
    }

    public CoreTask addFeature(CoreFeature feature) {
        // Edits and queries do not hand back their outcome directly; they wrap the native task
        // handle in a CoreTask, and the result is read from that task.
        return CoreTask.createCoreTaskFromHandle(nativeAddFeature(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    public CoreTask addFeatures(CoreVector vector) {
        return CoreTask.createCoreTaskFromHandle(nativeAddFeatures(getHandle(), vector != null ? vector.getHandle() : 0));
    }

    public CoreTask deleteFeature(CoreFeature feature) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteFeature(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    public CoreTask deleteFeatures(CoreVector vector) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteFeatures(getHandle(), vector != null ? vector.getHandle() : 0));
    }

    public CoreTask updateFeature(CoreFeature feature) {
        return CoreTask.createCoreTaskFromHandle(nativeUpdateFeature(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    public CoreTask updateFeatures(CoreVector vector) {
        return CoreTask.createCoreTaskFromHandle(nativeUpdateFeatures(getHandle(), vector != null ? vector.getHandle() : 0));
    }

    public CoreTask queryExtent(CoreQueryParameters queryParameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryExtent(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0));
    }

    public CoreTask queryFeatures(CoreQueryParameters parameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryFeatures(getHandle(), parameters != null ? parameters.getHandle() : 0));
    }

    public CoreTask queryFeatureCount(CoreQueryParameters queryParameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryFeatureCount(getHandle(), queryParameters != null ? queryParameters.getHandle() : 0));
    }

    public CoreTask queryStatistics(CoreStatisticsQueryParameters statisticsQueryParameters) {
        return CoreTask.createCoreTaskFromHandle(nativeQueryStatistics(getHandle(), statisticsQueryParameters != null ? statisticsQueryParameters.getHandle() : 0));
    }

    @Override
    public void load() {
        // load, retryLoad and cancelLoad only forward; progress shows through getLoadStatus and
        // the callbacks registered below.
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            // The listener is stored before the native registration, so a callback fired during
            // registration already finds it.
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // This proxy, not the listener, is the callback target, so native code calls
            // onLoadStatusChanged here; the returned handle is what later unregisters it.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Uses mHandle, so it must run while the table handle is still valid, which is why
            // disposeInner calls it before nativeDestroy.
            nativeDestroyFeatureTableLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            // Both fields are reset together, so the next registration starts from an empty slot.
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // The int code is converted first, so an unknown code throws here before any listener is
        // reached.
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        // get() gives null once the listener has been collected; the status change is then simply
        // dropped.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatusValue);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // Same pattern as the load status callback: this proxy is the target, and the handle
            // is kept for unregistering.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyFeatureTableDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the error proxy, and this method does not touch it again, so
            // from here on the listener looks after it.
            listener.doneLoading(errorValue);
        } else {
            if (errorValue != null) {
                // With no live listener, nothing else holds the error proxy, so its native object
                // is released now rather than at finalization.
                errorValue.dispose();
            }
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // This proxy is again the target, so native code reaches onRequestRequired here.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyFeatureTableRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // The request proxy passes to the listener, which handles it from here.
            listener.requestRequired(requestValue);
        } else {
            if (requestValue != null) {
                // Released at once when no listener is left to act on the request.
                requestValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        // Delegates so that try-with-resources and explicit dispose take the same single-run path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // The three callbacks are unregistered first because their destroy calls take mHandle;
            // after nativeDestroy runs and mHandle is zeroed, they could no longer be tied to the
            // table.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it was already 0, so getHandle reports a released proxy and later
            // forwarding calls pass 0.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Same single-run path as dispose, so a proxy that was already closed does nothing
            // here.
            disposeInner();
        } catch (Exception e) {
            // Exceptions are printed instead of rethrown, and the finally block still runs
            // super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreFeatureTable.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
