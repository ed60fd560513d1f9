package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * The filters chosen for an explore search.
 */
@Serializable
data class ExploreFilters(
    val filters: List<ExploreFilter> = emptyList(),
)
