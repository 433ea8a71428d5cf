/*
 * Returns the CoreElement of a ContingencyConstraintViolation; the argument must already be that
 * type, since the cast throws for null or anything else.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.data.coreElementForContingencyConstraintViolation
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda27 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as ContingencyConstraintViolation).coreElementForContingencyConstraintViolation
    }
}
