package com.sytenix

import com.sytenix.internal.jni.CoreAPIKeyResource

/**
 * The implementation of [ApiKeyResource] over the core object.
 */
internal class ApiKeyResourceImpl(private val coreApiKeyResource: CoreAPIKeyResource) : ApiKeyResource {
    override var apiKey: ApiKey?
        get() = ApiKey.create(coreApiKeyResource.getAPIKey())
        set(value) {
            coreApiKeyResource.setAPIKey(value?.coreApiKey)
        }
}
