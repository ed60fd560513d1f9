package com.calbelor.ui.view.option

import com.calbelor.api.model.Proposal
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.core.R

/**
 * The option chips of an offer, in display order: refund, meal, wifi, payment, bed. The bed type is
 * shown when forced, or when the offers of the hotel differ in bed type.
 */
fun Proposal.Options.toOptionModels(
    forceShowBedTypes: Boolean,
    stringProvider: StringProvider,
    offers: List<Proposal>
): List<OptionModel> {
    val result = mutableListOf<OptionModel>()
    result += if (refundable) {
        OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_refund))
    } else {
        OptionModel.Negative(stringProvider.getString(R.string.hl_hotel_room_option_non_refundable_low_price))
    }
    result += when (mealType ?: Proposal.MealType.NONE) {
        Proposal.MealType.NONE -> OptionModel.Negative(
            stringProvider.getString(
                if (offers.any { (it.options.mealType ?: Proposal.MealType.NONE) != Proposal.MealType.NONE }) {
                    R.string.hl_hotel_room_option_meal_available
                } else {
                    R.string.hl_hotel_room_option_no_meal
                }
            )
        )
        Proposal.MealType.BREAKFAST -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_breakfast_included))
        Proposal.MealType.HALF_BOARD -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_half_board))
        Proposal.MealType.FULL_BOARD -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_full_board))
        Proposal.MealType.ALL_INCLUSIVE -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive))
        Proposal.MealType.ULTRA_ALL_INCLUSIVE -> OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive))
    }
    if (freeWifi) {
        result += OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_wifi))
    }
    if (payLater) {
        result += OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel))
    } else if (payNow) {
        result += OptionModel.Positive(stringProvider.getString(R.string.hl_hotel_room_option_pay_now))
    }
    val showBedType = forceShowBedTypes || offers.mapNotNull { it.options.bedType }.distinct().size > 1
    if (showBedType) {
        when (bedType) {
            Proposal.BedType.TWIN -> result += OptionModel.Positive(stringProvider.getString(R.string.hl_filter_bed_type_twin))
            Proposal.BedType.DOUBLE -> result += OptionModel.Positive(stringProvider.getString(R.string.hl_filter_bed_type_double))
            Proposal.BedType.DOUBLE_AND_TWIN -> {
                result += OptionModel.Positive(stringProvider.getString(R.string.hl_filter_bed_type_double))
                result += OptionModel.Positive(stringProvider.getString(R.string.hl_filter_bed_type_twin))
            }
            Proposal.BedType.UNKNOWN, null -> Unit
        }
    }
    return result
}
