package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Static entry points to the native URL utils functions; this class has no instances.
 */
public class CoreURLUtils {

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public static String getServerContext(String url) {
        byte[] bytes = nativeGetServerContext(url);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public static String convertToHTTPS(String url) {
        byte[] bytes = nativeConvertToHTTPS(url);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public static String getServerInfoURL(String url) {
        byte[] bytes = nativeGetServerInfoURL(url);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public static boolean isHTTP(String url) {
        return nativeIsHTTP(url);
    }

    public static boolean isHTTPS(String url) {
        return nativeIsHTTPS(url);
    }

    public static String normalize(String url) {
        byte[] bytes = nativeNormalize(url);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    private static native byte[] nativeConvertToHTTPS(String url);

    private static native byte[] nativeGetServerContext(String url);

    private static native byte[] nativeGetServerInfoURL(String url);

    private static native boolean nativeIsHTTP(String url);

    private static native boolean nativeIsHTTPS(String url);

    private static native byte[] nativeNormalize(String url);
}
