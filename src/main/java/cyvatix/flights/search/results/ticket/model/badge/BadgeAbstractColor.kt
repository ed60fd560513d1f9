package cyvatix.flights.search.results.ticket.model.badge

import android.content.Context
import androidx.annotation.ColorInt

/**
 * A badge colour resolved against the context it is shown in.
 */
interface BadgeAbstractColor {
    @ColorInt
    fun getValue(context: Context): Int
}
