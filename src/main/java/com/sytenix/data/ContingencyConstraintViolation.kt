package com.sytenix.data

import com.sytenix.internal.jni.CoreContingencyConstraintViolation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A contingency constraint violation.
 *
 * Describes a violation of a contingency constraint.
 */
public class ContingencyConstraintViolation(
    internal val coreContingencyConstraintViolation: CoreContingencyConstraintViolation,
) {
    /**
     * The field group where the contingency constraint violation occurs.
     */
    private var _fieldGroup: FieldGroup? = null
    /**
     * Converted on first read and kept, so later reads return the same FieldGroup object and make
     * no further core call.
     */
    public val fieldGroup: FieldGroup
        get() {
            if (_fieldGroup == null) {
                _fieldGroup = FieldGroup.Factory.convertToPublic(coreContingencyConstraintViolation.fieldGroup)
            }
            // Non-null here because the branch above fills the field when it was empty; a null
            // conversion result would throw.
            return _fieldGroup!!
        }

    /**
     * The contingency constraint violation type. Identifies the violation as an error condition or warning.
     */
    public val type: ContingencyConstraintViolationType
        get() = ContingencyConstraintViolationType.Factory.convertToPublic(coreContingencyConstraintViolation.type)

    /**
     * Wraps core contingency constraint violations in public instances.
     */
    internal object Factory : WrappingFactory<CoreContingencyConstraintViolation, ContingencyConstraintViolation>({ ContingencyConstraintViolation(it) })
}
