package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.Proposal
import io.denison.typedvalue.KeyValueDelegate

class BedValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    /**
     * The when is exhaustive over the cast enum, so a new BedType constant breaks compilation
     * until it gets a label here.
     */
    override fun serialize(value: Any): String = when (value as Proposal.BedType) {
        Proposal.BedType.Unknown -> {
            "unknown"
        }
        Proposal.BedType.Twin -> {
            "twin"
        }
        Proposal.BedType.Double -> {
            "double"
        }
        Proposal.BedType.Any -> {
            "any"
        }
    }
}
