package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.Proposal
import io.denison.typedvalue.KeyValueDelegate

class MealValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * Reported as short meal-plan codes, e.g. HalfBoard becomes "HB". The when is exhaustive, so a
     * new MealType needs a code.
     */
    override fun serialize(value: Any) = when (value as Proposal.MealType) {
        Proposal.MealType.NoMeal -> "NO"
        Proposal.MealType.BedAndBreakfast -> "BB"
        Proposal.MealType.HalfBoard -> "HB"
        Proposal.MealType.FullBoard -> "FB"
        Proposal.MealType.AllInclusive ->  "AI"
        Proposal.MealType.UltraAllInclusive ->  "UAI"
    }
}
