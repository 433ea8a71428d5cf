package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.Symbol

/**
 * Decodes the drawable resource [resId] as a bitmap and makes a picture marker symbol of it.
 */
internal fun loadDrawableAsSymbol(context: Context, resId: Int): Symbol =
    PictureMarkerSymbol.createWithImage(
        BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, resId))
    )
