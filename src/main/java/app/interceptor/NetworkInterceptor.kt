package app.interceptor

import android.content.Context
import app.session.SessionManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored app token with every call. When the system property "wsm.backend" holds a base
 * URL (such as http://127.0.0.1:8080), calls to the hosts the app names go there instead; without
 * it the given URLs stand.
 */
class NetworkInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().url(backendUrl(request.url))
        SessionManager.getToken(context)?.let { builder.header("Authorization", "Bearer $it") }
        return chain.proceed(builder.build())
    }

    companion object {
        val HOSTS = setOf("works-portal.example", "sso.example", "gateway.example", "portal.example")

        /** A client that only points the hosts at the "wsm.backend" setting, for the gateway's Retrofit. */
        fun hostClient(): okhttp3.OkHttpClient = okhttp3.OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().url(backendUrl(it.request().url)).build()) }.build()

        /** The URL to call for [url] under the "wsm.backend" setting. */
        fun backendUrl(url: okhttp3.HttpUrl): okhttp3.HttpUrl {
            val backend = System.getProperty("wsm.backend")
            if (backend.isNullOrEmpty() || url.host !in HOSTS) return url
            val target = backend.toHttpUrl()
            return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        }
    }
}
