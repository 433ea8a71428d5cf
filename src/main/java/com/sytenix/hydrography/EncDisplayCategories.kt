package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplayCategories
import com.sytenix.internal.wrapping.WrappingFactory

/** The display categories controlling displayed areas for a given scale band. The S-52 specification governs display priorities for these categories.
 * @see [EncDisplaySettings.displayCategories]
 */
public class EncDisplayCategories
/**
 * Holds no state of its own. Every property reads and writes the wrapped core object directly.
 */
internal constructor(internal val coreEncDisplayCategories: CoreENCDisplayCategories) {
    /** If enabled, areas which are either associated with or self-Drawing that do not have a color definition (such as DEPARE and DRGARE) will be drawn. */
    public var isDisplayBaseEnabled: Boolean
        get() = coreEncDisplayCategories.displayBase
        set(value) {
            // Written straight through to the core object, so any other wrapper of the same core
            // object sees the change.
            coreEncDisplayCategories.displayBase = value
        }

    /** If enabled, areas classified as other display category will be drawn. */
    public var isOtherDisplayEnabled: Boolean
        get() = coreEncDisplayCategories.otherDisplay
        set(value) {
            // Written straight through to the core object, with no local copy to keep in sync.
            coreEncDisplayCategories.otherDisplay = value
        }

    /** If enabled, areas classified as standard display category will be drawn. */
    public var isStandardDisplayEnabled: Boolean
        get() = coreEncDisplayCategories.standardDisplay
        set(value) {
            // Written straight through to the core object, with no local copy to keep in sync.
            coreEncDisplayCategories.standardDisplay = value
        }

    // Builds the wrapper from an existing core object without copying its settings.
    internal object Factory :
        WrappingFactory<CoreENCDisplayCategories, EncDisplayCategories>(::EncDisplayCategories)
}
