package com.sytenix.mapping.layers

import com.sytenix.ArcGISEnvironment
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Represents a tiled layer whose tiles are loaded on demand from a data provider function.
 */
public class CustomTiledLayer(
    coreTiledLayer: CoreImageTiledLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreTiledLayer) {

    /**
     * Constructs a [CustomTiledLayer], given a [tileInfo] and [fullExtent] of the base map, and a [dataProvider].
     */
    public constructor(
        tileInfo: TileInfo = defaultTileInfo,
        fullExtent: Envelope = defaultFullExtent,
        dataProvider: suspend (TileKey) -> ByteArray?
    ) : this(CoreImageTiledLayer(tileInfo.coreTileInfo, fullExtent.coreEnvelope), true) {
        _tileInfo = tileInfo
        _fullExtent = fullExtent
        _dataProvider = dataProvider

        ArcGISEnvironment.scope.launch {
            tileRequest.collect { tileKey ->
                // check that a job for the tile does not exist before creating a new one
                jobs[tileKey] ?: kotlin.run {
                    // Started lazily so the job is in the map before it runs. Otherwise
                    // requestTile could remove the key before the put, and the finished job would
                    // then block every later request for that tile.
                    val job = launch(Dispatchers.IO, CoroutineStart.LAZY) {
                        requestTile(tileKey)
                    }
                    // add to the map
                    jobs[tileKey] = job
                    //start the job
                    job.start()
                }
            }
        }

        ArcGISEnvironment.scope.launch {
            cancelTileRequest.collect { tileKey ->
                // cancel the job
                jobs.remove(tileKey)?.cancel()
            }
        }
    }

    private lateinit var _dataProvider: suspend (TileKey) -> ByteArray?

    private val jobs = ConcurrentHashMap<TileKey, Job>()

    init {
        if (addToCache) {
            Factory.cache(coreImageTiledLayer, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreImageTiledLayer, CustomTiledLayer>(
        ::CustomTiledLayer
    )

    private suspend fun requestTile(tileKey: TileKey) {
        try {
            val data = _dataProvider(tileKey)
            // pass the returned ByteArray
            if (data != null) {
                setTile(tileKey, data)
            } else {
                setNoDataTile(tileKey)
            }
        } catch (e: Throwable) {
            // Cancellation must propagate instead of being reported to the layer as a tile error.
            if (e is CancellationException) throw e
            // pass the exception to the layer
            setTile(tileKey, e)
        } finally {
            // Removing the key lets a later request for the same tile start a fresh job.
            jobs.remove(tileKey, currentCoroutineContext().job)
        }
    }
}
