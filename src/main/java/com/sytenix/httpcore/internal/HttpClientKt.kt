@file:JvmName("HttpClientKt")

package com.sytenix.httpcore.internal

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Ensures that the URL is HTTPS if it is an ArcGIS or ArcGIS Online URL.
 * - Return the URL as is for malformed urls.
 * - Return the URL as is for non HTTP URLs.
 */
internal fun String.asHttpsIfArcGISorArcGISOnline(): String {
    // 1. Parse the URL, returning it as is if it is malformed
    val urlPieces = try { toHttpUrl() } catch (e: IllegalArgumentException) { null }
    // toHttpUrl accepts only http and https, so other schemes and malformed strings come back
    // unchanged.
    if (urlPieces == null)
        return this
    // 2. Return, if the URL is already HTTPS
    if (urlPieces.isHttps) {
        return this
    }
    // 3. If the host is ArcGIS or ArcGIS Online, or one of their subdomains, return the URL as https
    return if (urlPieces.isArcGISorArcGISOnlineOrSubdomain()) {
        // 4. Replace "http://" with "https://"
        this.toHttps()
    } else
        this
}
/** @return Whether the URL host is ArcGIS or ArcGISOnline. */
private fun HttpUrl.isArcGISorArcGISOnlineOrSubdomain(): Boolean {
    // Compare the last two labels of the host, e.g. www.arcgis.com -> arcgis, com,
    // so that a host like www.arcgis.com.customdomain.example does not match
    val splitHost = host.lowercase().split('.').takeLast(2)
    // For example, services.arcgis.com and arcgis.com match, while arcgis.com.example and a
    // single-label host do not.
    return splitHost == listOf("arcgis", "com")
            || splitHost == listOf("arcgisonline", "com")
}

private fun String.toHttps(): String {
    // The scheme is matched regardless of case; path and query keep their original case.
    val url = this
    // Returns -1 if "http://" is not found
    val startIndex = url.indexOf("http://", ignoreCase = true)
    if (startIndex < 0) return url
    return url.replaceRange(
        startIndex = startIndex,
        endIndex = startIndex + "http://".length,
        replacement = "https://"
    )
}
