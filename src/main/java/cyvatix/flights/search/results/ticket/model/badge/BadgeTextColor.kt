/*
 * Maps each badge text style to one color resource, resolved through the given context on every
 * call.
 */
package cyvatix.flights.search.results.ticket.model.badge

import android.content.Context
import androidx.annotation.ColorRes
import ru.cyvatix.core.R

enum class BadgeTextColor(
    @ColorRes private val colorRes: Int,
) : BadgeAbstractColor {
    NORMAL(R.color.result_item_badge_normal),
    SETTLING(R.color.result_item_badge_settling),
    ;

    override fun getValue(context: Context): Int = context.getColor(colorRes)
}
