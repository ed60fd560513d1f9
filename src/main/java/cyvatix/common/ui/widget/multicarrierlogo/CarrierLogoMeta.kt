package cyvatix.common.ui.widget.multicarrierlogo

import androidx.annotation.DrawableRes

/**
 * One logo of a [MultiCarrierLogoView]: the carrier's code and the picture shown until (or
 * instead of) its logo.
 */
data class CarrierLogoMeta(
    val carrierIata: String,
    @DrawableRes val placeholderRes: Int
)
