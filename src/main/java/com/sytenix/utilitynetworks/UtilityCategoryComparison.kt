package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class describes a conditional expression operand that checks for the existence of a
 * particular category in trace output.
 */
public class UtilityCategoryComparison : UtilityTraceConditionalExpression {

    internal val coreUtilityCategoryComparison: CoreUtilityCategoryComparison

    /**
     * Holds the public category once known, so repeated reads return one wrapper. When it is
     * empty, the getter converts the core category and throws if that conversion yields null.
     */
    private var _category: UtilityCategory? = null

    /**
     * Creates a new category comparison expression for use in a utility trace's conditional
     * expression.
     */
    public constructor(
        category: UtilityCategory,
        comparisonOperator: UtilityCategoryComparisonOperator
    ) : this(
        CoreUtilityCategoryComparison(
            category.coreUtilityCategory,
            comparisonOperator.coreUtilityCategoryComparisonOperator
        )
    ) {
        // Runs after the delegated constructor and field initializer, so the caller's own instance
        // is kept and later returned by category.
        _category = category
    }

    /**
     * Creates a new category comparison expression for use in a utility trace's conditional
     * expression.
     */
    public constructor(
        categoryName: String,
        comparisonOperator: UtilityCategoryComparisonOperator
    ) : this(
        CoreUtilityCategoryComparison(
            categoryName,
            comparisonOperator.coreUtilityCategoryComparisonOperator
        )
    )

    /**
     * Every public constructor ends here; objects wrapped from core start with no cached category.
     */
    internal constructor(coreUtilityCategoryComparison: CoreUtilityCategoryComparison) : super(
        coreUtilityCategoryComparison
    ) {
        this.coreUtilityCategoryComparison = coreUtilityCategoryComparison
    }

    /**
     * The comparison subject of this expression.
     */
    public val category: UtilityCategory
        get() = _category ?: UtilityCategory.Factory.convertToPublic(coreUtilityCategoryComparison.category)!!.also { _category = it }

    /**
     * The comparison operator of this expression.
     */
    public val comparisonOperator: UtilityCategoryComparisonOperator
        get() = UtilityCategoryComparisonOperator.Factory.convertToPublic(
            coreUtilityCategoryComparison.comparisonOperator
        )

    internal object Factory :
        WrappingFactory<CoreUtilityCategoryComparison, UtilityCategoryComparison>(::UtilityCategoryComparison)
}
