package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a text symbol.
 * A text symbol is a marker symbol and is used to draw text.
 */
public class TextSymbol : MarkerSymbol {

    /**
     * The same object passed to super, kept with its concrete type so the accessors below reach
     * text properties without a cast.
     */
    internal val coreTextSymbol: CoreTextSymbol

    /**
     * Creates a TextSymbol with default properties.
     */
    public constructor() : this(CoreTextSymbol(), true)

    /**
     * Creates a TextSymbol with its properties initialized with the given values.
     *
     * @param text Text string of the symbol.
     * @param color The color of the symbol.
     * @param size The size of the symbol.
     * @param horizontalAlignment The horizontal alignment of the symbol.
     * @param verticalAlignment The vertical alignment of the symbol.
     */
    public constructor(text: String, color: Color, size: Float, horizontalAlignment: HorizontalAlignment, verticalAlignment: VerticalAlignment) :
        this(
            CoreTextSymbol(
                text,
                color.coreColor,
                size,
                horizontalAlignment.coreHorizontalAlignment,
                verticalAlignment.coreVerticalAlignment
            ),
            true
        )

    /**
     * Creates a TextSymbol from the core TextSymbol object, optionally registering it in the wrapper cache.
     * @nodoc
     */
    internal constructor(coreTextSymbol: CoreTextSymbol, addToCache: Boolean) :
        super(coreTextSymbol) {
        this.coreTextSymbol = coreTextSymbol
        if (addToCache) {
            // Both public constructors pass true, so a symbol built by user code is registered
            // against its freshly created core object.
            Factory.cache(coreTextSymbol, this)
        }
    }

    override fun clone(): TextSymbol {
        // The copy gets a new core object; the cast throws if clone returns another core type, and
        // the !! throws if the factory yields null.
        return Factory.convertToPublic(coreTextSymbol.clone() as CoreTextSymbol)!!
    }

    /**
     * Indicates whether this symbol is equal to the provided object.
     * @param other the object to test against this symbol.
     * @return Equal flag.
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped core objects, so two TextSymbol wrappers around the same
        // core object compare equal.
        return if (other != null && other is TextSymbol) {
            this.coreTextSymbol == other.coreTextSymbol
        } else false
    }
    /**
     * The color used for the background of the text symbol.
     */
    public var backgroundColor: Color
        set(value) {
            // The getter's !! throws if the core color is null, since backgroundColor, unlike
            // haloColor, is non-nullable here.
            coreTextSymbol.backgroundColor = value.coreColor
        }
        get() = Color.Factory.convertToPublic(coreTextSymbol.backgroundColor)!!

    /**
     * The color used for the text.
     */
    public var color: Color
        set(value) {
            coreTextSymbol.color = value.coreColor
        }
        get() = Color.Factory.convertToPublic(coreTextSymbol.color)!!

    /**
     * The decoration style of the font.
     */
    public var fontDecoration: FontDecoration
        set(value) {
            // This getter and the other alignment and font getters use no !!, because their
            // converters return non-null values.
            coreTextSymbol.fontDecoration = value.coreFontDecoration
        }
        get() = FontDecoration.Factory.convertToPublic(coreTextSymbol.fontDecoration)

    /**
     * The name of the font family to be used with the text symbol.
     */
    public var fontFamily: String
        set(value) {
            coreTextSymbol.fontFamily = value
        }
        get() = coreTextSymbol.fontFamily

    /**
     * The style of the font.
     */
    public var fontStyle: FontStyle
        set(value) {
            coreTextSymbol.fontStyle = value.coreFontStyle
        }
        get() = FontStyle.Factory.convertToPublic(coreTextSymbol.fontStyle)

    /**
     * The weight of the font.
     */
    public var fontWeight: FontWeight
        set(value) {
            coreTextSymbol.fontWeight = value.coreFontWeight
        }
        get() = FontWeight.Factory.convertToPublic(coreTextSymbol.fontWeight)

    /**
     * The color used for the halo around the text. For no halo, set to `null`.
     */
    public var haloColor: Color?
        set(value) {
            // A null value is passed through to the core object, which the property doc treats as
            // no halo; the getter may likewise return null.
            coreTextSymbol.haloColor = value?.coreColor
        }
        get() = Color.Factory.convertToPublic(coreTextSymbol.haloColor)

    /**
     * The width of the halo around the text.
     */
    public var haloWidth: Float
        set(value) {
            coreTextSymbol.haloWidth = value
        }
        get() = coreTextSymbol.haloWidth

    /**
     * The horizontal alignment of the text in relation to its anchor point.
     */
    public var horizontalAlignment: HorizontalAlignment
        set(value) {
            coreTextSymbol.horizontalAlignment = value.coreHorizontalAlignment
        }
        get() = HorizontalAlignment.Factory.convertToPublic(coreTextSymbol.horizontalAlignment)

    /**
     * A Boolean value indicating whether kerning is enabled.
     */
    public var kerningEnabled: Boolean
        set(value) {
            coreTextSymbol.kerningEnabled = value
        }
        get() = coreTextSymbol.kerningEnabled

    /**
     * The outline color of the text.
     */
    public var outlineColor: Color?
        set(value) {
            // Null passes through as for haloColor; the getter returns null when the core has no
            // outline color.
            coreTextSymbol.outlineColor = value?.coreColor
        }
        get() = Color.Factory.convertToPublic(coreTextSymbol.outlineColor)

    /**
     * The outline width of the text.
     */
    public var outlineWidth: Float
        set(value) {
            coreTextSymbol.outlineWidth = value
        }
        get() = coreTextSymbol.outlineWidth

    /**
     * The size of the symbol.
     */
    public var size: Float
        set(value) {
            // Stored as given with no range check on this side, so zero or negative sizes reach
            // the core unchanged.
            coreTextSymbol.size = value
        }
        get() = coreTextSymbol.size

    /**
     * The text string of the symbol.
     */
    public var text: String
        set(value) {
            coreTextSymbol.text = value
        }
        get() = coreTextSymbol.text

    /**
     * The vertical alignment of the text in relation to its anchor point.
     */
    public var verticalAlignment: VerticalAlignment
        set(value) {
            coreTextSymbol.verticalAlignment = value.coreVerticalAlignment
        }
        get() = VerticalAlignment.Factory.convertToPublic(coreTextSymbol.verticalAlignment)

    /**
     * Wraps core text symbols in cached public TextSymbol instances.
     */
    internal object Factory : WrapperCachingFactory<CoreTextSymbol, TextSymbol>(::TextSymbol)
}
