/*
 * Lists the three offer categories, all, convenient and direct, each with the string resource id
 * of its display name.
 */
package cyvatix.explore.direction.offers.view

import androidx.annotation.StringRes
import ru.cyvatix.core.R

enum class DirectionOffersType(@StringRes private val nameResId: Int) {
    ALL(R.string.direction_offers_all),
    CONVENIENT(R.string.direction_offers_convenient),
    DIRECT(R.string.direction_offers_direct),
    ;
}
