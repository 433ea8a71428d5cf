package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSelectionProperties
import com.sytenix.internal.wrapping.WrappingFactory

/** Selection properties for setting the selection color. */
public class SelectionProperties(internal val coreSelectionProperties: CoreSelectionProperties){
    /**
     * Creates SelectionProperties with a given color.
     *
     * @param color represents the color to modify. If not specified, the default color is [Color.cyan].
     */
     public constructor(color: Color = Color.cyan) : this(
         coreSelectionProperties = CoreSelectionProperties(color.coreColor)
     )

    /**
     * Gets or sets Selection color.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(
            coreSelectionProperties.color
        )!!
        set(value) {
            // The color lives only in the core object, and the getter reads it back from there
            // each time.
            coreSelectionProperties.color = value.coreColor
        }

    /**
     * Uses the primary constructor, so wrapping an existing core object never creates a new
     * CoreSelectionProperties.
     */
    internal object Factory : WrappingFactory<CoreSelectionProperties, SelectionProperties>(
        ::SelectionProperties
    )
}
