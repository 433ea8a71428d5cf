/*
 * Casts the argument to DatumTransformation and returns its CoreElement; anything else, null
 * included, throws at the cast.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.coreElementForDatumTransformation
import com.sytenix.internal.jni.CoreElement

internal object ToElementLambda31 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DatumTransformation).coreElementForDatumTransformation
    }
}
