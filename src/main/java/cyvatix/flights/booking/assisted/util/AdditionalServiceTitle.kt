package cyvatix.flights.booking.assisted.util

import androidx.annotation.StringRes
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures

/**
 * The title string resource of a service type ([title]), called as a function.
 */
@StringRes
internal fun AdditionalFeatures.AdditionalServiceType.getTitle(): Int = title
