package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEASatelliteInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the satellite associated with a [NmeaLocation].
 */
public class NmeaSatelliteInfo internal constructor(
    internal val coreNmeaSatelliteInfo: CoreNMEASatelliteInfo
) {

    /**
     * The azimuth above the local horizon in degrees.
     */
    public val azimuth: Double
        get() = coreNmeaSatelliteInfo.azimuth

    /**
     * The elevation in degrees.
     */
    public val elevation: Double
        get() = coreNmeaSatelliteInfo.elevation

    /**
     * The satellite ID.
     */
    public val id: Int
        get() = coreNmeaSatelliteInfo.id

    /**
     * Whether the satellite is in use.
     */
    public val inUse: Boolean
        get() = coreNmeaSatelliteInfo.inUse

    /**
     * The [NmeaGnssSystem] associated with the satellite.
     */
    public val system: NmeaGnssSystem
        get() = NmeaGnssSystem.Factory.convertToPublic(coreNmeaSatelliteInfo.system)

    /**
     * Wraps a core satellite through the internal constructor. Every property reads the core
     * object on each access, and system maps to a shared NmeaGnssSystem object.
     */
    internal object Factory : WrappingFactory<
        CoreNMEASatelliteInfo,
        NmeaSatelliteInfo
        >(
        ::NmeaSatelliteInfo
    )
}
