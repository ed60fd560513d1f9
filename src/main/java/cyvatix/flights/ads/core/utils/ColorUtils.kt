package cyvatix.flights.ads.core.utils

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Parses a color given as "#RRGGBB" or "#AARRGGBB", with or without the leading "#". Anything
 * else gives null instead of an error.
 */
@ColorInt
internal fun String.toColorOrNull(): Int? {
    val value = trim()
    if (value.isEmpty()) return null
    return try {
        Color.parseColor(if (value.startsWith("#")) value else "#$value")
    } catch (e: IllegalArgumentException) {
        null
    }
}
