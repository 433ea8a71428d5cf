package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreColorRamp
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A color ramp can be used to represent the output color values for the input raster. The number
 * of data values that map to each of output pixel value is determined either by a pre-specified
 * color ramp type or custom color ramp colors.
 */
public class ColorRamp internal constructor(internal val coreColorRamp: CoreColorRamp) {

    /**
     * The constructor is internal, so outside code gets instances only through this factory or
     * create.
     */
    public object Factory: WrappingFactory<CoreColorRamp, ColorRamp>(::ColorRamp)

    public companion object {
        /**
         * Creates a color ramp with pre-defined color ramp type and size.
         *
         * @param type a value from the [PresetColorRampType] enum.
         * @param size the number of colors to be output from this color ramp.
         */
        public fun create(type: PresetColorRampType, size: Long): ColorRamp? {
            // size is the number of colors the preset ramp outputs. For example, size 256 gives
            // 256 colors.
            val coreColorRamp = CoreColorRamp.createWithPresetColorRampTypeAndSize(type.corePresetColorRampType, size)
            // The result is nullable, so callers must handle a ramp that was not created.
            return Factory.convertToPublic(coreColorRamp)
        }
    }
}
