package cyvatix.flights.booking.assisted.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures

/**
 * The additional services the user has chosen. Starts empty so that observers combining it get a
 * value at once.
 */
class AdditionalServicesRepository {
    val additionalServicesRelay: BehaviorRelay<List<AdditionalFeatures.AdditionalService>> =
        BehaviorRelay.createDefault(emptyList())

    fun getAdditionalServices(): List<AdditionalFeatures.AdditionalService> =
        additionalServicesRelay.value ?: emptyList()

    fun setAdditionalServices(services: List<AdditionalFeatures.AdditionalService>) {
        additionalServicesRelay.accept(services)
    }
}
