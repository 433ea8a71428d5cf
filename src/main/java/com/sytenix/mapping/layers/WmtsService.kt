package com.sytenix.mapping.layers

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSService
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A URL pointing to an OGC Web Map Tile Service (WMTS).
 */
/*
A tile server can contain multiple layers, each of which in turn may be made up of multiple tiling schemes.
The WMTS standard refers to the various tiling schemes a layer can support as 'tile matrix sets'.
Each layer can have multiple tile matrix sets. Each tile matrix set contains one or more 'tile matrices'.
A tile matrix describes a particular zoom level supported by the given tile matrix set: its scale, origin etc.
*/
public class WmtsService internal constructor(internal val coreWmtsService: CoreWMTSService) : Loadable by LoadableImplWithCore(coreWmtsService) {

    /**
     * Factory builds a WmtsService from a CoreWMTSService. Loading is delegated to a
     * LoadableImplWithCore over this same core object, so load state and these properties describe
     * one service.
     */
    internal object Factory : WrappingFactory<CoreWMTSService, WmtsService>(::WmtsService)

    /**
     * Creates a WmtsService object from a URL.
     */
    public constructor(url: String) : this(CoreWMTSService(url))

    /**
     * lateinit instead of nullable because customParameters exposes a non-null Map. It stays unset
     * until that property is first read.
     */
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * The custom parameters specific to the service.
     */
    public val customParameters: Map<String, String>
        get() {
            /**
             * The core dictionary is converted only on the first read. Every later read returns
             * that same object.
             */
            if (!::_customParameters.isInitialized) {
                _customParameters = coreWmtsService.customParameters.convertToPublic()
            }
            return _customParameters
        }

    /**
     * Null until serviceInfo is first read. The wrapper made then is kept and returned on every
     * later read, so the core is not asked again.
     */
    private var _serviceInfo: WmtsServiceInfo? = null

    /**
     * The info resources published by this service.
     */
    public val serviceInfo: WmtsServiceInfo
        get() = _serviceInfo ?: WmtsServiceInfo.Factory.convertToPublic(coreWmtsService.serviceInfo)!!.also { _serviceInfo = it }

    /**
     * The URL to the resource.
     */
    public val url: String
        get() = coreWmtsService.url
}
