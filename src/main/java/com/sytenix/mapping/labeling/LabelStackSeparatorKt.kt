/*
 * Exposes a LabelStackSeparator as a CoreElement built from its wrapped core separator.
 */
@file:JvmName("LabelStackSeparatorKt")

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

/**
 * Each read calls CoreElement.fromLabelStackSeparator again, since the getter stores no result.
 */
internal val LabelStackSeparator.coreElementForLabelStackSeparator: CoreElement
    get() = CoreElement.fromLabelStackSeparator(coreLabelStackSeparator)
