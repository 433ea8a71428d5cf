/*
 * Wraps a URL string and parses it with OkHttp to get its host.
 */
package com.sytenix.httpcore

import okhttp3.HttpUrl.Companion.toHttpUrl

@JvmInline
value class Url(val url: String) {
    /**
     * Re-parsed on each access; throws for strings that aren't valid http(s) URLs.
     */
    val host: String
        get() = url.toHttpUrl().host
}
