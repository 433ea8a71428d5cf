/*
 * Adapts native core values for Android and java.time callers: an image's encoded bytes are
 * decoded into a Bitmap, which bitmapDrawable then wraps, and a date-time becomes an Instant
 * through its Unix millisecond count.
 */
package com.sytenix.internal.coreextensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreRGBColor
import java.io.ByteArrayInputStream
import java.time.Instant

/**
 * INTERNAL: Get [Bitmap] from [CoreImage].
 */
internal val CoreImage.bitmap: Bitmap
    get() {
        val inputStream: ByteArrayInputStream = ByteArrayInputStream(this.encodedBuffer.byteArray)
        // BitmapFactory picks the decoder from the encoded bytes themselves, so any format it can
        // read is accepted.
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap
    }

/**
 * INTERNAL: Get [BitmapDrawable] from [CoreImage].
 */
internal val CoreImage.bitmapDrawable: BitmapDrawable
    get() = BitmapDrawable(this.bitmap)

internal val CoreDateTime.instant: Instant
    get() = Instant.ofEpochMilli(this.toUnixMilliseconds())

// Swaps the first and third byte of the core color value.
internal val CoreColor.rgba: Int
    get() {
        // Throws ClassCastException unless this color is a CoreRGBColor.
        val rgba = (this as CoreRGBColor).rgba.toInt()
        // Example: 0x11223344 becomes 0x11443322, while the top byte and second byte stay where
        // they were.
        return (rgba and 0xFF0000) shr 16 or (rgba and 0xFF00FF.inv()) or ((rgba and 0xFF) shl 16)
    }
