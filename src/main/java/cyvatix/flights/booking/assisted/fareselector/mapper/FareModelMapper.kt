/*
 * Turns a tariff's feature statuses into the list of fare attribute models that the fare selector
 * shows. fareAttributes passes each baggage status through fareBaggageOrNull and each service
 * status through fareServiceOrNull. Those helpers map each known status to the availability model
 * of the same name, and return null for Unknown. listOfNotNull then drops the nulls, so a feature
 * whose status is unknown is simply left out. The @file:JvmName annotation sets the name of the
 * Java class that holds these top-level functions.
 */
@file:JvmName("FareModelMapper")

package cyvatix.flights.booking.assisted.fareselector.mapper

import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.fareselector.model.FareModel

/**
 * The output order is fixed: carry-on bag, checked bag, refund, seat choice, changing, upgrade,
 * miles, children discount. For example, if handbags is Allowed, refund is Free and every other
 * status is Unknown, the result is two items: the carry-on baggage model, then the refund service
 * model.
 */
fun fareAttributes(tariffFeatures: AssistedBookingInitData.TariffFeatures): List<FareModel.FareAttributeModel> {
    return tariffFeatures.let { features ->
        listOfNotNull(
            fareBaggageOrNull(BaggageType.CARRY_ON_BAGGAGE, features.handbags),
            fareBaggageOrNull(BaggageType.CHECKED_BAGGAGE, features.baggage),
            fareServiceOrNull(FareModel.FareServiceType.REFUND, features.refund),
            fareServiceOrNull(FareModel.FareServiceType.CHOOSE_SEATS, features.chooseSeats),
            fareServiceOrNull(FareModel.FareServiceType.CHANGING, features.changing),
            fareServiceOrNull(FareModel.FareServiceType.UPGRADE, features.upgrade),
            fareServiceOrNull(FareModel.FareServiceType.MILES, features.miles),
            fareServiceOrNull(
                type = FareModel.FareServiceType.CHILDREN_DISCOUNT,
                status = features.discountForChildrenWithParents
            )
        )
    }
}

fun fareBaggageOrNull(
    type: BaggageType,
    status: AssistedBookingInitData.TariffBaggageStatus
): FareModel.FareAttributeModel.FareBaggageModel? {
    // Only Allowed carries data, and its allowance goes into the model unchanged. The same
    // BaggageType is used for both known outcomes.
    return when (status) {
        is AssistedBookingInitData.TariffBaggageStatus.Allowed ->
            FareModel.FareAttributeModel.FareBaggageModel(
                type = type,
                availability = FareModel.FareBaggageAvailabilityModel.Allowed(allowance = status.allowance)
            )
        is AssistedBookingInitData.TariffBaggageStatus.NotAllowed ->
            FareModel.FareAttributeModel.FareBaggageModel(
                type = type,
                availability = FareModel.FareBaggageAvailabilityModel.NotAllowed
            )
        is AssistedBookingInitData.TariffBaggageStatus.Unknown -> null
    }
}

fun fareServiceOrNull(
    type: FareModel.FareServiceType,
    status: AssistedBookingInitData.TariffFeatureStatus
): FareModel.FareAttributeModel.FareServiceModel? {
    // Each status maps to the availability of the same name, so the service type passed in is kept
    // and only the status is translated.
    return when (status) {
        // The null returned here is what fareAttributes filters out.
        AssistedBookingInitData.TariffFeatureStatus.Unknown -> null
        is AssistedBookingInitData.TariffFeatureStatus.Allowed ->
            FareModel.FareAttributeModel.FareServiceModel(
                type = type,
                availability = FareModel.FareServiceAvailabilityModel.Allowed(value = status.value)
            )
        // Allowed above keeps its value, which may be null because the model's value field is
        // String?. The four object statuses here and below carry no data.
        AssistedBookingInitData.TariffFeatureStatus.NotAllowed ->
            FareModel.FareAttributeModel.FareServiceModel(
                type = type,
                availability = FareModel.FareServiceAvailabilityModel.NotAllowed
            )
        AssistedBookingInitData.TariffFeatureStatus.Free ->
            FareModel.FareAttributeModel.FareServiceModel(
                type = type,
                availability = FareModel.FareServiceAvailabilityModel.Free
            )
        AssistedBookingInitData.TariffFeatureStatus.Paid ->
            FareModel.FareAttributeModel.FareServiceModel(
                type = type,
                availability = FareModel.FareServiceAvailabilityModel.Paid
            )
        // Restrict stays a separate availability state from NotAllowed, so the two can be told
        // apart later.
        AssistedBookingInitData.TariffFeatureStatus.Restrict ->
            FareModel.FareAttributeModel.FareServiceModel(
                type = type,
                availability = FareModel.FareServiceAvailabilityModel.Restrict
            )
    }
}
