package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.raster.SlopeType

/**
 * A hillshade renderer generates a hillshade image based on a single-band input raster.
 */
public sealed class HillshadeRenderer(internal val coreHillshadeRenderer: CoreHillshadeRenderer) :
    RasterRenderer(coreRasterRenderer = coreHillshadeRenderer) {

    /**
     * Value specifying the illumination angle in degrees. Should be in the range of [0, 90].
     */
    public val altitude: Double
        get() = coreHillshadeRenderer.altitude

    /**
     * Value specifying the illumination angle in degrees. Should be in the range of (0, 360].
     * The direction to the south is 180 degrees.
     */
    public val azimuth: Double
        get() = coreHillshadeRenderer.azimuth

    /**
     * Value indicating the output bit depth for the resulting hillshade. Can be 8, 16, or 32.
     * The default value is 8.
     */
    public val outputBitDepth: Int
        get() = coreHillshadeRenderer.outputBitDepth

    /**
     * Value indicating a multiplicative factor for how much to include neighboring pixels in the computation.
     * A value of 1 indicates to use only the current pixel size in the computation. Cannot be zero.
     * The default value is 1.
     */
    public val pixelSizeFactor: Double
        get() = coreHillshadeRenderer.pixelSizeFactor

    /**
     * Value used to compute how much impact each neighboring cell should have on the results.
     * Must be a positive number.
     */
    public val pixelSizePower: Double
        get() = coreHillshadeRenderer.pixelSizePower

    /**
     * The SlopeType for this hillshade result.
     */
    public val slopeType: SlopeType
        get() = SlopeType.Factory.convertToPublic(coreHillshadeRenderer.slopeType)

    /**
     * Value indicating the z-factor or vertical exaggeration value. Must be positive. The default value is 1.
     */
    public val zFactor: Double
        get() = coreHillshadeRenderer.zFactor

    /**
     * Picks BlendRenderer or the plain hillshade implementation from the core object's type. The
     * companion create always builds the plain implementation, never a BlendRenderer.
     */
    public object Factory: HillshadeRendererFactory()

    /**
     * The companion object. Use this object to access methods and properties that aren't tied to a
     * specific instance.
     */
    public companion object {

        /**
         * Creates a HillshadeRenderer object which generates a hill-shade image based on a single-band input raster.
         *
         * @param altitude the value used to specify the illumination angle in degrees. Should be in the range of [0, 90].
         * @param azimuth the value of illumination azimuth
         * @param zFactor the value indicating the z-factor or vertical exaggeration value.
         * @param slopeType the method used to compute slope.
         * @param pixelSizeFactor the value indicating a multiplicative factor for how much to include
         *      neighboring pixels in the computation.
         * @param pixelSizePower the value  used to compute how much impact should each neighboring cell
         *      have on the results.
         * @param outputBitDepth the output bit depth for the resulting hillshade for the hillshade algorithm.
         */
        public fun create(altitude: Double,
                          azimuth: Double,
                          zFactor: Double = 1.0,
                          slopeType: SlopeType = SlopeType.None,
                          pixelSizeFactor: Double = 1.0,
                          pixelSizePower: Double = 1.0,
                          outputBitDepth: Int = 8): HillshadeRenderer =
            HillshadeRendererImpl(
                altitude = altitude,
                azimuth = azimuth,
                zFactor = zFactor,
                slopeType = slopeType,
                pixelSizeFactor = pixelSizeFactor,
                pixelSizePower = pixelSizePower,
                outputBitDepth = outputBitDepth)
    }
}
