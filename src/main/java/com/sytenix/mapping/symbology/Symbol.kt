package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

import java.util.concurrent.CancellationException

/**
 * An abstract base class for symbols.
 */
public sealed class Symbol(
    coreSymbol: CoreSymbol
) : JsonSerializable by JsonSerializableImpl(coreSymbol) {
    /**
     * Kept internal so other classes in the module can reach the native symbol that equality,
     * hashing and swatch creation all go through.
     */
    internal val coreSymbol: CoreSymbol = coreSymbol

    /**
     * Filled on the first read of unknownJson, then reused for the life of this wrapper.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * The symbol type.
     */
    internal val objectType: SymbolType
        get() = SymbolType.Factory.convertToPublic(coreSymbol.objectType)

    /**
     * A dictionary that contains JSON key and value pairs for those entries that were not
     * recognized during the import of the symbol.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Converted only on first access; later reads return the same cached dictionary
            // instead of converting again.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreSymbol.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * A dictionary that contains JSON key and value pairs for those entries that were
     * recognized but could not be upgraded to a valid value during the import of the symbol.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // Same one-time conversion as unknownJson, cached in its own field.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreSymbol.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    public companion object {
        /**
         * Creates a symbol from [json]. Returns null if the decoded JSON is not a valid symbol.
         *
         * @param json The JSON string to decode. Must be valid JSON.
         * @return A symbol from a JSON string or null.
         */
        public fun fromJsonOrNull(json: String): Symbol? {
            // Any exception from parsing or converting, including malformed JSON, becomes a null
            // result rather than being thrown.
            return runCatching {
                Factory.convertToPublic(CoreSymbol.fromJSON(json))
            }.getOrNull()
        }
    }

    /**
     * Converts a core symbol to its public Symbol subclass; fromJsonOrNull relies on it.
     */
    public object Factory : SymbolFactory()

    /**
     * The hash comes from the core symbol, matching equals, which also compares core symbols.
     */
    override fun hashCode(): Int {
        return coreSymbol.hash.toInt()
    }

    /**
     * Two wrappers are equal when their core symbols are equal, even if the wrappers are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other is Symbol -> this.coreSymbol == other.coreSymbol
            else -> false
        }
    }

    /**
     * Creates a copy of this symbol.
     *
     * @return The cloned symbol
     */
    public abstract fun clone(): Symbol

    /**
     * Creates a Bitmap representation of the symbol. These symbols can be used in a ListView or
     * GridView to show color swatches that represent map symbols, or in any other user interface
     * element that needs to show symbols.
     *
     * @param screenScale device screen scale (aka density, as obtained with displayMetrics.density). Typically, the
     * result of getResources().getDisplayMetrics().density. Alternatively: actual device DPI
     * divided by 160.
     * @param width width of the output image in device independent points (aka dp). Default value
     * for width is null, which will use the default width of the symbol
     * @param height height of the output image in device independent points (aka dp). Default value
     * for height is null, which will use the default height of the symbol
     * @param backgroundColor the color to use as background. Default value is Color transparent.
     * @return A [Result] with an instance of BitmapDrawable, containing the symbol swatch
     */
    @Suppress("KotlinConstantConditions")
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float? = null,
        height: Float? = null,
        backgroundColor: Color = Color.transparent
    ): Result<BitmapDrawable> {
        // runCatching also catches CancellationException, which is why the result is checked and
        // rethrown below.
        val result = runCatching {
            // The sized call is used only when both width and height are given; if just one is
            // set, it is ignored and the symbol's default size is used.
            val coreImageTask =
                if (width != null && height != null)
                    CoreTaskWrapper.Factory.convertToPublic(
                        coreSymbol.createSwatchWithImageSizeAsync(
                            width,
                            height,
                            screenScale,
                            backgroundColor.coreColor
                        )
                    )!!
                else CoreTaskWrapper.Factory.convertToPublic(
                    coreSymbol.createSwatchAsync(
                        backgroundColor.coreColor,
                        screenScale
                    )
                )!!
            // The task's result element is turned into a BitmapDrawable once the task completes.
            coreImageTask.await { coreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }
        // cancellation is propagated instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // Reached only with a success or a failure that is not a cancellation. A null task from
        // the conversion fails through !! and is returned as a failure.
        return result
    }

    /**
     * Creates a Bitmap representation of the symbol. These symbols can be used in a ListView or
     * GridView to show color swatches that represent map symbols, or in any other user interface
     * element that needs to show symbols.
     *
     * @param screenScale device screen scale (aka density, as obtained with displayMetrics.density). Typically, the
     * result of getResources().getDisplayMetrics().density. Alternatively: actual device DPI
     * divided by 160.
     * @param width width of the output image in device independent points (aka dp).
     * @param height height of the output image in device independent points (aka dp).
     * @param geometry the swatch geometry
     * @param backgroundColor the color to use as background. Default value is Color transparent.
     * @return A [Result] with an instance of BitmapDrawable, containing the symbol swatch
     */
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float,
        height: Float,
        geometry: Geometry,
        backgroundColor: Color = Color.transparent
    ): Result<BitmapDrawable> {
        // The geometry call has no default size, so width and height are always passed.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbol
                    .createSwatchWithGeometryAsync(
                        width,
                        height,
                        screenScale,
                        backgroundColor.coreColor,
                        geometry.coreGeometry
                    )
            )!!.await { coreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }
        // cancellation is propagated instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }
}
