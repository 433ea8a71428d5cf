/*
 * Logs in to SSO by posting the package name, username and password to a fixed URL through a
 * dynamic-URL call.
 */
package app.repo

import api.safeApiCall
import app.model.SsoLoginData

class SsoLoginCoroutine(
    private val repository: AuthRepository,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() =
        repository.context.safeApiCall<SsoLoginData> {
            // Build dynamic body map from strings
            val body = HashMap<String, String>()
            // Application is filled from the context's package name, not from a constructor
            // argument.
            body["Application"] = repository.context.packageName
            body["UserName"] = username
            body["Password"] = password
            val dynamicUrl = "https://sso.example:4443/SSOREST/SSOAuthenticationMobileNew"
            repository.apiServices.callDynamicUrl(dynamicUrl, body)
        }
}
