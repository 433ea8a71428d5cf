@file:JvmName("DatumTransformationKt")

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreElement

/**
 * Converts this [DatumTransformation] to a [CoreElement].
 */
public val DatumTransformation.coreElementForDatumTransformation: CoreElement
    get() = CoreElement.fromDatumTransformation(this.coreDatumTransformation)
