package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

/**
 * Picks hotels by the share of guests who speak the user's language, compared with the median
 * share over the search's hotels: MORE keeps hotels at or above it, LESS those below it.
 */
class UserLanguageFilter : SerializableFilterWithParams<GodHotel, UserLanguageFilter.Params>() {

    override val tag: String = "USER_LANGUAGE_FILTER"

    override fun match(item: GodHotel): Double {
        val params = params ?: return 1.0
        val percentage = item.hotel.trustYou
            ?.languageSplit
            ?.find { it.name == params.requiredUserLanguage }
            ?.percentage
            ?: 0
        val matches = when (params.state) {
            Params.State.NEUTRAL -> true
            Params.State.MORE -> percentage >= params.medianUserLanguagePercentage
            Params.State.LESS -> percentage < params.medianUserLanguagePercentage
        }
        return if (matches) 1.0 else 0.0
    }

    data class Params(
        val state: State,
        val requiredUserLanguage: String,
        val medianUserLanguagePercentage: Int,
        val threshold: Int,
    ) : Serializable {

        enum class State { LESS, NEUTRAL, MORE }
    }
}
