package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormap
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A colormap can be used to represent the output color values for the correspondent input data
 * values. The number of input values must be less than 65536. Each input value will be applied a
 * color value.
 */
public class Colormap internal constructor(internal val coreColormap: CoreColormap) {

    /**
     * The constructor is internal, so outside code gets instances only through this factory or
     * create.
     */
    public object Factory: WrappingFactory<CoreColormap, Colormap>(::Colormap)

    public companion object {

        /**
         * Creates a Colormap object.
         * Creates a color map where data values starting from zero are mapped to the
         * corresponding column.
         * The number of input values must be less than 65536.
         *
         * @param colors the list of colors.
         */
        public fun create(colors: Iterable<Color>): Colormap {
            // Colors are indexed from zero. Three colors map the data values 0, 1 and 2, and other
            // values get no color from this map. Fewer than 65536 colors are allowed.
            val coreColormap = CoreColormap.createWithColors(colors.createCoreVector(CoreElementType.COLOR))
            // The !! throws NullPointerException if the core call gives no colormap.
            return Factory.convertToPublic(coreColormap)!!
        }
    }
}
