/*
 * Stand-in for the app's backend (the works portal, SSO, gateway and portal hosts), which can't be
 * had here: one small in-process HTTP server on this machine, seeded from seed.json beside this
 * file. Start it with Backend.start(); it sets the "wsm.backend" setting that the app's
 * NetworkInterceptor reads, so the hosts the app names are answered here.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Backend private constructor(private val seed: JsonObject) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** App tokens handed out by AppLogin, by SSO id. */
    val tokens = mutableMapOf<String, String>()
    val hostel = HostelRoutes(seed)
    private val forms = FormsRoutes(seed)

    private val works = WorksRoutes(seed, url)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val query = query(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().decodeToString()
            // an inspection's uploaded photo or a work order's document is served as it came
            works.upload(exchange.requestURI.rawPath)?.let { upload ->
                exchange.sendResponseHeaders(200, upload.size.toLong())
                exchange.responseBody.use { it.write(upload) }
                return@createContext
            }
            // The portal's form pages are HTML; a posted form's fields count as query parameters.
            val page = if (path.startsWith(FormsRoutes.PAGES)) forms.page(path, query + query(body)) else null
            val answer = if (page != null) 200 to JsonObject() else try {
                route(path, query, body)
            } catch (e: Exception) {
                500 to envelope(false, e.toString(), null)
            }
            val bytes = page?.toByteArray() ?: Gson().toJson(answer.second).toByteArray()
            exchange.responseHeaders.add("Content-Type", if (page != null) "text/html; charset=utf-8" else "application/json")
            exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun route(path: String, query: Map<String, String>, body: String): Pair<Int, JsonElement> {
        return when {
            path == "/SSOREST/SSOAuthenticationMobileNew" -> 200 to ssoLogin(JsonParser.parseString(body).asJsonObject)
            path.endsWith("/AppLogin") -> appLogin(path.split('/').dropLast(1).last(), query["Userid"].orEmpty())
            path.endsWith("/Hostel_MobileApp/AppVersion") -> 200 to works.appVersion()
            hostel.handles(path.trimEnd('/')) -> hostel.route(path.trimEnd('/'), query, body)
            forms.handles(path) -> forms.route(path, query, body)
            path.contains("/SM_MobileAppApi/") -> works.route(path.substringAfterLast('/'), query, body)?.let { 200 to it } ?: (404 to envelope(false, "No such endpoint: $path", null))
            else -> 404 to envelope(false, "No such endpoint: $path", null)
        }
    }

    /** SSO sign-in: the password arrives AES/CBC encrypted with the shared key, in Base64. */
    private fun ssoLogin(request: JsonObject): JsonObject {
        val userName = request["UserName"]?.asString.orEmpty()
        val password = runCatching { decrypt(request["Password"].asString) }.getOrNull()
        val user = seed["ssoUsers"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["UserName"].asString == userName && it["Password"].asString == password }
            ?: return JsonObject().apply {
                addProperty("valid", false)
                addProperty("message", "Invalid SSO ID or password")
            }
        return user.deepCopy().apply {
            remove("UserName"); remove("Password")
            addProperty("valid", true)
            addProperty("message", "Login successful")
        }
    }

    /** AppLogin of one module (SM_MobileAppLogin or Hostel_MobileAppLogin): the user's row and a fresh app token. */
    private fun appLogin(module: String, ssoId: String): Pair<Int, JsonElement> {
        val users = seed["appUsers"].asJsonObject[module]?.asJsonArray ?: JsonArray()
        val user = users.map { it.asJsonObject }.firstOrNull { it["sso_id"].asString.equals(ssoId, true) }
            ?: return 200 to envelope(false, "Unauthorised user", null)
        val token = UUID.randomUUID().toString()
        tokens[ssoId] = token
        val row = user.deepCopy().apply { addProperty("APP_TOKEN", token) }
        return 200 to envelope(true, "Login successful", JsonObject().apply { add("LoginData", JsonArray().apply { add(row) }) })
    }

    private fun decrypt(base64: String): String {
        val key = seed["ssoKey"].asString.toByteArray().copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return cipher.doFinal(Base64.getDecoder().decode(base64)).decodeToString()
    }


    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    fun stop() {
        server.stop(0)
        System.clearProperty("wsm.backend")
    }

    companion object {
        /** The seed data file, found from the working directory (the repository root under Maven). */
        val SEED = File(System.getProperty("wsm.backend.seed", "stubs/backend/seed.json"))

        fun start(): Backend = Backend(JsonParser.parseString(SEED.readText()).asJsonObject).also {
            it.server.start()
            System.setProperty("wsm.backend", it.url)
        }
    }
}

/** The backend's answer envelope: status, message and the payload under "data". */
internal fun envelope(status: Boolean, message: String, data: JsonElement?) = JsonObject().apply {
    addProperty("status", status)
    addProperty("message", message)
    add("data", data)
}
