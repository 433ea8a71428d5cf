package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAAccuracyType

/**
 * The type of accuracy information received from the source stream.
 */
public sealed class NmeaAccuracyType private constructor(
    internal val coreNmeaAccuracyType: CoreNMEAAccuracyType
) {
    /** The accuracy information is sourced from the GNSS Pseudorange Error Statistics (GST) sentence. */
    public object Gst : NmeaAccuracyType(CoreNMEAAccuracyType.GST)

    /** The accuracy information is sourced from the Horizontal and Vertical Precision (GSA) sentence. */
    public object Gsa : NmeaAccuracyType(CoreNMEAAccuracyType.GSA)

    /** The accuracy information is sourced from the Global Positioning System Fix Data (GGA) sentence. */
    public object Gga : NmeaAccuracyType(CoreNMEAAccuracyType.GGA)

    /**
     * Converts the core accuracy type to Gst, Gsa or Gga. Each call returns the same singleton for
     * a given value.
     */
    public object Factory {
        /**
         * There is no else branch, so a new core accuracy type needs its own object and a branch
         * here before this compiles.
         */
        public fun convertToPublic(coreNmeaAccuracyType: CoreNMEAAccuracyType): NmeaAccuracyType =
            when (coreNmeaAccuracyType) {
                CoreNMEAAccuracyType.GST -> Gst
                CoreNMEAAccuracyType.GSA -> Gsa
                CoreNMEAAccuracyType.GGA -> Gga
            }
    }
}
