package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A resource representing an OGC feature service.
 */
public class OgcFeatureService internal constructor(internal val coreOgcFeatureService: CoreOGCFeatureService) : Loadable by LoadableImplWithCore(coreOgcFeatureService) {

    /**
     * Open a public resource representing an OGC feature service.
     */
    public constructor(url: String) : this(CoreOGCFeatureService(url))

    /**
     * lateinit rather than nullable: the core dictionary is converted once, and the same wrapper
     * is returned on every later read.
     */
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * The map of custom parameters for the OGC feature service.
     */
    public val customParameters: Map<String, String>
        get() {
            if (!::_customParameters.isInitialized) {
                _customParameters = coreOgcFeatureService.customParameters.convertToPublic()
            }
            return _customParameters
        }

    private var _serviceInfo: OgcFeatureServiceInfo? = null

    /**
     * Information about the OGC feature service.
     */
    public val serviceInfo: OgcFeatureServiceInfo?
        get() {
            // Once non-null, the wrapper is kept and the core value isn't read again. A null
            // result isn't remembered, so it is retried on each access.
            if (_serviceInfo == null) {
                _serviceInfo = OgcFeatureServiceInfo.Factory.convertToPublic(coreOgcFeatureService.serviceInfo)
            }
            return _serviceInfo
        }

    /**
     * The URL to the OGC feature service.
     */
    public val url: String
        get() = coreOgcFeatureService.url


    /**
     * Wraps an existing core service through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreOGCFeatureService, OgcFeatureService>(::OgcFeatureService)
}
