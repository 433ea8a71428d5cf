/*
 * Wraps a native KML dataset handle in a loadable public object and turns its three native
 * callbacks into shared flows. Each callback listener converts the native node or link to its
 * public wrapper and pushes an event into a private MutableSharedFlow, exposed read-only. The init
 * block registers this wrapper with the factory cache, then installs the listeners on the native
 * handle. Root nodes and the URI are not stored here but read from the native handle on each
 * access.
 */
package com.sytenix.mapping.kml

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic as convertToPublicList
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreKMLDataset
import com.sytenix.internal.jni.CoreOnKMLNetworkLinkMessageReceivedCallbackListener
import com.sytenix.internal.jni.CoreOnKMLNodeBalloonVisibilityChangedCallbackListener
import com.sytenix.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Represents a KML dataset, for example, a .kml, .kmz, or rss.xml file.
 * A dataset may reference another document via a [KmlNetworkLink].
 *
 */
public class KmlDataset internal constructor (
    internal val coreKmlDataset: CoreKMLDataset,
    addToCache: Boolean = true
) : Loadable by LoadableImplWithCore(coreKmlDataset) {

    /**
     * With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends and never reports
     * failure, so the native callback thread is not blocked; with no collectors and no replay,
     * emitted events are discarded.
     */
    private val _kmlNetworkLinkMessageReceived =
        MutableSharedFlow<KmlDatasetKmlNetworkLinkMessageReceived>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * A sequence or stream of [KmlDatasetKmlNetworkLinkMessageReceived].
     */
    internal val kmlNetworkLinkMessageReceived: SharedFlow<KmlDatasetKmlNetworkLinkMessageReceived> =
        _kmlNetworkLinkMessageReceived.asSharedFlow()

    /**
     * The !! makes a null link conversion throw inside the native callback instead of emitting an
     * event with no link.
     */
    private val kmlNetworkLinkMessageReceivedCallbackListener =
        CoreOnKMLNetworkLinkMessageReceivedCallbackListener { kmlNetworkLink, message ->
            _kmlNetworkLinkMessageReceived.tryEmit(
                KmlDatasetKmlNetworkLinkMessageReceived(
                    KmlNetworkLink.Factory.convertToPublic(kmlNetworkLink)!!,
                    message
                )
            )
        }

    /**
     * Same buffering as the message flow, so balloon changes arriving while no one collects are
     * lost.
     */
    private val _kmlNodeBalloonVisibilityChanged =
        MutableSharedFlow<KmlDatasetKmlNodeBalloonVisibilityChanged>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * A sequence or stream of [KmlDatasetKmlNodeBalloonVisibilityChanged].
     */
    public val kmlNodeBalloonVisibilityChanged: SharedFlow<KmlDatasetKmlNodeBalloonVisibilityChanged> =
        _kmlNodeBalloonVisibilityChanged.asSharedFlow()

    /**
     * Pairs the converted node with the visibility flag from the callback; a null node conversion
     * throws through !!.
     */
    private val kmlNodeBalloonVisibilityChangedCallbackListener =
        CoreOnKMLNodeBalloonVisibilityChangedCallbackListener { node, balloonVisibility ->
            _kmlNodeBalloonVisibilityChanged.tryEmit(
                KmlDatasetKmlNodeBalloonVisibilityChanged(
                    KmlNode.Factory.convertToPublic(node)!!,
                    balloonVisibility
                )
            )
        }

    private val _kmlNodeRefreshStatusChanged =
        MutableSharedFlow<KmlDatasetKmlNodeRefreshStatusChanged>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * A sequence or stream of [KmlDatasetKmlNodeRefreshStatusChanged].
     */
    public val kmlNodeRefreshStatusChanged: SharedFlow<KmlDatasetKmlNodeRefreshStatusChanged> =
        _kmlNodeRefreshStatusChanged.asSharedFlow()

    /**
     * The refresh error is read from the node when the callback fires and folded into the public
     * status together with the native status value.
     */
    private val kmlNodeRefreshStatusChangedCallbackListener =
        CoreOnKMLNodeRefreshStatusChangedCallbackListener { kmlNode, kmlRefreshStatus ->
            _kmlNodeRefreshStatusChanged.tryEmit(
                KmlDatasetKmlNodeRefreshStatusChanged(
                    KmlNode.Factory.convertToPublic(kmlNode)!!,
                    KmlRefreshStatus.Factory.convertToPublic(
                        kmlRefreshStatus,
                        kmlNode.getRefreshError()?.convertToPublic()
                    )
                )
            )
        }

    /**
     * Caching comes before the listeners are installed, so the wrapper is already registered when
     * native callbacks can start to run.
     */
    init {
        if (addToCache) {
            // Passing false skips registration, leaving this wrapper out of the factory cache.
            Factory.cache(coreKmlDataset, this)
        }
        coreKmlDataset.setKMLNetworkLinkMessageReceivedCallback(
            kmlNetworkLinkMessageReceivedCallbackListener
        )
        coreKmlDataset.setKMLNodeBalloonVisibilityChangedCallback(
            kmlNodeBalloonVisibilityChangedCallbackListener
        )
        coreKmlDataset.setKMLNodeRefreshStatusChangedCallback(
            kmlNodeRefreshStatusChangedCallbackListener
        )
    }

    /**
     * Create a KML dataset from a [rootNode].
     */
    public constructor(rootNode: KmlNode) : this(
        coreKmlDataset = CoreKMLDataset(rootNode.coreKmlNode)
    )

    /**
     * Create a KML dataset from a [uri].
     *
     * @param uri the location where the KML dataset is stored.
     */
    public constructor(uri: String) : this(
        coreKmlDataset = CoreKMLDataset(uri)
    )

    /**
     * The root nodes of the KML dataset.
     */
    public val rootNodes: List<KmlNode> get() = coreKmlDataset.getRootNodes().convertToPublicList()

    /**
     * The URI location of the KML dataset.
     */
    public val uri: String
        get() = coreKmlDataset.getURI()

    /**
     * The factory builds wrappers through the primary constructor reference and keeps them in its
     * cache keyed by native handle.
     */
    internal object Factory :
        WrapperCachingFactory<CoreKMLDataset, KmlDataset>(::KmlDataset)
}
