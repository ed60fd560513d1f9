/*
 * Parcelable origin and transfer locations; @Parcelize generates the parceling code, so instances
 * fit in a Bundle.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer

import android.os.Parcelable
import cyvatix.shared.places.LocationIata
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferInformerInitialParams(
    val origin: LocationIata,
    val transferLocation: LocationIata,
) : Parcelable
