package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHorizontalAlignment

/**
 * HorizontalAlignment specifies the desired horizontal alignment of text/sprite in placement context.
 */
public sealed class HorizontalAlignment(
    internal val coreHorizontalAlignment: CoreHorizontalAlignment) {

    /**
     * Center aligned.
     */
    public object Center : HorizontalAlignment(CoreHorizontalAlignment.CENTER)

    /**
     * Text/sprite is justified to fit in layout.
     */
    public object Justify : HorizontalAlignment(CoreHorizontalAlignment.JUSTIFY)

    /**
     * Left aligned.
     */
    public object Left : HorizontalAlignment(CoreHorizontalAlignment.LEFT)

    /**
     * Right aligned.
     */
    public object Right : HorizontalAlignment(CoreHorizontalAlignment.RIGHT)

    public object Factory {
        /**
         * Maps a core value back to its singleton object, the reverse of coreHorizontalAlignment.
         */
        public fun convertToPublic(coreHorizontalAlignment: CoreHorizontalAlignment): HorizontalAlignment {
            // The when has no else branch, so a new CoreHorizontalAlignment constant will not
            // compile until it is mapped here. The result is never null.
            return when (coreHorizontalAlignment) {
                CoreHorizontalAlignment.CENTER -> Center
                CoreHorizontalAlignment.JUSTIFY -> Justify
                CoreHorizontalAlignment.LEFT -> Left
                CoreHorizontalAlignment.RIGHT -> Right
            }
        }
    }

}
