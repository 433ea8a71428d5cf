/*
 * Reads five fixed key strings from native code, with one static getter per key. Each native call
 * returns UTF-8 bytes that are decoded to a String, and a null byte array gives null. No state is
 * kept, so every call goes to native code again.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Static access to native LocationSourcePropertiesKeys values; there is no native object, so no handle.
 */
public final class CoreLocationSourcePropertiesKeys {
    private static native byte[] nativeGetFloor();
    private static native byte[] nativeGetFloorLevelId();
    private static native byte[] nativeGetPositionSource();
    private static native byte[] nativeGetSatelliteCount();
    private static native byte[] nativeGetTransmitterCount();

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so the class is used only through its static getters.
     */
    private CoreLocationSourcePropertiesKeys() {
    }

    public static String getPositionSource() {
        byte[] bytes = nativeGetPositionSource();
        if (bytes != null) {
            // Decoding names UTF-8 explicitly, so the result does not depend on the platform's
            // default charset.
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getSatelliteCount() {
        byte[] bytes = nativeGetSatelliteCount();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getFloor() {
        byte[] bytes = nativeGetFloor();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getFloorLevelId() {
        byte[] bytes = nativeGetFloorLevelId();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getTransmitterCount() {
        byte[] bytes = nativeGetTransmitterCount();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
