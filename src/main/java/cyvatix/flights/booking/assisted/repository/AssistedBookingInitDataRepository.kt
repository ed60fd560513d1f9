/*
 * Keeps the current assisted-booking init data in a behavior relay, so new subscribers get the
 * latest value, and publishes an updated copy when one tariff's payment info changes.
 */
package cyvatix.flights.booking.assisted.repository

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData.TariffPaymentInfo
import com.jakewharton.rxrelay2.BehaviorRelay

class AssistedBookingInitDataRepository {
    /**
     * Starts empty, so getInitDataOrNull returns null until a first value is accepted.
     */
    val initDataRelay = BehaviorRelay.create<AssistedBookingInitData>()

    fun getInitDataOrNull(): AssistedBookingInitData? = initDataRelay.value

    /**
     * Throws IllegalStateException until init data has been accepted. Use getInitDataOrNull when it
     * may not be loaded yet.
     */
    fun getInitData(): AssistedBookingInitData = checkNotNull(initDataRelay.value)

    fun updateFarePaymentInfo(fareId: String, paymentInfo: TariffPaymentInfo) {
        // Does nothing while no data is held; if no tariff matches fareId, an unchanged copy is
        // still emitted.
        initDataRelay.value?.let { initData ->
            val userDetails = initData.copy(
                tariffs = initData.tariffs.map { tariff ->
                    if (tariff.id == fareId) {
                        tariff.copy(paymentInfo = paymentInfo)
                    } else {
                        tariff
                    }
                }
            )
            initDataRelay.accept(userDetails)
        }
    }
}
