package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeExpressionReturnType

/**
 * Represents the return type of an Arcade expression.
 */
public sealed class ArcadeExpressionReturnType(
    internal val coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType
) {
    /**
     * Represents all possible return types for an Arcade expression. The type of expression determines the actual
     * type.
     */
    public object Automatic :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.AUTOMATIC)

    /**
     * Represents a number return type.
     */
    public object Number :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.NUMBER)

    /**
     * Represents a string return type.
     */
    public object String :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.STRING)

    /**
     * Represents a dictionary return type.
     */
    public object Dictionary :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.DICTIONARY)

    /**
     * Represents an any return type.
     */
    public object Any :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.ANY)

    /**
     * Represents a boolean return type.
     */
    public object Boolean :
        ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.BOOLEAN)

    /**
     * Internal, so building objects from core values stays out of the public API. The reverse
     * direction needs no table, since each object stores its own core value.
     */
    internal object Factory {
        /**
         * Creates a public [ArcadeExpressionReturnType] object from an internal [CoreArcadeExpressionReturnType].
         *
         * @param coreArcadeExpressionReturnType The internal [CoreArcadeExpressionReturnType] to convert.
         * @return The public [ArcadeExpressionReturnType] object.
         */
        fun convertToPublic(coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType): ArcadeExpressionReturnType {
            // There is no else branch, so this only compiles while every core constant has a case.
            // Adding a core return type breaks the build until it is mapped here.
            return when (coreArcadeExpressionReturnType) {
                CoreArcadeExpressionReturnType.AUTOMATIC -> Automatic
                CoreArcadeExpressionReturnType.NUMBER -> Number
                // String, Number, Any and Boolean here name the nested objects, not Kotlin's
                // built-in types, because the nested names shadow the default imports inside this
                // class.
                CoreArcadeExpressionReturnType.STRING -> String
                CoreArcadeExpressionReturnType.DICTIONARY -> Dictionary
                CoreArcadeExpressionReturnType.ANY -> Any
                CoreArcadeExpressionReturnType.BOOLEAN -> Boolean
            }
        }
    }
}
