package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGraphicsRenderingMode

/**
 * The rendering mode of a [GraphicsOverlay].
 */
public sealed class GraphicsRenderingMode(internal val coreGraphicsRenderingMode: CoreGraphicsRenderingMode) {

    /**
     *  Value that indicates the rendering mode is dynamic.
     */
    public object Dynamic : GraphicsRenderingMode(CoreGraphicsRenderingMode.DYNAMIC)

    /**
     *  Value that indicates the rendering mode is static.
     */
    public object Static : GraphicsRenderingMode(CoreGraphicsRenderingMode.STATIC)


    public object Factory {
        /**
         *  Converts an internal core [CoreGraphicsRenderingMode] value to its Kotlin counterpart.
         */
        fun convertToPublic(coreGraphicsRenderingMode: CoreGraphicsRenderingMode): GraphicsRenderingMode {
            // There is no else branch, so this when must name every core value. A new core
            // constant will not compile until it is mapped here.
            return when (coreGraphicsRenderingMode) {
                CoreGraphicsRenderingMode.DYNAMIC -> Dynamic
                CoreGraphicsRenderingMode.STATIC -> Static
            }
        }
    }
}
