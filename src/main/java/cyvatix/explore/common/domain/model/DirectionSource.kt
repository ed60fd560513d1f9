package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * What the direction shown in the explore was found by.
 */
@Serializable
enum class DirectionSource
