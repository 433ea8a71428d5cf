/*
 * Holds one native ENC viewing group settings object and exposes eighteen boolean switches. Each
 * getter and setter is one native call on the stored handle, so the native object is the only copy
 * of the state and a getter always reflects the latest setter or resetToDefaults. A handle is
 * adopted only through createCoreENCViewingGroupSettingsFromHandle, which returns null for 0. The
 * first of close, dispose or finalize destroys the native object and sets mHandle to 0, and later
 * calls do nothing. Every switch follows the same pattern, so adding one means a native getter, a
 * native setter and a Java pair that forwards the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC viewing group settings handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreENCViewingGroupSettings implements Closeable {
    /**
     * Native handle owned by this wrapper and sent with every native call; it is 0 before adoption
     * and after disposal.
     */
    protected long mHandle;
    /**
     * Flipped once by the first disposal, so the destroy call runs at most once even if dispose
     * and finalize race.
     */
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
    private static native void nativeSetAllIsolatedDangers(long handle, boolean allIsolatedDangers);
    private static native void nativeSetArchipelagicSeaLanes(long handle, boolean archipelagicSeaLanes);
    private static native void nativeSetBoundariesAndLimits(long handle, boolean boundariesAndLimits);
    private static native void nativeSetBuoysBeaconsAidsToNavigation(long handle, boolean buoysBeaconsAidsToNavigation);
    private static native void nativeSetBuoysBeaconsStructures(long handle, boolean buoysBeaconsStructures);
    private static native void nativeSetChartScaleBoundaries(long handle, boolean chartScaleBoundaries);
    private static native void nativeSetDepthContours(long handle, boolean depthContours);
    private static native void nativeSetDryingLine(long handle, boolean dryingLine);
    private static native void nativeSetLights(long handle, boolean lights);
    private static native void nativeSetMagneticVariation(long handle, boolean magneticVariation);
    private static native void nativeSetOtherMiscellaneous(long handle, boolean otherMiscellaneous);
    private static native void nativeSetProhibitedAndRestrictedAreas(long handle, boolean prohibitedAndRestrictedAreas);
    private static native void nativeSetSeabed(long handle, boolean seabed);
    private static native void nativeSetShipsRoutingSystemsAndFerryRoutes(long handle, boolean shipsRoutingSystemsAndFerryRoutes);
    private static native void nativeSetSpotSoundings(long handle, boolean spotSoundings);
    private static native void nativeSetStandardMiscellaneous(long handle, boolean standardMiscellaneous);
    private static native void nativeSetSubmarineCablesAndPipelines(long handle, boolean submarineCablesAndPipelines);
    private static native void nativeSetTidal(long handle, boolean tidal);

    static {
        // Runs at class initialisation, which the JVM does before any static method here is
        // called, so setup is done before native code is reached.
        ArcGISEnvironment.initialize();
    }

    private CoreENCViewingGroupSettings() {
        // Starts with no handle; only the factory gives the wrapper one.
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCViewingGroupSettings createCoreENCViewingGroupSettingsFromHandle(long handle) {
        if (handle == 0) {
            // Handle 0 means there is no native object, so no wrapper is built and callers get
            // null.
            return null;
        }
        CoreENCViewingGroupSettings wrapper = new CoreENCViewingGroupSettings();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // From here the wrapper owns the handle, and disposing it destroys the native object, so
        // the caller must not destroy it too.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        // Returns the raw handle for passing to other native calls; it is 0 after disposal, and
        // the wrapper keeps ownership of what it returns.
        return mHandle;
    }

    public boolean getAllIsolatedDangers() {
        // Nothing is cached in Java, so each call asks native code again and sees any change made
        // through the setters or resetToDefaults.
        return nativeGetAllIsolatedDangers(getHandle());
    }

    public void setAllIsolatedDangers(boolean allIsolatedDangers) {
        // The boolean goes to native code as given; with no null case for a primitive, every
        // setter here always makes the native call.
        nativeSetAllIsolatedDangers(getHandle(), allIsolatedDangers);
    }

    public boolean getArchipelagicSeaLanes() {
        return nativeGetArchipelagicSeaLanes(getHandle());
    }

    public void setArchipelagicSeaLanes(boolean archipelagicSeaLanes) {
        nativeSetArchipelagicSeaLanes(getHandle(), archipelagicSeaLanes);
    }

    public boolean getBoundariesAndLimits() {
        return nativeGetBoundariesAndLimits(getHandle());
    }

    public void setBoundariesAndLimits(boolean boundariesAndLimits) {
        nativeSetBoundariesAndLimits(getHandle(), boundariesAndLimits);
    }

    public boolean getBuoysBeaconsAidsToNavigation() {
        return nativeGetBuoysBeaconsAidsToNavigation(getHandle());
    }

    public void setBuoysBeaconsAidsToNavigation(boolean buoysBeaconsAidsToNavigation) {
        nativeSetBuoysBeaconsAidsToNavigation(getHandle(), buoysBeaconsAidsToNavigation);
    }

    public boolean getBuoysBeaconsStructures() {
        return nativeGetBuoysBeaconsStructures(getHandle());
    }

    public void setBuoysBeaconsStructures(boolean buoysBeaconsStructures) {
        nativeSetBuoysBeaconsStructures(getHandle(), buoysBeaconsStructures);
    }

    public boolean getChartScaleBoundaries() {
        return nativeGetChartScaleBoundaries(getHandle());
    }

    public void setChartScaleBoundaries(boolean chartScaleBoundaries) {
        nativeSetChartScaleBoundaries(getHandle(), chartScaleBoundaries);
    }

    public boolean getDepthContours() {
        return nativeGetDepthContours(getHandle());
    }

    public void setDepthContours(boolean depthContours) {
        nativeSetDepthContours(getHandle(), depthContours);
    }

    public boolean getDryingLine() {
        return nativeGetDryingLine(getHandle());
    }

    public void setDryingLine(boolean dryingLine) {
        nativeSetDryingLine(getHandle(), dryingLine);
    }

    public boolean getLights() {
        return nativeGetLights(getHandle());
    }

    public void setLights(boolean lights) {
        nativeSetLights(getHandle(), lights);
    }

    public boolean getMagneticVariation() {
        return nativeGetMagneticVariation(getHandle());
    }

    public void setMagneticVariation(boolean magneticVariation) {
        nativeSetMagneticVariation(getHandle(), magneticVariation);
    }

    public boolean getOtherMiscellaneous() {
        return nativeGetOtherMiscellaneous(getHandle());
    }

    public void setOtherMiscellaneous(boolean otherMiscellaneous) {
        nativeSetOtherMiscellaneous(getHandle(), otherMiscellaneous);
    }

    public boolean getProhibitedAndRestrictedAreas() {
        return nativeGetProhibitedAndRestrictedAreas(getHandle());
    }

    public void setProhibitedAndRestrictedAreas(boolean prohibitedAndRestrictedAreas) {
        nativeSetProhibitedAndRestrictedAreas(getHandle(), prohibitedAndRestrictedAreas);
    }

    public boolean getSeabed() {
        return nativeGetSeabed(getHandle());
    }

    public void setSeabed(boolean seabed) {
        nativeSetSeabed(getHandle(), seabed);
    }

    public boolean getShipsRoutingSystemsAndFerryRoutes() {
        return nativeGetShipsRoutingSystemsAndFerryRoutes(getHandle());
    }

    public void setShipsRoutingSystemsAndFerryRoutes(boolean shipsRoutingSystemsAndFerryRoutes) {
        nativeSetShipsRoutingSystemsAndFerryRoutes(getHandle(), shipsRoutingSystemsAndFerryRoutes);
    }

    public boolean getSpotSoundings() {
        return nativeGetSpotSoundings(getHandle());
    }

    public void setSpotSoundings(boolean spotSoundings) {
        nativeSetSpotSoundings(getHandle(), spotSoundings);
    }

    public boolean getStandardMiscellaneous() {
        return nativeGetStandardMiscellaneous(getHandle());
    }

    public void setStandardMiscellaneous(boolean standardMiscellaneous) {
        nativeSetStandardMiscellaneous(getHandle(), standardMiscellaneous);
    }

    public boolean getSubmarineCablesAndPipelines() {
        return nativeGetSubmarineCablesAndPipelines(getHandle());
    }

    public void setSubmarineCablesAndPipelines(boolean submarineCablesAndPipelines) {
        nativeSetSubmarineCablesAndPipelines(getHandle(), submarineCablesAndPipelines);
    }

    public boolean getTidal() {
        return nativeGetTidal(getHandle());
    }

    public void setTidal(boolean tidal) {
        nativeSetTidal(getHandle(), tidal);
    }

    public void resetToDefaults() {
        // Changes every switch in the native object in place, so getters called afterwards return
        // the defaults rather than earlier settings.
        nativeResetToDefaults(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller pass, so nativeDestroy runs at most once per
        // wrapper.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so that getHandle returns 0 rather than a handle to a destroyed object.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Same as dispose, which lets the wrapper be used in try-with-resources.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the handle if the owner never disposed the wrapper; after an explicit
            // dispose this does nothing.
            disposeInner();
        } catch (Exception e) {
            // The exception is printed and swallowed so it cannot stop finalization, and
            // super.finalize runs in the finally block either way.
            System.err.println("Error - exception thrown in finalizer of CoreENCViewingGroupSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
