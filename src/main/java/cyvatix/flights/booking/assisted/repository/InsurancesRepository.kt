package cyvatix.flights.booking.assisted.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures

/**
 * The insurances the user has chosen. Starts empty so that observers combining it get a value at
 * once.
 */
class InsurancesRepository {
    val insurancesRelay: BehaviorRelay<List<AdditionalFeatures.Insurance>> =
        BehaviorRelay.createDefault(emptyList())

    fun getInsurances(): List<AdditionalFeatures.Insurance> = insurancesRelay.value ?: emptyList()

    fun setInsurances(insurances: List<AdditionalFeatures.Insurance>) {
        insurancesRelay.accept(insurances)
    }
}
