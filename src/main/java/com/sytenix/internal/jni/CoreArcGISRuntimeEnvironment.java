/*
 * Gives static access to process-wide settings of the native runtime, such as license, API key,
 * directories, authentication manager and graphics library names. Every method forwards straight
 * to one native function. Wrapper arguments are reduced to their handle, with null sent as 0, and
 * enum-like arguments are reduced to their int value. The license setters return a
 * CoreLicenseResult built from the native result handle. Getters decode UTF-8 bytes or map ints
 * back through fromValue, and no state is kept on the Java side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Static entry points into the native ArcGIS runtime environment; it owns no native object.
 */
public final class CoreArcGISRuntimeEnvironment {
    private static native byte[] nativeGetAPIKey();
    private static native long nativeGetLicense();
    private static native int nativeGetServiceCurveGeometryMode();
    private static native void nativeSetAPIKey(String apiKey);
    private static native void nativeSetAndroidAPKPath(String androidAPKPath);
    private static native void nativeSetAuthenticationManager(long authenticationManager);
    private static native void nativeSetCustomEglLibFilename(String customEglLibFilename);
    private static native void nativeSetCustomOpenglLibFilename(String customOpenglLibFilename);
    private static native long nativeSetLicense(String licenseKey);
    private static native long nativeSetLicenseInfo(long licenseInfo);
    private static native long nativeSetLicenseWithExtensions(String licenseKey, long vector);
    private static native void nativeSetPlatformHelpersProvider(long platformHelpersProvider);
    private static native void nativeSetResourcesDirectory(String resourcesDirectory);
    private static native void nativeSetScreenCoordinateType(int screenCoordinateType);
    private static native void nativeSetServiceCurveGeometryMode(int serviceCurveGeometryMode);
    private static native void nativeSetTempDirectory(String tempDirectory);

    static {
        // Runs before any static method here is first invoked, so native calls never run ahead of
        // environment setup.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private and empty, so the class is never instantiated and only its static methods are used.
     */
    private CoreArcGISRuntimeEnvironment() {
    }

    public static void setAndroidAPKPath(String androidAPKPath) {
        nativeSetAndroidAPKPath(androidAPKPath);
    }

    public static void setResourcesDirectory(String resourcesDirectory) {
        nativeSetResourcesDirectory(resourcesDirectory);
    }

    public static void setAuthenticationManager(CoreAuthenticationManager authenticationManager) {
        // Passes the manager's handle, so a null argument reaches native code as 0;
        // setPlatformHelpersProvider does the same.
        nativeSetAuthenticationManager(authenticationManager != null ? authenticationManager.getHandle() : 0L);
    }

    public static void setTempDirectory(String tempDirectory) {
        nativeSetTempDirectory(tempDirectory);
    }

    public static void setScreenCoordinateType(CoreScreenCoordinateType screenCoordinateType) {
        // There is no null check, so a null screenCoordinateType throws NullPointerException on
        // getValue before the native call. setServiceCurveGeometryMode behaves the same way.
        nativeSetScreenCoordinateType(screenCoordinateType.getValue());
    }

    public static void setPlatformHelpersProvider(CorePlatformHelpersProvider platformHelpersProvider) {
        nativeSetPlatformHelpersProvider(platformHelpersProvider != null ? platformHelpersProvider.getHandle() : 0L);
    }

    public static void setAPIKey(String apiKey) {
        nativeSetAPIKey(apiKey);
    }

    public static String getAPIKey() {
        // Null bytes from native code mean no key and map to null; other bytes decode as UTF-8.
        byte[] bytes = nativeGetAPIKey();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static CoreLicenseResult setLicenseInfo(CoreLicenseInfo licenseInfo) {
        // A null licenseInfo is sent as handle 0, and the result handle goes to
        // CoreLicenseResult's factory.
        return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseInfo(licenseInfo != null ? licenseInfo.getHandle() : 0L));
    }

    public static CoreLicenseResult setLicense(String licenseKey) {
        return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicense(licenseKey));
    }

    public static CoreLicenseResult setLicenseWithExtensions(String licenseKey, CoreVector vector) {
        // The vector's handle, or 0 for null, carries the extensions alongside the key string.
        return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseWithExtensions(licenseKey, vector != null ? vector.getHandle() : 0L));
    }

    public static CoreLicense getLicense() {
        return CoreLicense.createCoreLicenseFromHandle(nativeGetLicense());
    }

    public static CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
        // Maps the native int back to a CoreServiceCurveGeometryMode through fromValue.
        return CoreServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
    }

    public static void setServiceCurveGeometryMode(CoreServiceCurveGeometryMode serviceCurveGeometryMode) {
        nativeSetServiceCurveGeometryMode(serviceCurveGeometryMode.getValue());
    }

    public static void setCustomOpenglLibFilename(String customOpenglLibFilename) {
        nativeSetCustomOpenglLibFilename(customOpenglLibFilename);
    }

    public static void setCustomEglLibFilename(String customEglLibFilename) {
        nativeSetCustomEglLibFilename(customEglLibFilename);
    }
}
