package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTextAntialiasingMode

/**
 * Determines when text anti-aliasing is enabled on text symbols.
 */
public sealed class TextAntialiasingMode(internal val coreTextAntialiasingMode: CoreTextAntialiasingMode) {

    /**
     * Anti-aliasing is not performed on text.
     */
    public object None : TextAntialiasingMode(CoreTextAntialiasingMode.NONE)

    /**
     * The default text anti-aliasing is applied.
     */
    public object Normal : TextAntialiasingMode(CoreTextAntialiasingMode.NORMAL)

    /**
     * Text is always anti-aliased.
     */
    public object Force : TextAntialiasingMode(CoreTextAntialiasingMode.FORCE)

    /**
     * Maps each core value back to its singleton. The when has no else branch, so a new core
     * constant stops compilation until a case is added here.
     */
    internal object Factory {
        fun convertToPublic(coreTextAntialiasingMode: CoreTextAntialiasingMode): TextAntialiasingMode = when (coreTextAntialiasingMode) {
            CoreTextAntialiasingMode.NONE -> None
            CoreTextAntialiasingMode.NORMAL -> Normal
            CoreTextAntialiasingMode.FORCE -> Force
        }
    }
}
