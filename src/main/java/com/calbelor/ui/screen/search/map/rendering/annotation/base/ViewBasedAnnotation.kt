package com.calbelor.ui.screen.search.map.rendering.annotation.base

import android.graphics.Bitmap
import android.view.View

/**
 * An annotation drawn from a view: as a bitmap (cached under bitmapCacheKey) or as a live view.
 */
interface ViewBasedAnnotation : Annotation {
    fun bitmapCacheKey(): String

    fun createBitmap(): Bitmap

    fun createView(): View
}
