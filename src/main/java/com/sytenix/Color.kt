package com.sytenix

import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreRGBColor

@JvmInline
value class Color(val argb: Int) {

    internal constructor(coreColor: CoreColor) : this(coreColor.argb)

    /**
     * Example: argb 0xFF336699 gives alpha 255, red 51 (0x33), green 102 (0x66) and blue 153
     * (0x99).
     */
    val alpha: Int get() = argb ushr 24 and 0xFF

    val red: Int get() = argb shr 16 and 0xFF

    val green: Int get() = argb shr 8 and 0xFF

    val blue: Int get() = argb shr 0 and 0xFF

    /**
     * The core constructor takes the channels in the order red, green, blue, alpha.
     */
    internal val coreColor: CoreColor get() = CoreRGBColor(
        red.toShort(),
        green.toShort(),
        blue.toShort(),
        alpha.toShort()
    )

    /**
     * Destructuring follows the ARGB byte order, alpha first, unlike the r, g, b, a parameters of
     * fromRgba.
     */
    operator fun component1() = alpha

    operator fun component2() = red

    operator fun component3() = green

    operator fun component4() = blue

    companion object {
        /**
         * The color white, representing the packed value 0xffFFFFFF in ARGB format.
         */
        val white: Color = Color(0xffffffff.toInt())

        /**
         * The color black, representing the packed value 0xff000000 in ARGB format.
         */
        val black: Color = Color(0xff000000.toInt())

        /**
         * The color red, representing the packed value 0xffFF0000 in ARGB format.
         */
        val red: Color = Color(0xffff0000.toInt())

        /**
         * The color green, representing the packed value 0xff00FF00 in ARGB format.
         */
        val green: Color = Color(0xff00ff00.toInt())

        /**
         * The color cyan, representing the packed value 0xff00FFFF in ARGB format.
         */
        val cyan: Color = Color(0xff00ffff.toInt())

        /**
         * The color transparent, representing the packed value 0x0000000 in ARGB format.
         */
        val transparent: Color = Color(0x0000000.toInt())

        /**
         * Each channel is masked to its low 8 bits, so out-of-range values wrap: 256 becomes 0 and
         * -1 becomes 255.
         */
        fun fromRgba(r: Int, g: Int, b: Int, a: Int = 255): Color {
            return Color(
                ((a and 0xFF) shl 24) or
                        ((r and 0xFF) shl 16) or
                        ((g and 0xFF) shl 8) or
                        ((b shl 0) and 0xFF)
            )
        }
    }

    internal object Factory : ColorFactory()
}


// The core stores the red channel in the low byte and blue in the third byte; swap them to get ARGB.
internal val CoreColor.argb: Int
    get() {
        // Throws ClassCastException for any CoreColor that is not a CoreRGBColor.
        val rgb = (this as CoreRGBColor).rgba.toInt()

        // Example: a core value of 0xFF996633 becomes 0xFF336699. Alpha and green keep their
        // bytes.
        return ((rgb and 0xff0000) shr 16) or ((rgb and 0xff00ff.inv()) or ((rgb and 0xff) shl 16))
    }
