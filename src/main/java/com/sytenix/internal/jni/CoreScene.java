/*
 * Builds and exposes a native scene. Each constructor stores a fresh native handle, and each
 * accessor passes getHandle() to a static native method and wraps any returned handle with the
 * target type's FromHandle factory. Object arguments become handle 0 when null, while enum
 * arguments are converted with getValue(). JSON moves both ways: fromJSON adopts the handle that
 * nativeFromJSON returns, and toJSON decodes the UTF-8 bytes that nativeToJSON returns.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native scene object.
 * The base class owns the handle and releases it once.
 */
public class CoreScene extends CoreGeoModel implements CoreJSONSerializable {

    public CoreScene() {
        this.mHandle = nativeCreate();
    }

    public CoreScene(CoreBasemap basemap) {
        this.mHandle = nativeCreateWithBasemap(basemap != null ? basemap.getHandle() : 0);
    }

    public CoreScene(CoreBasemapStyle basemapStyle) {
        // basemapStyle is dereferenced before the native call, so a null style throws
        // NullPointerException instead of reaching native code; the tiling scheme constructor
        // behaves the same way.
        this.mHandle = nativeCreateWithBasemapStyle(basemapStyle.getValue());
    }

    public CoreScene(CoreItem item) {
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreScene(CoreSceneViewTilingScheme sceneViewTilingScheme) {
        this.mHandle = nativeCreateWithSceneViewTilingScheme(sceneViewTilingScheme.getValue());
    }

    public CoreScene(String uri) {
        this.mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreScene createCoreSceneFromHandle(long handle) {
        CoreScene result = null;
        if (handle != 0) {
            // Unlike the private no-argument constructors of other wrappers, this public one runs
            // nativeCreate, so the handle is normally nonzero here and the destroy below does run.
            result = new CoreScene();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreGeoModel.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreScene fromJSON(String json) {
        // A handle of 0 from native code passes through the factory and comes back as null.
        return CoreScene.createCoreSceneFromHandle(nativeFromJSON(json));
    }

    public CoreSurface getBaseSurface() {
        // Each call wraps the returned handle in a new CoreSurface, and disposing that wrapper
        // destroys the handle.
        return CoreSurface.createCoreSurfaceFromHandle(nativeGetBaseSurface(getHandle()));
    }

    public void setBaseSurface(CoreSurface value) {
        nativeSetBaseSurface(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
        return CoreSceneViewTilingScheme.fromValue(nativeGetSceneViewTilingScheme(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        // A null byte array yields null rather than an empty string; otherwise the bytes are
        // decoded as UTF-8.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithBasemap(long basemap);

    private static native long nativeCreateWithBasemapStyle(int basemapStyle);

    private static native long nativeCreateWithItem(long item);

    private static native long nativeCreateWithSceneViewTilingScheme(int sceneViewTilingScheme);

    private static native long nativeCreateWithUri(String uri);

    private static native long nativeFromJSON(String json);

    private static native long nativeGetBaseSurface(long handle);

    private static native int nativeGetSceneViewTilingScheme(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native void nativeSetBaseSurface(long handle, long value);

    private static native byte[] nativeToJSON(long handle);
}
