/*
 * Gives an analysis a core element built from its core analysis.
 */
@file:JvmName("AnalysisKt")

package com.sytenix.analysis

import com.sytenix.internal.jni.CoreElement

internal fun Analysis.getCoreElementForAnalysis(): CoreElement =
    CoreElement.fromAnalysis(coreAnalysis)
