package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native NMEALocation handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreNMEALocation extends CoreLocation {

    private static native int nativeGetAccuracyType(long handle);
    private static native double nativeGetDgpsAge(long handle);
    private static native int nativeGetFixType(long handle);
    private static native double nativeGetGeoidalSeparation(long handle);
    private static native double nativeGetHdop(long handle);
    private static native double nativeGetHeightAboveGeoid(long handle);
    private static native double nativeGetPdop(long handle);
    private static native long nativeGetReceivedPosition(long handle);
    private static native int nativeGetReferenceStationId(long handle);
    private static native long nativeGetSatellites(long handle);
    private static native double nativeGetVdop(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreNMEALocation() {
        // Makes no native object: mHandle stays 0 until createCoreNMEALocationFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreNMEALocation createCoreNMEALocationFromHandle(long handle) {
        CoreNMEALocation result = null;
        if (handle != 0) {
            result = new CoreNMEALocation();
            if (result.mHandle != 0) {
                CoreLocation.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreNMEAAccuracyType getAccuracyType() {
        return CoreNMEAAccuracyType.fromValue(nativeGetAccuracyType(getHandle()));
    }

    public double getDgpsAge() {
        return nativeGetDgpsAge(getHandle());
    }

    public CoreNMEAFixType getFixType() {
        return CoreNMEAFixType.fromValue(nativeGetFixType(getHandle()));
    }

    public double getGeoidalSeparation() {
        return nativeGetGeoidalSeparation(getHandle());
    }

    public double getHdop() {
        return nativeGetHdop(getHandle());
    }

    public double getHeightAboveGeoid() {
        return nativeGetHeightAboveGeoid(getHandle());
    }

    public double getPdop() {
        return nativeGetPdop(getHandle());
    }

    public CorePoint getReceivedPosition() {
        return CorePoint.createCorePointFromHandle(nativeGetReceivedPosition(getHandle()));
    }

    public int getReferenceStationId() {
        return nativeGetReferenceStationId(getHandle());
    }

    public CoreArray getSatellites() {
        return CoreArray.createFromHandle(nativeGetSatellites(getHandle()));
    }

    public double getVdop() {
        return nativeGetVdop(getHandle());
    }
}
