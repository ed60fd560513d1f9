package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.Proposal
import io.denison.typedvalue.KeyValueDelegate

class MealValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Reported as short meal-plan codes, e.g. HALF_BOARD becomes "HB". The when is exhaustive, so a
     * new MealType needs a code.
     */
    override fun serialize(value: Any) = when (value as Proposal.MealType) {
        Proposal.MealType.NONE -> "NO"
        Proposal.MealType.BREAKFAST -> "BB"
        Proposal.MealType.HALF_BOARD -> "HB"
        Proposal.MealType.FULL_BOARD -> "FB"
        Proposal.MealType.ALL_INCLUSIVE ->  "AI"
        Proposal.MealType.ULTRA_ALL_INCLUSIVE ->  "UAI"
    }
}
