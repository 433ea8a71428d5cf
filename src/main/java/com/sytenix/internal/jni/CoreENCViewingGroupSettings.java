package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC viewing group settings handle; 0 means no native object.
 */
public class CoreENCViewingGroupSettings implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetAllIsolatedDangers(long handle);
    private static native boolean nativeGetArchipelagicSeaLanes(long handle);
    private static native boolean nativeGetBoundariesAndLimits(long handle);
    private static native boolean nativeGetBuoysBeaconsAidsToNavigation(long handle);
    private static native boolean nativeGetBuoysBeaconsStructures(long handle);
    private static native boolean nativeGetChartScaleBoundaries(long handle);
    private static native boolean nativeGetDepthContours(long handle);
    private static native boolean nativeGetDryingLine(long handle);
    private static native boolean nativeGetLights(long handle);
    private static native boolean nativeGetMagneticVariation(long handle);
    private static native boolean nativeGetOtherMiscellaneous(long handle);
    private static native boolean nativeGetProhibitedAndRestrictedAreas(long handle);
    private static native boolean nativeGetSeabed(long handle);
    private static native boolean nativeGetShipsRoutingSystemsAndFerryRoutes(long handle);
    private static native boolean nativeGetSpotSoundings(long handle);
    private static native boolean nativeGetStandardMiscellaneous(long handle);
    private static native boolean nativeGetSubmarineCablesAndPipelines(long handle);
    private static native boolean nativeGetTidal(long handle);
    private static native void nativeResetToDefaults(long handle);
    private static native void nativeSetAllIsolatedDangers(long handle, boolean value);
    private static native void nativeSetArchipelagicSeaLanes(long handle, boolean value);
    private static native void nativeSetBoundariesAndLimits(long handle, boolean value);
    private static native void nativeSetBuoysBeaconsAidsToNavigation(long handle, boolean value);
    private static native void nativeSetBuoysBeaconsStructures(long handle, boolean value);
    private static native void nativeSetChartScaleBoundaries(long handle, boolean value);
    private static native void nativeSetDepthContours(long handle, boolean value);
    private static native void nativeSetDryingLine(long handle, boolean value);
    private static native void nativeSetLights(long handle, boolean value);
    private static native void nativeSetMagneticVariation(long handle, boolean value);
    private static native void nativeSetOtherMiscellaneous(long handle, boolean value);
    private static native void nativeSetProhibitedAndRestrictedAreas(long handle, boolean value);
    private static native void nativeSetSeabed(long handle, boolean value);
    private static native void nativeSetShipsRoutingSystemsAndFerryRoutes(long handle, boolean value);
    private static native void nativeSetSpotSoundings(long handle, boolean value);
    private static native void nativeSetStandardMiscellaneous(long handle, boolean value);
    private static native void nativeSetSubmarineCablesAndPipelines(long handle, boolean value);
    private static native void nativeSetTidal(long handle, boolean value);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreENCViewingGroupSettings() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCViewingGroupSettings createCoreENCViewingGroupSettingsFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCViewingGroupSettings wrapper = new CoreENCViewingGroupSettings();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getAllIsolatedDangers() {
        return nativeGetAllIsolatedDangers(getHandle());
    }

    public void setAllIsolatedDangers(boolean value) {
        nativeSetAllIsolatedDangers(getHandle(), value);
    }

    public boolean getArchipelagicSeaLanes() {
        return nativeGetArchipelagicSeaLanes(getHandle());
    }

    public void setArchipelagicSeaLanes(boolean value) {
        nativeSetArchipelagicSeaLanes(getHandle(), value);
    }

    public boolean getBoundariesAndLimits() {
        return nativeGetBoundariesAndLimits(getHandle());
    }

    public void setBoundariesAndLimits(boolean value) {
        nativeSetBoundariesAndLimits(getHandle(), value);
    }

    public boolean getBuoysBeaconsAidsToNavigation() {
        return nativeGetBuoysBeaconsAidsToNavigation(getHandle());
    }

    public void setBuoysBeaconsAidsToNavigation(boolean value) {
        nativeSetBuoysBeaconsAidsToNavigation(getHandle(), value);
    }

    public boolean getBuoysBeaconsStructures() {
        return nativeGetBuoysBeaconsStructures(getHandle());
    }

    public void setBuoysBeaconsStructures(boolean value) {
        nativeSetBuoysBeaconsStructures(getHandle(), value);
    }

    public boolean getChartScaleBoundaries() {
        return nativeGetChartScaleBoundaries(getHandle());
    }

    public void setChartScaleBoundaries(boolean value) {
        nativeSetChartScaleBoundaries(getHandle(), value);
    }

    public boolean getDepthContours() {
        return nativeGetDepthContours(getHandle());
    }

    public void setDepthContours(boolean value) {
        nativeSetDepthContours(getHandle(), value);
    }

    public boolean getDryingLine() {
        return nativeGetDryingLine(getHandle());
    }

    public void setDryingLine(boolean value) {
        nativeSetDryingLine(getHandle(), value);
    }

    public boolean getLights() {
        return nativeGetLights(getHandle());
    }

    public void setLights(boolean value) {
        nativeSetLights(getHandle(), value);
    }

    public boolean getMagneticVariation() {
        return nativeGetMagneticVariation(getHandle());
    }

    public void setMagneticVariation(boolean value) {
        nativeSetMagneticVariation(getHandle(), value);
    }

    public boolean getOtherMiscellaneous() {
        return nativeGetOtherMiscellaneous(getHandle());
    }

    public void setOtherMiscellaneous(boolean value) {
        nativeSetOtherMiscellaneous(getHandle(), value);
    }

    public boolean getProhibitedAndRestrictedAreas() {
        return nativeGetProhibitedAndRestrictedAreas(getHandle());
    }

    public void setProhibitedAndRestrictedAreas(boolean value) {
        nativeSetProhibitedAndRestrictedAreas(getHandle(), value);
    }

    public boolean getSeabed() {
        return nativeGetSeabed(getHandle());
    }

    public void setSeabed(boolean value) {
        nativeSetSeabed(getHandle(), value);
    }

    public boolean getShipsRoutingSystemsAndFerryRoutes() {
        return nativeGetShipsRoutingSystemsAndFerryRoutes(getHandle());
    }

    public void setShipsRoutingSystemsAndFerryRoutes(boolean value) {
        nativeSetShipsRoutingSystemsAndFerryRoutes(getHandle(), value);
    }

    public boolean getSpotSoundings() {
        return nativeGetSpotSoundings(getHandle());
    }

    public void setSpotSoundings(boolean value) {
        nativeSetSpotSoundings(getHandle(), value);
    }

    public boolean getStandardMiscellaneous() {
        return nativeGetStandardMiscellaneous(getHandle());
    }

    public void setStandardMiscellaneous(boolean value) {
        nativeSetStandardMiscellaneous(getHandle(), value);
    }

    public boolean getSubmarineCablesAndPipelines() {
        return nativeGetSubmarineCablesAndPipelines(getHandle());
    }

    public void setSubmarineCablesAndPipelines(boolean value) {
        nativeSetSubmarineCablesAndPipelines(getHandle(), value);
    }

    public boolean getTidal() {
        return nativeGetTidal(getHandle());
    }

    public void setTidal(boolean value) {
        nativeSetTidal(getHandle(), value);
    }

    public void resetToDefaults() {
        nativeResetToDefaults(getHandle());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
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
            System.err.println("Error - exception thrown in finalizer of CoreENCViewingGroupSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
