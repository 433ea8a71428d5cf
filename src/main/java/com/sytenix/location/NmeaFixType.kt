package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAFixType

/**
 * The fix quality.
 */
public sealed class NmeaFixType private constructor(
    internal val coreNmeaFixType: CoreNMEAFixType
) {

    /** No satellite tracking. */
    public object Invalid : NmeaFixType(CoreNMEAFixType.INVALID)

    /** Single point solution, that is, no correction data is being used. */
    public object Standard : NmeaFixType(CoreNMEAFixType.STANDARD)

    /** Differential signal is being applied to the SPS. */
    public object Dgps : NmeaFixType(CoreNMEAFixType.DGPS)

    /** The PPS fix. There is a special use of this mode if the receiver is being used to generate a timing pulse,
     * it is designed not to operate with less than four SVs. */
    public object Pps : NmeaFixType(CoreNMEAFixType.PPS)

    /** Real Time Kinematic. The System used a RTK with fixed ambiguities. */
    public object Rtk : NmeaFixType(CoreNMEAFixType.RTK)

    /** Float RTK. Satellite system used RTK with float ambiguities. */
    public object Frtk : NmeaFixType(CoreNMEAFixType.FRTK)

    /** Dead Reckoning Mode. */
    public object Estimated : NmeaFixType(CoreNMEAFixType.ESTIMATED)

    /** Manual Input Mode. */
    public object Manual : NmeaFixType(CoreNMEAFixType.MANUAL)

    /** Simulator Mode. */
    public object Simulation : NmeaFixType(CoreNMEAFixType.SIMULATION)

    /**
     * Maps each of the nine core fix types to its public singleton, so results can be compared by
     * identity or with is checks.
     */
    public object Factory {
        /**
         * The when is exhaustive without an else. A core fix type added later must get a matching
         * object and branch, or this will not compile.
         */
        public fun convertToPublic(coreNmeaFixType: CoreNMEAFixType): NmeaFixType =
            when(coreNmeaFixType) {
                // INVALID is an ordinary result here, not an error, so callers must check for it
                // themselves.
                CoreNMEAFixType.INVALID -> Invalid
                CoreNMEAFixType.STANDARD -> Standard
                CoreNMEAFixType.DGPS -> Dgps
                CoreNMEAFixType.PPS -> Pps
                CoreNMEAFixType.RTK -> Rtk
                CoreNMEAFixType.FRTK -> Frtk
                CoreNMEAFixType.ESTIMATED -> Estimated
                CoreNMEAFixType.MANUAL -> Manual
                CoreNMEAFixType.SIMULATION -> Simulation
            }
    }
}
