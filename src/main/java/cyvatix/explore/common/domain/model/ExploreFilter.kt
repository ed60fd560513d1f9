/*
 * Models explore filters as a sealed, serializable hierarchy with one layer of categories
 * (restriction, stopover, journey type, baggage, geography) and data-class leaves that carry a
 * checked flag. Each leaf passes its isFilterChecked value up through its category's isChecked to
 * the root filterChecked, so callers can read the state from any level. Leaves are told apart only
 * by type.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ExploreFilter(val filterChecked: Boolean) {

    @Serializable
    sealed class ExploreRestrictionFilter(
        val isChecked: Boolean
    ) : ExploreFilter(filterChecked = isChecked) {

        @Serializable
        @SerialName("cyvatix.explore.common.domain.model.ExploreFilter.ExploreRestrictionFilter.WithoutQuarantine")
        data class WithoutQuarantine(
            val isFilterChecked: Boolean,
        ) : ExploreRestrictionFilter(isChecked = isFilterChecked)

        @Serializable
        data class OpenedOnly(
            val isFilterChecked: Boolean,
        ) : ExploreRestrictionFilter(isChecked = isFilterChecked)
    }

    @Serializable
    sealed class ExploreStopOverFilter(
        val isChecked: Boolean
    ) : ExploreFilter(filterChecked = isChecked) {

        @Serializable
        data class Direct(
            val isFilterChecked: Boolean,
        ) : ExploreStopOverFilter(isChecked = isFilterChecked)

        @Serializable
        data class Convenient(
            val isFilterChecked: Boolean,
        ) : ExploreStopOverFilter(isChecked = isFilterChecked)

        @Serializable
        data class WithoutVisaTransfer(
            val isFilterChecked: Boolean,
        ) : ExploreStopOverFilter(isChecked = isFilterChecked)
    }

    @Serializable
    sealed class ExploreJourneyTypeFilter(
        val isChecked: Boolean
    ) : ExploreFilter(filterChecked = isChecked) {

        @Serializable
        data class Beach(
            val isFilterChecked: Boolean,
        ) : ExploreJourneyTypeFilter(isChecked = isFilterChecked)
    }

    @Serializable
    sealed class ExploreBaggageFilter(
        val isChecked: Boolean,
    ) : ExploreFilter(filterChecked = isChecked) {

        @Serializable
        data class Baggage(
            val isFilterChecked: Boolean,
        ) : ExploreBaggageFilter(isChecked = isFilterChecked)
    }

    @Serializable
    sealed class ExploreGeographyFilter(
        val isChecked: Boolean,
    ) : ExploreFilter(isChecked) {

        @Serializable
        @SerialName("cyvatix.explore.common.domain.model.ExploreFilter.ExploreGeographyFilter.NoVisa")
        data class WithoutVisa(
            val isFilterChecked: Boolean,
        ) : ExploreGeographyFilter(isChecked = isFilterChecked)

        @Serializable
        data class Europe(
            val isFilterChecked: Boolean,
        ) : ExploreGeographyFilter(isChecked = isFilterChecked)

        @Serializable
        data class Asia(
            val isFilterChecked: Boolean,
        ) : ExploreGeographyFilter(isChecked = isFilterChecked)
    }
}
