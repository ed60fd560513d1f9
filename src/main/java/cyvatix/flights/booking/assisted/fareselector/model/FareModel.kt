package cyvatix.flights.booking.assisted.fareselector.model

import cyvatix.flights.booking.assisted.domain.model.BaggageAllowance
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.domain.model.Price

/**
 * A fare the user can switch to. additionalPrice is its total price minus the current fare's, so
 * it is zero for the selected fare. fareAttributes gives an empty list when every status is
 * Unknown.
 */
data class FareModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val additionalPrice: Price,
    val attributes: List<FareAttributeModel>
) {

    sealed class FareAttributeModel {

        /**
         * A missing feature is shown by leaving it out of the list.
         */
        data class FareBaggageModel(
            val type: BaggageType,
            val availability: FareBaggageAvailabilityModel
        ) : FareAttributeModel()

        data class FareServiceModel(
            val type: FareServiceType,
            val availability: FareServiceAvailabilityModel
        ) : FareAttributeModel()
    }

    sealed class FareBaggageAvailabilityModel {

        data class Allowed(val allowance: BaggageAllowance) : FareBaggageAvailabilityModel()

        object NotAllowed : FareBaggageAvailabilityModel()
    }

    enum class FareServiceType {
        MILES, REFUND, UPGRADE, CHANGING, CHOOSE_SEATS, CHILDREN_DISCOUNT
    }

    sealed class FareServiceAvailabilityModel {

        data class Allowed(val value: String?) : FareServiceAvailabilityModel()

        object NotAllowed : FareServiceAvailabilityModel()

        object Free : FareServiceAvailabilityModel()

        object Paid : FareServiceAvailabilityModel()

        object Restrict : FareServiceAvailabilityModel()
    }
}
