package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAGNSSSystem

/**
 * The GNSS system ID.
 * The National Marine Electronics Association (NMEA) 0183 Standard was developed to enable electronic navigation
 * equipment such as GNSS receivers to send data in a consistent format.
 *
 * The NMEA GNSS system ID is used to identify the GNSS Systems that the location information is generated from.
 */
public sealed class NmeaGnssSystem(internal val coreNmeagnssSystem: CoreNMEAGNSSSystem) {

    /**
     * The location is from an unknown GNSS system.
     */
    public object Unknown : NmeaGnssSystem(CoreNMEAGNSSSystem.UNKNOWN)

    /**
     * The location is from the GPS system.
     */
    public object Gps : NmeaGnssSystem(CoreNMEAGNSSSystem.GPS)

    /**
     * The location is from the GLONASS system.
     */
    public object Glonass : NmeaGnssSystem(CoreNMEAGNSSSystem.GLONASS)

    /**
     * The location is from the GALILEO system.
     */
    public object Galileo : NmeaGnssSystem(CoreNMEAGNSSSystem.GALILEO)

    /**
     * The location is from the BeiDou system.
     */
    public object Bds : NmeaGnssSystem(CoreNMEAGNSSSystem.BDS)

    /**
     * The location is from the QZSS system.
     */
    public object Qzss : NmeaGnssSystem(CoreNMEAGNSSSystem.QZSS)

    /**
     * The location is from the NAVIC system.
     */
    public object NavIc : NmeaGnssSystem(CoreNMEAGNSSSystem.NAVIC)

    /**
     * Maps each core GNSS value to its shared public object, so results can be compared by
     * identity.
     */
    internal object Factory {
        /**
         * The when has no else branch, so every core value needs its own case here; a new core
         * value needs a new object and a new branch.
         */
        fun convertToPublic(coreNmeagnssSystem: CoreNMEAGNSSSystem): NmeaGnssSystem =
            when (coreNmeagnssSystem) {
                CoreNMEAGNSSSystem.UNKNOWN -> Unknown
                CoreNMEAGNSSSystem.GPS -> Gps
                CoreNMEAGNSSSystem.GLONASS -> Glonass
                CoreNMEAGNSSSystem.GALILEO -> Galileo
                CoreNMEAGNSSSystem.BDS -> Bds
                CoreNMEAGNSSSystem.QZSS -> Qzss
                CoreNMEAGNSSSystem.NAVIC -> NavIc
            }
    }

}
