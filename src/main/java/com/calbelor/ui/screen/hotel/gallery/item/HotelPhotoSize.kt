package com.calbelor.ui.screen.hotel.gallery.item

import android.content.Context
import com.calbelor.ui.utils.Size

/**
 * The size to request a full-screen gallery photo in: the screen's longer side as width (so a
 * rotation needs no new request), and the gallery cells' 16:9 shape (aspect ratio 1.78) for the
 * height.
 */
fun Context.hotelPhotoSize(): Size {
    val metrics = resources.displayMetrics
    val width = maxOf(metrics.widthPixels, metrics.heightPixels)
    return Size(width, (width / 1.78f).toInt())
}
