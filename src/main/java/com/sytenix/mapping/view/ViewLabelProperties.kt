package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreViewLabelProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The label properties for a view types. Controls general properties of labels,
 * such as labeling and label animation.
 */
public class ViewLabelProperties internal constructor(internal val coreViewLabelProperties: CoreViewLabelProperties) {
    /**
     * Whether map labeling is enabled.
     */
    public var isLabelingEnabled: Boolean
        get() = coreViewLabelProperties.isLabelingEnabled
        set(value) {
            // The setter writes straight through to the core object and nothing is cached here, so
            // the getter always reads the core's current value.
            coreViewLabelProperties.isLabelingEnabled = value
        }

    /**
     * Whether transitions between labels are animated (smooth) or not.
     */
    public var isAnimationEnabled: Boolean
        get() = coreViewLabelProperties.isAnimationEnabled
        set(value) {
            coreViewLabelProperties.isAnimationEnabled = value
        }

    /**
     * Creates a ViewLabelProperties object with the given initial settings for label animation
     * and labeling.
     *
     * @param animationEnabled is an initial setting for determining whether transitions between labels
     * are animated (smooth) or not.
     * @param labelingEnabled is an initial setting for determining whether labeling is enabled or not.
     */
    public constructor(
        animationEnabled: Boolean = false,
        labelingEnabled: Boolean = true
    ) : this(CoreViewLabelProperties(animationEnabled, labelingEnabled))

    /**
     * The factory builds wrappers through the internal constructor, so an existing core object is
     * wrapped instead of a new one being created.
     */
    internal object Factory : WrappingFactory<CoreViewLabelProperties, ViewLabelProperties>(::ViewLabelProperties)
}
