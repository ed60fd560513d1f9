package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * The screen the weekend trips of the explore were opened from.
 */
@Serializable
enum class WeekendsReferrer
