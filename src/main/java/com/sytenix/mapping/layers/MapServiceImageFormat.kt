/*
 * Mirrors the core map-service image-format enum as a sealed set of singleton objects. Each object
 * keeps its core value in coreMapServiceImageFormat. The Factory turns a core value back into its
 * object. Every core constant has a branch, so this conversion never throws. The `when` must stay
 * exhaustive, so a new core constant needs both an object and a branch.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapServiceImageFormat

/**
 * Defines map service image formats.
 */
public sealed class MapServiceImageFormat(
    internal val coreMapServiceImageFormat: CoreMapServiceImageFormat,
) {
    internal object Factory {
        /**
         * Returns a shared object, so converting the same core value twice gives identical
         * results. For example, PNG8 gives Png8, whose core value is PNG8 again.
         */
        fun convertToPublic(coreMapServiceImageFormat: CoreMapServiceImageFormat): MapServiceImageFormat {
            return when (coreMapServiceImageFormat) {
                CoreMapServiceImageFormat.DEFAULT -> Default
                CoreMapServiceImageFormat.PNG -> Png
                CoreMapServiceImageFormat.PNG8 -> Png8
                CoreMapServiceImageFormat.PNG24 -> Png24
                CoreMapServiceImageFormat.PNG32 -> Png32
                CoreMapServiceImageFormat.JPG -> Jpg
                CoreMapServiceImageFormat.JPGPNG -> JpgPng
                CoreMapServiceImageFormat.BMP -> Bmp
                CoreMapServiceImageFormat.GIF -> Gif
                CoreMapServiceImageFormat.TIFF -> Tiff
                CoreMapServiceImageFormat.UNKNOWN -> Unknown
            }
        }
    }

    /**
     * Default is an ordinary object with its own core value; nothing here picks a concrete format
     * for it.
     */
    public object Default : MapServiceImageFormat(CoreMapServiceImageFormat.DEFAULT)

    public object Png : MapServiceImageFormat(CoreMapServiceImageFormat.PNG)

    public object Png8 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG8)

    public object Png24 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG24)

    public object Png32 : MapServiceImageFormat(CoreMapServiceImageFormat.PNG32)

    public object Jpg : MapServiceImageFormat(CoreMapServiceImageFormat.JPG)

    public object JpgPng : MapServiceImageFormat(CoreMapServiceImageFormat.JPGPNG)

    public object Bmp : MapServiceImageFormat(CoreMapServiceImageFormat.BMP)

    public object Gif : MapServiceImageFormat(CoreMapServiceImageFormat.GIF)

    public object Tiff : MapServiceImageFormat(CoreMapServiceImageFormat.TIFF)

    /**
     * UNKNOWN also maps to an object, so even unrecognized core values convert without an error.
     */
    public object Unknown : MapServiceImageFormat(CoreMapServiceImageFormat.UNKNOWN)
}
