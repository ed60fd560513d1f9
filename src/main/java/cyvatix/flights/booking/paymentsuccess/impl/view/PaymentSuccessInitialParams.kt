/*
 * Parcelable launch arguments for the payment success screen, holding an email and a gate name.
 */
package cyvatix.flights.booking.paymentsuccess.impl.view

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PaymentSuccessInitialParams(
    val email: String,
    val gateName: String
) : Parcelable
