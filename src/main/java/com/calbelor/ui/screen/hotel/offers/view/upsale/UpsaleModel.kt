/*
 * Describes one optional room upgrade, either a meal plan or a bed type. Each carries the price
 * text and the checked and enabled flags that UpsaleView reads to build a check box.
 */
package com.calbelor.ui.screen.hotel.offers.view.upsale

import com.calbelor.api.model.Proposal

sealed class UpsaleModel {

    abstract val price: String
    abstract val isChecked: Boolean
    abstract val isEnabled: Boolean

    data class MealTypeUpsaleModel(
        override val price: String,
        override val isChecked: Boolean,
        override val isEnabled: Boolean,
        val extraPricePercent: Double,
        val adults: Int,
        val kids: Int,
        val nights: Int,
        val mealType: Proposal.MealType?,
        val refundable: Boolean,
    ) : UpsaleModel()

    data class BedTypeUpsaleModel(
        override val isChecked: Boolean,
        override val isEnabled: Boolean,
        override val price: String,
        val bedType: Proposal.BedType
    ) : UpsaleModel()
}
