/*
 * Renders a drawable into a bitmap sized for a Coil target size and scale mode. A BitmapDrawable
 * already in the wanted config is returned as is when inexact sizes are allowed or when no scaling
 * is needed. Otherwise the drawable is drawn onto a new bitmap whose size comes from
 * DecodeUtils.computeSizeMultiplier. A HARDWARE or null config is replaced by ARGB_8888 on both
 * paths.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt

internal fun Drawable.toBitmap(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean
): Bitmap {
    // Fast path: if the input is a bitmap with the requested config, allow size and scale,
    // return the input.
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        val bitmapConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        if (bitmap.config == bitmapConfig) {
            if (allowInexactSize) return bitmap

            val safeSize = size == Size.ORIGINAL
            val widthPx = if (safeSize) bitmap.width else size.width.resolveDimension(scale)
            val heightPx = if (safeSize) bitmap.height else size.height.resolveDimension(scale)
            // A multiplier of exactly 1.0 means the bitmap already matches the target under this
            // scale, so no copy is made.
            if (DecodeUtils.computeSizeMultiplier(bitmap.width, bitmap.height, widthPx, heightPx, scale) == 1.0) {
                return bitmap
            }
        }
    }

    // Mutating first keeps the bounds changes below from reaching other drawables that share this
    // one's state.
    val safeThis = mutate()

    // Create a new bitmap with the desired size, scale, and config.
    // Falls back to 512px when no positive size is known.
    val width = ((safeThis as? BitmapDrawable)?.bitmap?.width ?: safeThis.intrinsicWidth).takeIf { it > 0 } ?: 512
    val height = ((safeThis as? BitmapDrawable)?.bitmap?.height ?: safeThis.intrinsicHeight).takeIf { it > 0 } ?: 512
    val safeSize = size == Size.ORIGINAL
    val widthPx = if (safeSize) width else size.width.resolveDimension(scale)
    val heightPx = if (safeSize) height else size.height.resolveDimension(scale)
    // FIT uses the smaller of the width and height ratios and FILL the larger; a 200x100 source
    // fit into 100x100 gets 0.5 and becomes 100x50.
    val multiplier = DecodeUtils.computeSizeMultiplier(width, height, widthPx, heightPx, scale)
    val scaledWidth = (multiplier * width).roundToInt()
    val scaledHeight = (multiplier * height).roundToInt()
    // A software Canvas cannot draw into a hardware bitmap, so ARGB_8888 stands in for HARDWARE or
    // a missing config.
    val bitmapConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, bitmapConfig)
    val oldBounds = safeThis.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom
    safeThis.setBounds(0, 0, scaledWidth, scaledHeight)
    safeThis.draw(Canvas(bitmap))
    // The original bounds are restored so the drawable's placement elsewhere stays the same.
    safeThis.setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
