package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * The kind of weekend trips the explore looks for.
 */
@Serializable
enum class ExploreWeekendType
