package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS runtime environment handle; 0 means no native object.
 */
public class CoreArcGISRuntimeEnvironment implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAPIKey();
    private static native long nativeGetLicense();
    private static native int nativeGetServiceCurveGeometryMode();
    private static native void nativeSetAPIKey(String apiKey);
    private static native void nativeSetAndroidAPKPath(String text);
    private static native void nativeSetAuthenticationManager(long authenticationManager);
    private static native void nativeSetCustomEglLibFilename(String text);
    private static native void nativeSetCustomOpenglLibFilename(String text);
    private static native void nativeSetLicense(String licenseKey);
    private static native void nativeSetLicenseInfo(long licenseInfo);
    private static native long nativeSetLicenseWithExtensions(String licenseKey, long vector);
    private static native void nativeSetPlatformHelpersProvider(long platformHelpersProvider);
    private static native void nativeSetResourcesDirectory(String text);
    private static native void nativeSetScreenCoordinateType(int screenCoordinateType);
    private static native void nativeSetServiceCurveGeometryMode(int serviceCurveGeometryMode);
    private static native void nativeSetTempDirectory(String text);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISRuntimeEnvironment() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISRuntimeEnvironment createCoreArcGISRuntimeEnvironmentFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISRuntimeEnvironment wrapper = new CoreArcGISRuntimeEnvironment();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static void setAndroidAPKPath(String text) {
        nativeSetAndroidAPKPath(text);
    }

    public static void setResourcesDirectory(String text) {
        nativeSetResourcesDirectory(text);
    }

    public static void setAuthenticationManager(CoreAuthenticationManager authenticationManager) {
        nativeSetAuthenticationManager(authenticationManager != null ? authenticationManager.getHandle() : 0L);
    }

    public static void setTempDirectory(String text) {
        nativeSetTempDirectory(text);
    }

    public static void setScreenCoordinateType(CoreScreenCoordinateType screenCoordinateType) {
        nativeSetScreenCoordinateType(screenCoordinateType.getValue());
    }

    public static void setPlatformHelpersProvider(CorePlatformHelpersProvider platformHelpersProvider) {
        nativeSetPlatformHelpersProvider(platformHelpersProvider != null ? platformHelpersProvider.getHandle() : 0L);
    }

    public static void setAPIKey(String apiKey) {
        nativeSetAPIKey(apiKey);
    }

    public static String getAPIKey() {
        byte[] bytes = nativeGetAPIKey();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static void setLicenseInfo(CoreLicenseInfo licenseInfo) {
        nativeSetLicenseInfo(licenseInfo != null ? licenseInfo.getHandle() : 0L);
    }

    public static void setLicense(String licenseKey) {
        nativeSetLicense(licenseKey);
    }

    public static CoreLicenseResult setLicenseWithExtensions(String licenseKey, CoreVector vector) {
        return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseWithExtensions(licenseKey, vector != null ? vector.getHandle() : 0L));
    }

    public static CoreLicense getLicense() {
        return CoreLicense.createCoreLicenseFromHandle(nativeGetLicense());
    }

    public static CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
        return CoreServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
    }

    public static void setServiceCurveGeometryMode(CoreServiceCurveGeometryMode serviceCurveGeometryMode) {
        nativeSetServiceCurveGeometryMode(serviceCurveGeometryMode.getValue());
    }

    public static void setCustomOpenglLibFilename(String text) {
        nativeSetCustomOpenglLibFilename(text);
    }

    public static void setCustomEglLibFilename(String text) {
        nativeSetCustomEglLibFilename(text);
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
            System.err.println("Error - exception thrown in finalizer of CoreArcGISRuntimeEnvironment.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
