/*
 * Carries the 3-D Secure page URL, optional POST fields and the finishing redirect prefix,
 * parcelable for fragment arguments.
 */
package cyvatix.flights.booking.assisted.payment.threeds

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThreeDSecureVerificationParams(
    val url: String,
    val postParams: Map<String, String>?,
    val redirectUrl: String,
) : Parcelable
