package com.sytenix.mapping

import com.sytenix.internal.jni.CoreURLUtils

/**
 * A utility object for URL operations, such as normalization, protocol checks
 * and server context extraction.
 */
public object UrlUtils {

    /**
     * Converts the given URL to HTTPS.
     *
     * @param url The URL to convert.
     * @return The converted HTTPS URL.
     */
    public fun convertToHttps(url: String): String {
        // Every function here passes the string straight to CoreURLUtils, with no checks on the
        // Kotlin side, so parsing rules and results for malformed input come from there.
        return CoreURLUtils.convertToHTTPS(url)
    }

    /**
     * Extracts the server context from the provided URL.
     *
     * @param url The URL for which the server context should be extracted.
     * @return  The extracted server context as a string.
     */
    public fun getServerContext(url: String): String {
        return CoreURLUtils.getServerContext(url)
    }

    /**
     * Retrieves the server information URL for the given URL.
     *
     * @param url The URL to extract the server information URL from.
     * @return The server information URL as a string.
     */
    public fun getServerInfoUrl(url: String): String {
        return CoreURLUtils.getServerInfoURL(url)
    }

    /**
     * Checks if the provided URL uses the HTTP protocol.
     *
     * @param url The URL to check.
     * @return True if the URL uses the HTTP protocol; false otherwise.
     */
    public fun isHttp(url: String): Boolean {
        // This check and isHttps are separate core calls. A false result here does not by itself
        // mean the URL is HTTPS.
        return CoreURLUtils.isHTTP(url)
    }

    /**
     * Checks if the provided URL uses the HTTPS protocol.
     *
     * @param url The URL to be checked.
     * @return True if the URL is HTTPS; false otherwise.
     */
    public fun isHttps(url: String): Boolean {
        return CoreURLUtils.isHTTPS(url)
    }

    /**
     * Normalizes the given URL.
     *
     * @param url The URL to be normalized.
     * @return The normalized URL.
     */
    public fun normalize(url: String): String {
        return CoreURLUtils.normalize(url)
    }
}
