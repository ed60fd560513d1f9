/*
 * Converts flight metas, in order, into logo metas that carry each flight's carrier IATA code and
 * placeholder resource.
 */
package ru.cyvatix.utils.extentions

import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.ui.views.getCarrierPlaceholderRes

public fun List<FlightMeta>.toCarrierLogoMeta(): List<CarrierLogoMeta> = map { 
    CarrierLogoMeta(carrierIata = it.carrierIata, placeholderRes = it.getCarrierPlaceholderRes())
}
