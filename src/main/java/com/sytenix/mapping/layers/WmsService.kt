package com.sytenix.mapping.layers

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMSService
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * An object that maintains a connection to a WMS service. Once loaded, the resource info
 * is accessible by the serviceInfo property.
 */
public class WmsService internal constructor(coreWmsService: CoreWMSService) : Loadable {

    /**
     * A dictionary of custom parameters that will be appended to requests to the WMS
     * service. Created from the core dictionary on first access and reused afterwards.
     */
    public val customParameters: Map<String, String>
        get() {
            // Built from the core dictionary on the first read only. Every later read returns this
            // same wrapper instance.
            if (!this::_customParameters.isInitialized) {
                _customParameters = coreWmsService.customParameters.convertToPublic()
            }
            return _customParameters
        }
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>
    /**
     * The load state and the load, retry and cancel calls all go through loadableImpl, which is
     * built on the same core service.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The resource information from a loaded WMS service.
     */
    public val serviceInfo: WmsServiceInfo?
        get() = _serviceInfo ?: WmsServiceInfo.Factory.convertToPublic(coreWmsService.serviceInfo)
            .also { _serviceInfo = it }
    /**
     * A null conversion is not stored, so each read asks the core again until it reports service
     * info. After that, the first wrapper is kept.
     */
    private var _serviceInfo: WmsServiceInfo? = null

    /**
     * The WMS service URL.
     */
    public val url: String
        get() = coreWmsService.url

    /**
     * The WMS capabilities version number that the service returned.
     */
    public val version: WmsVersion
        get() = WmsVersion.Factory.convertToPublic(coreWmsService.version)

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Creates a instance of WmsService with the given the [url] of the service.
     */
    public constructor(url: String) : this(CoreWMSService(url))

    /**
     * The core [CoreWMSService] instance that backs this WMS service.
     */
    internal val coreWmsService: CoreWMSService = coreWmsService

    /**
     * The object that manages the loding of the [CoreWMSService].
     */
    private val loadableImpl: LoadableImplWithCore = LoadableImplWithCore(coreWmsService)

    /**
     * A helper object for [WmsService].
     */
    public object Factory : WrappingFactory<CoreWMSService, WmsService>(::WmsService)
}
