package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The label expression for the simple label expression language.
 *
 * It only supports concatenating field values in between string literals.
 */
public class SimpleLabelExpression internal constructor(
/**
 * The core simple label expression.
 */
    internal val coreSimpleLabelExpression: CoreSimpleLabelExpression
) : LabelExpression(coreSimpleLabelExpression) {

    /**
     * Creates a Simple Label expression.
     *
     * @param simpleExpression An expression represented by a combination of field names and text literals, such as
     * <i>"{STATE_FIPS}-{STATE_ABBR}"</i> The field names must be inside curly brackets and the database schema names
     * are case sensitive. Text literals must be enclosed in single quotation marks and when concatenating using the
     * + operator, must be encapsulated with single quotation marks and surrounded by white spaces.
     * Ex. Continents: {CONTINENT} Digit, Name: {num_Field} + ' ' + {name_field}
     */
    public constructor(simpleExpression: String = "") : this(
        CoreSimpleLabelExpression(simpleExpression)
    )

    /**
     * Clones the core expression rather than this wrapper, then wraps the copy. The cast narrows
     * the core clone result to its concrete type. The !! asserts the factory returned a wrapper
     * and throws NullPointerException if it did not.
     */
    override fun clone(): SimpleLabelExpression {
        return (coreSimpleLabelExpression.clone() as CoreSimpleLabelExpression)
            .let(SimpleLabelExpression.Factory::convertToPublic)!!
    }

    /**
     * Wraps core simple label expressions. clone relies on it to produce the public copy.
     */
    internal object Factory :
        WrappingFactory<CoreSimpleLabelExpression, SimpleLabelExpression>(
            ::SimpleLabelExpression
        )
}
