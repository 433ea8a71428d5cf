/*
 * Wraps a native tiled image layer, built from tile info and a full extent, through which the Java
 * side answers tile requests. Native code calls onTileRequest or onCancelTileRequest with a tile
 * key, the registered listener reacts, and tile content is handed back with setTile,
 * setTileWithResponse or setNoDataTile. Tile info, attribution and no-data behavior are read or
 * set on the same handle. Two callback slots each keep a weak listener and a native registration
 * handle. dispose removes both registrations and then runs the inherited disposal of the layer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native image tiled layer object reached through mHandle.
 * Disposal is inherited from CoreImageAdjustmentLayer.
 */
public class CoreImageTiledLayer extends CoreImageAdjustmentLayer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * A flag of this class's own, apart from any in the superclass; it guards only the removal of
     * this class's two callbacks.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Both slots hold the same listener type, so which event fired is known only from which on...
     * method native code calls.
     */
    private WeakReference<CoreTileCallbackListener> mCancelTileRequestCallbackListener;
    private long mCancelTileRequestCallbackHandle;
    private WeakReference<CoreTileCallbackListener> mTileRequestCallbackListener;
    private long mTileRequestCallbackHandle;

    private static native long nativeCreateWithTileInfoFullExtent(long tileInfo, long fullExtent);
    private static native void nativeDestroyImageTiledLayerCancelTileRequestCallback(long handle, long callbackHandle);
    private static native void nativeDestroyImageTiledLayerTileRequestCallback(long handle, long callbackHandle);
    private static native int nativeGetNoDataTileBehavior(long handle);
    private static native long nativeGetTileInfo(long handle);
    private static native void nativeSetAttribution(long handle, String text);
    private static native long nativeSetCancelTileRequestCallback(long handle, Object callbackTarget);
    private static native void nativeSetNoDataTile(long handle, long tileKey);
    private static native void nativeSetNoDataTileBehavior(long handle, int value);
    private static native void nativeSetTile(long handle, long tileKey, byte[] data);
    private static native long nativeSetTileRequestCallback(long handle, Object callbackTarget);
    private static native void nativeSetTileWithResponse(long handle, long tileKey, Object target);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImageTiledLayer() {
        super();
    }

    public CoreImageTiledLayer(CoreTileInfo tileInfo, CoreEnvelope fullExtent) {
        // A null tile info or extent is sent to native code as handle 0.
        mHandle = nativeCreateWithTileInfoFullExtent(tileInfo != null ? tileInfo.getHandle() : 0, fullExtent != null ? fullExtent.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImageTiledLayer createCoreImageTiledLayerFromHandle(long handle) {
        CoreImageTiledLayer proxy = null;
        if (handle != 0) {
            proxy = new CoreImageTiledLayer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreLayer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
    }

    public CoreNoDataTileBehavior getNoDataTileBehavior() {
        return CoreNoDataTileBehavior.fromValue(nativeGetNoDataTileBehavior(getHandle()));
    }

    public void setNoDataTileBehavior(CoreNoDataTileBehavior value) {
        // value must not be null: its getValue() int is sent, and unlike the object arguments in
        // this class there is no null-to-0 mapping.
        nativeSetNoDataTileBehavior(getHandle(), value.getValue());
    }

    public void setAttribution(String text) {
        nativeSetAttribution(getHandle(), text);
    }

    public void setTile(CoreTileKey tileKey, byte[] data) {
        // A null key is sent as handle 0, and the data array is passed to native code as given.
        nativeSetTile(getHandle(), tileKey != null ? tileKey.getHandle() : 0, data);
    }

    public void setTileWithResponse(CoreTileKey tileKey, Object target) {
        // target goes to native code as an untyped Object, with no conversion here.
        nativeSetTileWithResponse(getHandle(), tileKey != null ? tileKey.getHandle() : 0, target);
    }

    public void setNoDataTile(CoreTileKey tileKey) {
        nativeSetNoDataTile(getHandle(), tileKey != null ? tileKey.getHandle() : 0);
    }

    public void setCancelTileRequestCallback(CoreTileCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeCancelTileRequestCallback();
        if (listener != null) {
            mCancelTileRequestCallbackListener = new WeakReference<>(listener);
            // Native code gets this layer as callback target, so onCancelTileRequest does the
            // listener lookup; the returned handle is kept for unregistering.
            mCancelTileRequestCallbackHandle = nativeSetCancelTileRequestCallback(mHandle, this);
        }
    }

    private void disposeCancelTileRequestCallback() {
        if (mCancelTileRequestCallbackHandle != 0) {
            // Takes the layer's mHandle, so it must run before the inherited disposal; dispose
            // calls disposeInner before super.dispose for this reason.
            nativeDestroyImageTiledLayerCancelTileRequestCallback(mHandle, mCancelTileRequestCallbackHandle);
            mCancelTileRequestCallbackHandle = 0;
            mCancelTileRequestCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onCancelTileRequest(long tileKey) {
        CoreTileKey tileKeyValue = CoreTileKey.createCoreTileKeyFromHandle(tileKey);
        CoreTileCallbackListener listener = mCancelTileRequestCallbackListener != null ? mCancelTileRequestCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the key wrapper; it is disposed here only when no listener
            // takes it.
            listener.tile(tileKeyValue);
        } else {
            // With no live listener nothing else holds the wrapper, so its native key is released
            // here.
            if (tileKeyValue != null) {
                tileKeyValue.dispose();
            }
        }
    }

    public void setTileRequestCallback(CoreTileCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeTileRequestCallback();
        if (listener != null) {
            mTileRequestCallbackListener = new WeakReference<>(listener);
            mTileRequestCallbackHandle = nativeSetTileRequestCallback(mHandle, this);
        }
    }

    private void disposeTileRequestCallback() {
        if (mTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerTileRequestCallback(mHandle, mTileRequestCallbackHandle);
            mTileRequestCallbackHandle = 0;
            mTileRequestCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onTileRequest(long tileKey) {
        // Same pattern as onCancelTileRequest, for the request slot.
        CoreTileKey tileKeyValue = CoreTileKey.createCoreTileKeyFromHandle(tileKey);
        CoreTileCallbackListener listener = mTileRequestCallbackListener != null ? mTileRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.tile(tileKeyValue);
        } else {
            if (tileKeyValue != null) {
                tileKeyValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        // Callbacks are removed first, and the finally block makes sure the inherited disposal
        // still runs if that removal throws.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // Only the callbacks are removed here; the layer handle is left to the superclass.
        if (mDisposed.compareAndSet(false, true)) {
            disposeCancelTileRequestCallback();
            disposeTileRequestCallback();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only this class's callbacks are removed here; the rest is left to super.finalize,
            // which runs even if this step throws, while exceptions are printed rather than
            // rethrown.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImageTiledLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
