package com.sytenix

/**
 * An API key that gives access to location services.
 */
public class ApiKey private constructor(internal val coreApiKey: String) {

    override fun toString(): String = coreApiKey

    public companion object {
        /**
         * Returns an ApiKey for the given text, or null when the text is null or empty.
         */
        public fun create(apiKey: String?): ApiKey? =
            if (apiKey.isNullOrEmpty()) null else ApiKey(apiKey)
    }
}
