package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * Where the dates of an explore search came from.
 */
@Serializable
enum class DatesSource
