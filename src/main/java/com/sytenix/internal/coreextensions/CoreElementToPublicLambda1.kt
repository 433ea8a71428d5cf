/*
 * Turns a CoreElement back into a public Analysis. Inside run, valueAsAnalysis resolves on the
 * element, and Analysis.Factory converts the result.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.analysis.Analysis
import com.sytenix.internal.jni.CoreElement

internal object CoreElementToPublicLambda1 : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? = element.run {
        Analysis.Factory.convertToPublic(valueAsAnalysis)
    }
}
