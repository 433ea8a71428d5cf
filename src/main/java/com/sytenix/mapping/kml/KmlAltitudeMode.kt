package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLAltitudeMode

/**
 * Specifies how altitude components in the <coordinates> element are interpreted.
 */
public sealed class KmlAltitudeMode(internal val coreKmlAltitudeMode: CoreKMLAltitudeMode) {

    /**
     * Ignore any altitude component of the coordinates element.
     */
    public object ClampToGround : KmlAltitudeMode(CoreKMLAltitudeMode.CLAMPTOGROUND)

    /**
     * Position the vertex relative to the ground.
     */
    public object RelativeToGround : KmlAltitudeMode(CoreKMLAltitudeMode.RELATIVETOGROUND)


    /**
     * Position the vertex depending on the altitude in the KML file.
     */
    public object Absolute : KmlAltitudeMode(CoreKMLAltitudeMode.ABSOLUTE)

    /**
     * Placeholder object for an unrecognized altitude mode.
     */
    public object Unknown : KmlAltitudeMode(CoreKMLAltitudeMode.UNKNOWN)

    /**
     * Converts core altitude modes to [KmlAltitudeMode] objects.
     */
    internal object Factory {

        /**
         * Creates a KmlAltitudeMode based on the specified [coreKmlAltitudeMode].
         */
        fun convertToPublic(coreKmlAltitudeMode: CoreKMLAltitudeMode): KmlAltitudeMode =
            when(coreKmlAltitudeMode) {
                // The when has no else, so a new CoreKMLAltitudeMode value stops compilation until
                // it is mapped here. Each branch returns a shared singleton, so modes can be
                // compared by identity.
                CoreKMLAltitudeMode.CLAMPTOGROUND -> ClampToGround
                CoreKMLAltitudeMode.RELATIVETOGROUND -> RelativeToGround
                CoreKMLAltitudeMode.ABSOLUTE -> Absolute
                CoreKMLAltitudeMode.UNKNOWN -> Unknown
            }
    }
}
