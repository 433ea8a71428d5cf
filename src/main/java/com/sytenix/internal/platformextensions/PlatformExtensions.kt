/*
 * Converts Kotlin and Android values into Core native objects. Primitive receivers map to the
 * matching fixed-width CoreElement factory, while collections go through createCoreVector or
 * createCoreDictionary. Those helpers turn each item into a CoreElement via coreElement, insert
 * it, then dispose that temporary element straight away. Instants become Unix milliseconds and
 * bitmap drawables become PNG bytes wrapped in a CoreImage.
 */
package com.sytenix.internal.platformextensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreVector

import java.io.ByteArrayOutputStream
import java.time.Instant

/**
 * Builds a vector typed VARIANT, whatever the element type of the receiver.
 */
internal fun Iterable<*>.getCoreElement(): CoreElement {
    return CoreElement.fromVector(this.createCoreVector(CoreElementType.VARIANT))
}

/**
 * Always declares STRING keys and VARIANT values, regardless of the map's own type parameters.
 */
internal fun Map<*, *>.getCoreElement(): CoreElement {
    return CoreElement.fromDictionary(createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT))
}

internal fun Boolean.getCoreElement(): CoreElement {
    return CoreElement.fromBool(this)
}

internal fun Float.getCoreElement(): CoreElement {
    return CoreElement.fromFloat32(this)
}

internal fun Double.getCoreElement(): CoreElement {
    return CoreElement.fromFloat64(this)
}

internal fun Short.getCoreElement(): CoreElement {
    return CoreElement.fromInt16(this)
}

internal fun Int.getCoreElement(): CoreElement {
    return CoreElement.fromInt32(this)
}

internal fun Long.getCoreElement(): CoreElement {
    return CoreElement.fromInt64(this)
}

internal fun <E> Iterable<E>.createCoreArray(coreElementType: CoreElementType): CoreArray {
    CoreArray.createBuilder(coreElementType).let { arrayBuilder ->
        val toElement: (E) -> CoreElement = { it.coreElement }
        forEach { elementValue ->
            val elementAdded = toElement(elementValue)
            arrayBuilder.add(elementAdded)
            // Each per-item element is released once added, so no temporary outlives its loop
            // pass.
            elementAdded.dispose()
        }
        // moveToArray must run before the builder is disposed, since the array is taken from it.
        val array = arrayBuilder.moveToArray()
        arrayBuilder.dispose()
        return array
    }
}

internal fun <E, V> Map<E, V>.createCoreDictionary(
    keyElementType: CoreElementType,
    valueElementType: CoreElementType
): CoreDictionary {

    val dictionary = CoreDictionary(keyElementType, valueElementType)
    val keyToElement: (E) -> CoreElement = { it.coreElement }
    val valueToElement: (V) -> CoreElement = { it.coreElement }
    entries.forEach { entry ->
        val keyAdded = keyToElement(entry.key)
        val valueAdded = valueToElement(entry.value)
        // Both the key and value temporaries are disposed after insert, one pair per entry.
        dictionary.insert(keyAdded, valueAdded)
        keyAdded.dispose()
        valueAdded.dispose()
    }
    return dictionary
}

internal fun <E> Iterable<E>.createCoreVector(coreElementType: CoreElementType): CoreVector {
    val newVector = CoreVector(coreElementType)
    val toElement: (E) -> CoreElement = { it.coreElement }
    forEach { newElementValue ->
        toElement(newElementValue).let { elementAdded ->
            newVector.add(elementAdded)
            // Same add-then-dispose order as createCoreArray.
            elementAdded.dispose()
        }
    }
    return newVector
}

internal fun Instant.getCoreDateTime(): CoreDateTime {
    // An Instant 1.5 s after the epoch passes 1500; anything finer than a millisecond is dropped.
    return CoreDateTime.fromUnixMilliseconds(toEpochMilli())
}

internal fun BitmapDrawable.getCoreImage() = ByteArrayOutputStream().let { outputStream ->
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    val byteArray = outputStream.toByteArray()
    CoreImage(byteArray)
}
