package com.sytenix.arcade

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeExpression
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * An Arcade expression with a title, a name and the type of value it is expected to return.
 */
public class ArcadeExpression public constructor(
    internal val coreArcadeExpression: CoreArcadeExpression
) : JsonSerializable {

    /**
     * toJson delegates to this helper, so the JSON always reflects the current state of the core
     * expression.
     */
    private val jsonSerializableImpl = JsonSerializableImpl(coreArcadeExpression)

    /**
     * Constructor for the ArcadeExpression.
     *
     * @param expression The Arcade expression.
     * @param title The title.
     * @param name The name.
     * @param returnType The expected return type of the expression.
     */
    public constructor(
        expression: String,
        title: String = "",
        name: String = "",
        returnType: ArcadeExpressionReturnType = ArcadeExpressionReturnType.Automatic
    ) : this(
        CoreArcadeExpression(
            expression,
            title,
            name,
            returnType.coreArcadeExpressionReturnType
        )
    )

    /**
     * Wraps a CoreArcadeExpression in the public ArcadeExpression.
     */
    internal object Factory : WrappingFactory<CoreArcadeExpression, ArcadeExpression>({
        ArcadeExpression(it)
    })

    /**
     * Gets the Arcade expression.
     */
    public val expression: String
        get() = coreArcadeExpression.expression

    /**
     * Provides the expression name.
     */
    public val name: String
        get() = coreArcadeExpression.name

    /**
     * Provides the type of value that the expression returns.
     */
    public val returnType: ArcadeExpressionReturnType
        get() = ArcadeExpressionReturnType.Factory.convertToPublic(coreArcadeExpression.returnType)

    /**
     * Provides the expression title.
     */
    public val title: String
        get() = coreArcadeExpression.title

    /**
     * The unknown attributes of the JSON.
     */
    internal val unknownJson: Map<String, Any?>
        get() = _unknownJson ?: coreArcadeExpression.unknownJSON.convertToPublic<String, Any?>().also {
            // Only the first read converts the core dictionary; later reads return the same cached
            // map.
            _unknownJson = it
        }
    /**
     * Null means unknownJson has not been read yet.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * The unsupported attributes of the JSON.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() = _unsupportedJson ?: coreArcadeExpression.unsupportedJSON.convertToPublic<String, Any?>().also {
            // Cached on first read in the same way as unknownJson.
            _unsupportedJson = it
        }
    /**
     * Null means unsupportedJson has not been read yet.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    override fun toJson(): String = jsonSerializableImpl.toJson()

    public companion object {
        /**
         * Creates an instance of this class from a JSON string, or returns null if JSON is invalid.
         */
        public fun fromJsonOrNull(json: String): ArcadeExpression? = runCatching {
            // runCatching turns any exception from parsing or wrapping into null, so callers
            // cannot tell which step failed.
            Factory.convertToPublic(CoreArcadeExpression.fromJSON(json))
        }.getOrNull()
    }
}
