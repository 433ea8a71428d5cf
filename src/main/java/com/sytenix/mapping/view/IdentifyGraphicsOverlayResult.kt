package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyGraphicsOverlayResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.popup.Popup

public class IdentifyGraphicsOverlayResult(internal val coreIdentifyGraphicsOverlayResult: CoreIdentifyGraphicsOverlayResult) {

    /**
     * Only a non-null result stays cached. When the core result has no error, each access asks the
     * core again.
     */
    private var _error: Throwable? = null
    private var _graphicsOverlay: GraphicsOverlay? = null

    /** Error thrown when performing the identify operation on a given graphics overlay. */
    public val error: Throwable?
        get() {
            if (_error == null) {
                // When the core error is null, the safe call skips the conversion, so error stays
                // null.
                _error = coreIdentifyGraphicsOverlayResult.error?.convertToPublic()
            }
            return _error
        }

    /**
     * Indicates the identified graphics, if any, for a given graphics overlay.
     */
    public val graphics: List<Graphic>
        get() = coreIdentifyGraphicsOverlayResult.graphics.convertToPublic()

    /** The graphics overlay identified in [IdentifyGraphicsOverlayResult]. */
    public val graphicsOverlay: GraphicsOverlay
        get() {
            if (_graphicsOverlay == null) {
                // The !! throws NullPointerException if the factory returns null. After the first
                // success, the same wrapper is returned each time.
                _graphicsOverlay = GraphicsOverlay.Factory.convertToPublic(coreIdentifyGraphicsOverlayResult.graphicsOverlay)!!
            }
            return _graphicsOverlay!!
        }
    /**
     * Returns the popups related to the identified graphics, if any, for a given graphics overlay.
     */
    public val popups: List<Popup>
        get() = coreIdentifyGraphicsOverlayResult.popups.convertToPublic()

    /**
     * This wraps a core result by calling the constructor with it.
     */
    public object Factory : WrappingFactory<CoreIdentifyGraphicsOverlayResult, IdentifyGraphicsOverlayResult>(::IdentifyGraphicsOverlayResult)
}
