/*
 * Reads an image from a content Uri and shrinks it to about maxSize pixels. It then encodes it as
 * quality-100 JPEG and returns single-line Base64. The Uri is opened twice: the first pass reads
 * only the dimensions, the second decodes the pixels.
 */
package ru.cyvatix.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.pow
import kotlin.math.sqrt

import ru.cyvatix.dependencies.CyvatixDependencies

import timber.log.Timber

object ImageUtils {

  @JvmStatic
  fun getBase64ImageString(uri: Uri, context: Context): String {
    val dependencies = CyvatixDependencies.dependencies
    // maxSize is a pixel count (width times height), not a byte size, because it is compared
    // against outWidth * outHeight.
    val maxSize = dependencies.sharedPreferences().getInt("preferences_bitmap_max_size", 2_000_000)
    var bitmap: Bitmap? = null
    val contentResolver = context.contentResolver
    try {
      // Decode image size
      var inputStream = contentResolver.openInputStream(uri)
      val boundaryCheckOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
      BitmapFactory.decodeStream(inputStream, null, boundaryCheckOptions)
      inputStream?.close()

      // This is the total pixel count of the source image.
      val dimensionRatio = (boundaryCheckOptions.outWidth * boundaryCheckOptions.outHeight).toDouble()

      var scale = 1
      // Finds the smallest integer scale where pixels / scale² <= maxSize. For example, 4000x3000
      // is 12,000,000 pixels with a 2,000,000 limit: scale 2 gives 3,000,000, scale 3 gives about
      // 1,333,333, so scale is 3.
      while (1 / scale.toDouble().pow(2.0) * dimensionRatio > maxSize) {
        scale++
      }

      inputStream = contentResolver.openInputStream(uri)
      try {
      bitmap = if (scale > 1) {
        // The decoder may round inSampleSize down to a power of two, so 3 acts as 2 and yields
        // 2000x1500. That is why an exact resize follows.
        val bigBitmapOptions = BitmapFactory.Options().apply { inSampleSize = scale }
        val bigBitmap = BitmapFactory.decodeStream(inputStream, null, bigBitmapOptions)!!
        var bitmapToScaleDown = bigBitmap
        val height = bitmapToScaleDown.height
        val width = bitmapToScaleDown.width
        // Solves width * height = maxSize at the same aspect ratio. For 2000x1500: h =
        // sqrt(2,000,000 / 1.333) ≈ 1224, w ≈ 1633, giving about 2,000,000 pixels.
        val scaledHeight = sqrt(maxSize / (width / height.toDouble()))
        val scaledWidth = scaledHeight / height * width
        val scaledBitmap = Bitmap.createScaledBitmap(bitmapToScaleDown, scaledWidth.toInt(), scaledHeight.toInt(), true)
        // createScaledBitmap can return the same object when the size is unchanged. Recycling only
        // a distinct result keeps the returned bitmap usable.
        if (bitmapToScaleDown !== scaledBitmap) {
          bitmapToScaleDown.recycle()
        }
        bitmapToScaleDown = scaledBitmap
        bitmapToScaleDown
      } else {
        BitmapFactory.decodeStream(inputStream)
      }
      } finally {
        // The second stream is closed even when decoding throws.
        inputStream?.close()
      }
    } catch (e: IOException) {
      Timber.e(e)
      // The caller gets the read error, not a null bitmap.
      throw e
    }

    val outputStream = ByteArrayOutputStream()
    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    val byteArray = outputStream.toByteArray()
    // NO_WRAP keeps the whole Base64 string on one line.
    return Base64.encodeToString(byteArray, Base64.NO_WRAP)
  }
}
