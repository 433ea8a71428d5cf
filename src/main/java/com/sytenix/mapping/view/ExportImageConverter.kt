/*
 * Converts a core element's image value into an Android BitmapDrawable, using the bitmapDrawable
 * extension on that image.
 */
package com.sytenix.mapping.view

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement

private object ExportImageConverter : (CoreElement) -> BitmapDrawable {
  override fun invoke(coreElement: CoreElement): BitmapDrawable {
    return coreElement.valueAsImage.bitmapDrawable
  }
}
