/*
 * Casts an Android BitmapDrawable from Any? and returns the CoreElement read from its
 * coreElementForBitmapDrawable.
 */
package com.sytenix.internal.coreextensions

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToElementLambda88 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as BitmapDrawable)).coreElementForBitmapDrawable
    }
}
