/*
 * Maps a FlightMeta to its carrier placeholder drawable by delegating to its vehicleType's own
 * mapping.
 */
package ru.cyvatix.ui.views

import androidx.annotation.DrawableRes
import cyvatix.flights.search.common.ui.getCarrierPlaceholderRes
import ru.cyvatix.core.search.`object`.FlightMeta

@DrawableRes
fun FlightMeta.getCarrierPlaceholderRes() = vehicleType.getCarrierPlaceholderRes()
