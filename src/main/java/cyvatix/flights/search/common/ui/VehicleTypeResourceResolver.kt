/*
 * Maps every vehicle type to its own carrier placeholder drawable resource.
 */
package cyvatix.flights.search.common.ui

import androidx.annotation.DrawableRes
import cyvatix.flights.search.engine.model.VehicleType
import ru.cyvatix.core.R

@DrawableRes
fun VehicleType.getCarrierPlaceholderRes(): Int {
    run {
        // The when is returned directly and has no else branch, so a new VehicleType value will
        // not compile until it gets a drawable here.
        return when (this) {
            VehicleType.PLANE -> R.drawable.carrier_placeholder_plane
            VehicleType.TRAIN -> R.drawable.carrier_placeholder_train
            VehicleType.BUS -> R.drawable.carrier_placeholder_bus
            VehicleType.HELICOPTER -> R.drawable.carrier_placeholder_helicopter
            VehicleType.BOAT -> R.drawable.carrier_placeholder_boat
            VehicleType.TAXI -> R.drawable.carrier_placeholder_taxi
        }
    }
}
