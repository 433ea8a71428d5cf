package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreAntialiasingMode

/**
 * This determines the antialiasing (smoothing of edges) for graphics in the view. Use a
 * higher quality setting to make your graphics appear on screen with smoother edges.
 */
public sealed class AntialiasingMode (internal val coreAntialiasingMode: CoreAntialiasingMode) {

    /** Do not apply any antialiasing. */
    public object None : AntialiasingMode(CoreAntialiasingMode.NONE)

    /** Apply antialiasing prioritizing performance speed. */
    public object Fastest : AntialiasingMode(CoreAntialiasingMode.FASTEST)

    /** Apply antialiasing prioritizing performance speed. */
    public object Fast : AntialiasingMode(CoreAntialiasingMode.FAST)

    /** Apply antialiasing with balanced performance and quality. */
    public object Normal : AntialiasingMode(CoreAntialiasingMode.NORMAL)

    /** Apply antialiasing prioritizing image quality. */
    public object Best : AntialiasingMode(CoreAntialiasingMode.BEST)

    /**
     * The `when` is used as an expression over an enum, so it must cover every constant. A new
     * core constant stops compilation here until it is mapped. Each branch returns the same
     * singleton object, so equal core values always give the identical instance.
     */
    internal object Factory {
        fun convertToPublic(coreAntialiasingMode: CoreAntialiasingMode): AntialiasingMode =
            when (coreAntialiasingMode) {
                CoreAntialiasingMode.NONE -> None
                CoreAntialiasingMode.FASTEST -> Fastest
                CoreAntialiasingMode.FAST -> Fast
                CoreAntialiasingMode.NORMAL -> Normal
                CoreAntialiasingMode.BEST -> Best
            }
    }
}
