package com.sytenix.location

import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreSatellitesChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Represents a [LocationDataSource] that parses and processes NMEA sentences pushed to it by the
 * [pushData] method.
 */
public class NmeaLocationDataSource internal constructor(
    internal val coreNmeaLocationDataSource: CoreNMEALocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreNmeaLocationDataSource) {

    /**
     * Constructs a new [NmeaLocationDataSource] with the given [receiverSpatialReference], [outputSpatialReference],
     * and [outputDatumTransformation].
     */
    public constructor(
        receiverSpatialReference: SpatialReference = SpatialReference(4326, 115700),
        outputSpatialReference: SpatialReference? = null,
        outputDatumTransformation: DatumTransformation? = null
    ) : this(
        CoreNMEALocationDataSource(
            receiverSpatialReference.coreSpatialReference,
            outputSpatialReference?.coreSpatialReference,
            outputDatumTransformation?.coreDatumTransformation
        ),
        addToCache = true
    ) {
        // Seeds the caches with the caller's own objects, so the getters return these same
        // instances instead of converting back from core.
        _receiverSpatialReference = receiverSpatialReference
        _outputSpatialReference = outputSpatialReference
        _outputDatumTransformation = outputDatumTransformation
    }

    /**
     * Stays null after the internal constructor until the first read fills it from core.
     */
    private var _receiverSpatialReference: SpatialReference? = null

    /**
     * The reference for position and velocity reported by the receiver before the data source optionally transforms
     * those into the outputSpatialReference.
     */
    public val receiverSpatialReference: SpatialReference
        get() = _receiverSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.receiverSpatialReference)!!.also {
                // The !! means a null from converting the core receiver spatial reference throws,
                // and nothing is cached.
                _receiverSpatialReference = it
            }

    /**
     * A null here cannot be told apart from "not read yet". If the core has no output spatial
     * reference, every read converts again.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * The spatial reference to which the source will transform position and velocity reported by the GPS receiver.
     * When `null`, there is no transformation, position and velocity are reported in the source's receiverSpatialReference.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.outputSpatialReference).also {
                _outputSpatialReference = it
            }

    /**
     * The same rule as the output spatial reference: a null from core is never cached, so each
     * read converts again.
     */
    private var _outputDatumTransformation: DatumTransformation? = null

    /**
     * The datum transformation to use if the source transforms position and velocity from the receiver's reference to
     * another spatial reference. When `null`, the data source will use the default datum transformation for transformations
     * between receiverSpatialReference and outputSpatialReference.
     */
    public val outputDatumTransformation: DatumTransformation?
        get() = _outputDatumTransformation
            ?: DatumTransformation.Factory.convertToPublic(coreNmeaLocationDataSource.outputDatumTransformation).also {
                _outputDatumTransformation = it
            }

    /**
     * Narrows the element type by a cast, not a copy, so collectors share the base flow.
     */
    override val locationChanged: SharedFlow<NmeaLocation>
        get() = super.locationChanged as SharedFlow<NmeaLocation>

    /**
     * With a buffer of Int.MAX_VALUE and DROP_OLDEST, tryEmit never suspends or fails. There is no
     * replay, so a collector that joins later misses earlier lists.
     */
    private val _satellitesChanged = MutableSharedFlow<List<NmeaSatelliteInfo>>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow of the [NmeaSatelliteInfo]s associated with the most recently received locations.
     */
    public val satellitesChanged: SharedFlow<List<NmeaSatelliteInfo>> = _satellitesChanged.asSharedFlow()

    /**
     * Keeping the listener in a field keeps it referenced by this wrapper while the core holds the
     * callback.
     */
    private val satellitesChangedCallbackListener = CoreSatellitesChangedCallbackListener {
        // The non-suspending tryEmit lets the core callback emit without a coroutine.
        _satellitesChanged.tryEmit(it.convertToPublic())
    }

    /**
     * The public constructor always passes true, so a wrapper it creates is registered against its
     * core object. The satellites callback is set on every path.
     */
    init {
        if(addToCache) {
            Factory.cache(coreNmeaLocationDataSource, this)
        }
        coreNmeaLocationDataSource.setSatellitesChangedCallback(satellitesChangedCallbackListener)
    }

    /**
     * Starting needs no work here and always succeeds. Locations come only from pushData.
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    override suspend fun onStop() {
        // empty implementation for data source
    }

    /**
     * Parses NMEA location data generated into a [NmeaLocation] and
     * emits an update to all active [locationChanged].
     * It is expected to be passed NMEA sentences in UTF-8 encoding, of the NMEA sentence and all its data fields.
     *
     * @param nmeaData the NMEA location data as a UTF-8 encoded byte array
     */
    public fun pushData(nmeaData: ByteArray) {
        // The bytes go to core unchanged, and core parses them and emits locations.
        coreNmeaLocationDataSource.pushData(nmeaData)
    }

    internal object Factory : WrapperCachingFactory<
        CoreNMEALocationDataSource,
        NmeaLocationDataSource
    >(::NmeaLocationDataSource)
}
