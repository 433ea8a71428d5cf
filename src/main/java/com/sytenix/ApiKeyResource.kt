package com.sytenix

/**
 * A resource that can be accessed with an API key of its own.
 */
public interface ApiKeyResource {
    /**
     * The API key used by this resource, or null to use the one of [ArcGISEnvironment].
     */
    public var apiKey: ApiKey?
}
