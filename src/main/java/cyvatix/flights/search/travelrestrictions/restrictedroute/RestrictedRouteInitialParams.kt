/*
 * Parcelable screen argument holding the showTransferInfo flag that is passed to the DI component
 * builder.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RestrictedRouteInitialParams(val showTransferInfo: Boolean) : Parcelable
