/*
 * Converts a Proposal.BedType into a lowercase label. The when has no else branch, so each new
 * BedType constant needs its own branch here.
 */
package com.calbelor.analytics

import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import com.calbelor.api.model.Proposal
import io.denison.typedvalue.KeyValueDelegate

class BedValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any): String = when (value as Proposal.BedType) {
        Proposal.BedType.UNKNOWN -> {
            "unknown"
        }
        Proposal.BedType.TWIN -> {
            "twin"
        }
        Proposal.BedType.DOUBLE -> {
            "double"
        }
        // The combined DOUBLE_AND_TWIN case is reported as "any" rather than as a joined name.
        Proposal.BedType.DOUBLE_AND_TWIN -> {
            "any"
        }
    }
}
