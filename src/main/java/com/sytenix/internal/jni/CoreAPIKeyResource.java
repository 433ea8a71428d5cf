package com.sytenix.internal.jni;

/**
 * Implemented by wrappers of native objects that carry an API key for their service requests.
 */
public interface CoreAPIKeyResource {
    String getAPIKey();

    void setAPIKey(String apiKey);
}
