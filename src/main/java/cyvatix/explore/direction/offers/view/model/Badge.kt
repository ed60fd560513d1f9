/*
 * Pairs each offer badge kind with the string and color resources used to render it.
 */
package cyvatix.explore.direction.offers.view.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.cyvatix.core.R

enum class Badge(@StringRes val stringRes: Int, @ColorRes val colorRes: Int) {
    CHEAPEST(R.string.direction_offer_cheapest, R.color.green_500),
    CHEAPEST_CONVENIENT(R.string.direction_offer_convenient, R.color.blue_500),
    CHEAPEST_DIRECT(R.string.direction_offer_cheapest_direct, R.color.purple_500)
}
