/*
 * Wraps a native floor definition that is built from facility, level and site layer definitions,
 * keeping its address in mHandle and passing it to static native methods for every read. An
 * instance comes from one of two places: the public constructor, which asks native code to create
 * the object, or fromJSON and createCoreGeoModelFloorDefinitionFromHandle, which adopt a handle
 * that native code already made. Getters hand each returned handle to the factory of the matching
 * proxy type. After disposal mHandle is 0, so any later call passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geo model floor definition object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeoModelFloorDefinition implements Closeable, CoreJSONSerializable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips from false to true at most once, and it alone decides whether disposal still has to
     * run; mHandle being 0 is not used for that.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, or 0 when none is held. It is set by the constructor or the
     * factory and reset to 0 by disposeInner.
     */
    protected long mHandle;

    private static native long nativeCreateWithFacilityLayerDefinitionLevelLayerDefinitionSiteLayerDefinition(long facilityLayerDefinition, long levelLayerDefinition, long siteLayerDefinition);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native long nativeGetFacilityLayerDefinition(long handle);
    private static native long nativeGetLevelLayerDefinition(long handle);
    private static native long nativeGetSiteLayerDefinition(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoModelFloorDefinition() {
    }

    public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facilityLayerDefinition, CoreLevelLayerDefinition levelLayerDefinition, CoreSiteLayerDefinition siteLayerDefinition) {
        // A null argument is sent as handle 0. For example, a facility definition with handle 5
        // and two nulls sends (5, 0, 0); native code decides what 0 means.
        mHandle = nativeCreateWithFacilityLayerDefinitionLevelLayerDefinitionSiteLayerDefinition(facilityLayerDefinition != null ? facilityLayerDefinition.getHandle() : 0, levelLayerDefinition != null ? levelLayerDefinition.getHandle() : 0, siteLayerDefinition != null ? siteLayerDefinition.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoModelFloorDefinition createCoreGeoModelFloorDefinitionFromHandle(long handle) {
        CoreGeoModelFloorDefinition proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoModelFloorDefinition();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoModelFloorDefinition.nativeDestroy(proxy.mHandle);
            }
            // From here this proxy owns the handle: the first of its close, dispose or finalize
            // passes it to nativeDestroy.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
        return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeGetFacilityLayerDefinition(getHandle()));
    }

    public CoreLevelLayerDefinition getLevelLayerDefinition() {
        return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeGetLevelLayerDefinition(getHandle()));
    }

    public CoreSiteLayerDefinition getSiteLayerDefinition() {
        return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeGetSiteLayerDefinition(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public static CoreGeoModelFloorDefinition fromJSON(String json) {
        // The string is parsed in native code. If native code returns 0, the factory above returns
        // null, so a caller has to check the result for null.
        return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeFromJSON(json));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        // Native code hands back UTF-8 bytes, which are decoded here; a null array gives null, not
        // an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
        // The flag is atomic, so a dispose on one thread and the finalizer on another can't both
        // get past this test.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getters pass 0 to native code rather than the address
            // that was just destroyed.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only Exception is caught, so an Error still propagates; the finally block runs
        // super.finalize in both cases.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
