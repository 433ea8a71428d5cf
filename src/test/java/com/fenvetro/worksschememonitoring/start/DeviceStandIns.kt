package com.fenvetro.worksschememonitoring.start

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stands in for two parts of the device that Robolectric, which stands in for the device, does not
 * give and that the map SDK reads as soon as a map view is made:
 * - the "AndroidCAStore" key store (the device's trusted CAs), which the SDK's HTTP client trusts
 *   servers by: here a JCA provider whose key store holds the JDK's trust store;
 * - EGL14's "no display/context/surface" values, which the device's native class init sets and
 *   which the map view's rendering thread reads: here set to handle 0, as on the device.
 * Called by the map tests and by the start command before a screen opens.
 */
object DeviceStandIns {
    private const val PROVIDER = "DeviceCAStore"

    fun install() {
        if (Security.getProvider(PROVIDER) == null) {
            Security.addProvider(object : Provider(PROVIDER, "1", "the device's CA store") {
                init { put("KeyStore.AndroidCAStore", CaStore::class.java.name) }
            })
        }
        setNone(EGLDisplay::class.java, "EGL_NO_DISPLAY")
        setNone(EGLContext::class.java, "EGL_NO_CONTEXT")
        setNone(EGLSurface::class.java, "EGL_NO_SURFACE")
    }

    private fun <T> setNone(type: Class<T>, field: String) {
        val none = ReflectionHelpers.callConstructor(type, ClassParameter.from(Long::class.javaPrimitiveType, 0L))
        ReflectionHelpers.setStaticField(EGL14::class.java, field, none)
    }

    /** The device's CA store: read-only, loaded from the JDK's trust store whatever stream is given. */
    class CaStore : KeyStoreSpi() {
        private val store: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())

        override fun engineLoad(stream: InputStream?, password: CharArray?) =
            File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { store.load(it, null) }

        override fun engineGetKey(alias: String?, password: CharArray?): Key? = null
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String?) = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = readOnly()
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = readOnly()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = readOnly()
        override fun engineDeleteEntry(alias: String?) = readOnly()
        override fun engineAliases() = store.aliases()
        override fun engineContainsAlias(alias: String?) = store.containsAlias(alias)
        override fun engineSize() = store.size()
        override fun engineIsKeyEntry(alias: String?) = false
        override fun engineIsCertificateEntry(alias: String?) = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate?) = store.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, password: CharArray?) = readOnly()

        private fun readOnly(): Nothing = throw UnsupportedOperationException("the CA store is read-only")
    }
}
