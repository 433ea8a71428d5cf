/*
 * Builds a CoreElement from an overlay's core object each time this internal property is read.
 */
@file:JvmName("AnalysisOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

internal inline val AnalysisOverlay.coreElementForAnalysisOverlay: CoreElement
    get() = CoreElement.fromAnalysisOverlay(coreAnalysisOverlay)
