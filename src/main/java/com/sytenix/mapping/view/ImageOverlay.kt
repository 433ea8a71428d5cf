package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreImageOverlay
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An overlay of a scene view that shows images.
 */
public class ImageOverlay internal constructor(internal val coreImageOverlay: CoreImageOverlay) {

    /** Wraps core image overlays. */
    internal object Factory : WrappingFactory<CoreImageOverlay, ImageOverlay>(::ImageOverlay)
}
