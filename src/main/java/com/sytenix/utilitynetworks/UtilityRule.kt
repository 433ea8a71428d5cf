package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Utility rules represent a relationship between, or impose a constraint onto, two assets according to a rule
 * type.
 */
public class UtilityRule internal constructor(internal val coreUtilityRule: CoreUtilityRule) {

    /** The from element. */
    private var _fromElement: UtilityRuleElement? = null

    /** The from element. */
    public val fromElement: UtilityRuleElement
        get() = _fromElement ?: UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.getFromElement())!!.also {
                // The wrapper is built on first read and then reused. The `!!` means a null from
                // the core throws NullPointerException instead of returning null.
                _fromElement = it
            }

    /** An ID that is unique to this rule. */
    public val ruleId: Long
        get() = coreUtilityRule.getRuleId()

    /** The type of the rule. */
    public val ruleType: UtilityRuleType
        get() = UtilityRuleType.Factory.convertToPublic(coreUtilityRule.getRuleType())

    /** The to element. */
    private var _toElement: UtilityRuleElement? = null

    /** The to element. */
    public val toElement: UtilityRuleElement
        get() = _toElement ?: UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.getToElement())!!.also {
                // This is cached like fromElement, so later reads return the same wrapper
                // instance.
                _toElement = it
            }

    /** The via element. */
    private var _viaElement: UtilityRuleElement? = null

    /** The via element, or null if the rule has none. */
    public val viaElement: UtilityRuleElement?
        get() = _viaElement ?: UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.getViaElement()).also {
                // A null result is stored but never short-circuits the elvis, so a rule without a
                // via element asks the core again on every read.
                _viaElement = it
            }

    /**
     * Builds a UtilityRule by passing a core rule to the internal constructor.
     */
    public object Factory : WrappingFactory<CoreUtilityRule, UtilityRule>(::UtilityRule) {}
}
