/*
 * Offers a fixed set of badge colors, each backed by a light and a dark color resource. getValue
 * picks between them from the context's current night mode on every call, so the same constant can
 * yield different ints across configuration changes.
 */
package cyvatix.flights.search.results.ticket.model.badge

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorRes
import ru.cyvatix.core.R

enum class BadgePaletteColor(
    @ColorRes private val lightColorRes: Int,
    @ColorRes private val darkColorRes: Int = lightColorRes,
) : BadgeAbstractColor {
    BLUE(R.color.blue_500, R.color.blue_dark_500),
    GRAY(R.color.ink_500),
    GREEN(R.color.green_500, R.color.green_dark_500),
    PINK(R.color.pink_500, R.color.pink_dark_500),
    PURPLE(R.color.purple_500, R.color.purple_dark_500),
    RED(R.color.red_500, R.color.red_dark_500),
    YELLOW(R.color.yellow_500, R.color.yellow_dark_500),
    ;

    override fun getValue(context: Context): Int {
        return context.getColor(
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> darkColorRes
                else -> lightColorRes
            },
        )
    }
}
