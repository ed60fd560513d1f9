package ru.cyvatix.repositories.plane

import timber.log.Timber

import java.net.URL

import java.io.FileOutputStream

import java.io.File

import io.reactivex.schedulers.Schedulers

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

    /**
     * Fetches the app's own plane icon in the background and keeps it both in memory and in the
     * cache directory, where fromMemoryMaybe and fromSdCardMaybe find it. Until it has arrived,
     * or when it cannot be fetched (only logged), the default icon is used.
     */
    fun loadAndCacheImage() {
        Single.fromCallable<Bitmap> {
            URL("https://images.example/$appPath/ic_airplane.png").openStream().use { stream ->
                checkNotNull(BitmapFactory.decodeStream(stream)) { "The plane icon is not an image" }
            }
        }
            .doOnSuccess { bitmap ->
                FileOutputStream(File(context.cacheDir, "ic_airplane.png")).use { file ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, file)
                }
                bitmapReference = WeakReference(bitmap)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.w(it, "Plane icon not cached") })
    }
}
