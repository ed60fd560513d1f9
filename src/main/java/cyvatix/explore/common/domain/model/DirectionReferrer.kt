package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * The screen a direction of the explore was opened from.
 */
@Serializable
enum class DirectionReferrer
