/*
 * The single entry point that turns the booking inputs into one BookingDataModel. map hands its
 * seven arguments unchanged, and in the same order, to the combiner's apply.
 */
package cyvatix.flights.booking.assisted.booking.mapper

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.booking.BookingDataCombiner
import cyvatix.flights.booking.assisted.booking.model.BookingDataModel
import cyvatix.flights.booking.assisted.booking.model.UserDataModel
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.repository.model.BookingParams

/**
 * Builds the booking screen model from the latest value of each booking source; the work is done
 * by BookingDataCombiner.
 */
internal object BookingDataModelMapper {

    /**
     * Created once, with the mapper object itself passed in, so every map call goes through this
     * same combiner instance.
     */
    private val combiner = BookingDataCombiner(this)

    /**
     * The result is exactly what apply returns; no argument is checked or transformed here.
     */
    fun map(
        initData: AssistedBookingInitData,
        initParams: AssistedBookingInitParams,
        bookingParams: BookingParams,
        userData: UserDataModel,
        additionalBaggageItems: List<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>,
        additionalServiceItems: List<AdditionalFeatures.AdditionalService>,
        insuranceItems: List<AdditionalFeatures.Insurance>,
    ): BookingDataModel = combiner.apply(
        initData,
        initParams,
        bookingParams,
        userData,
        additionalBaggageItems,
        additionalServiceItems,
        insuranceItems,
    )
}
