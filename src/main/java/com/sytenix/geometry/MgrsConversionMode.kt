package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMGRSConversionMode

/**
 * Specifies the conversion mode used when converting between the Military Grid Reference System (MGRS)
 * and a geographic coordinate.
 */
public sealed class MgrsConversionMode(internal val coreMgrsConversionMode: CoreMGRSConversionMode) {

    /**
     * Automatic conversion mode.
     */
    object Automatic : MgrsConversionMode(CoreMGRSConversionMode.AUTOMATIC)

    /**
     * New notation, switching at 180 degrees longitude in zone 60.
     */
    object New180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE60)

    /**
     * Old notation, switching at 180 degrees longitude in zone 60.
     */
    object Old180InZone60 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE60)

    /**
     * Old notation, switching at 180 degrees longitude in zone 01.
     */
    object Old180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE01)

    /**
     * New notation, switching at 180 degrees longitude in zone 01.
     */
    object New180InZone01 : MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE01)

    /**
     * Maps each core mode back to its singleton object, so converted values can be compared by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreMgrsConversionMode: CoreMGRSConversionMode): MgrsConversionMode {
            // There is no else branch, so this must cover every core mode. A new core value
            // without a matching branch here stops compiling.
            return when (coreMgrsConversionMode) {
                CoreMGRSConversionMode.AUTOMATIC -> Automatic
                CoreMGRSConversionMode.NEW180INZONE01 -> New180InZone01
                CoreMGRSConversionMode.NEW180INZONE60 -> New180InZone60
                CoreMGRSConversionMode.OLD180INZONE01 -> Old180InZone01
                CoreMGRSConversionMode.OLD180INZONE60 -> Old180InZone60
            }
        }
    }

}
