package ru.cyvatix.repositories.plane

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.ref.WeakReference
import ru.cyvatix.core.R

/**
 * Holds three sources for the plane icon bitmap. Each source is a lazy Rx source that does no work
 * until it is subscribed.
 */
class PlaneImageCacher(val context: Context, val appPath: String) {

    var bitmapReference: WeakReference<Bitmap>? = null

    /**
     * Completes empty when no reference is set or the bitmap has been garbage-collected.
     */
    val fromMemoryMaybe: Maybe<Bitmap> = Maybe.fromCallable<Bitmap> { bitmapReference?.get() }

    // Plane icon previously saved to the app cache directory
    val fromSdCardMaybe: Maybe<Bitmap> = Maybe.fromCallable<Bitmap> {
        // decodeFile returns null for a missing or unreadable file, so this completes empty.
        BitmapFactory.decodeFile(context.cacheDir.absolutePath + "/ic_airplane.png")
    }

    val defaultIconSingle: Single<Bitmap> = Single.fromCallable<Bitmap> {
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.new_plane)
        bitmap
    }
}
