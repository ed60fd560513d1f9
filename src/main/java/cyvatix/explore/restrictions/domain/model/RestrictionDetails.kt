package cyvatix.explore.restrictions.domain.model

/**
 * Only title is always present; type, flag and texts may be null.
 */
data class RestrictionDetails(
    val type: RestrictionType?,
    val isEnabled: Boolean?,
    val title: String,
    val brief: String?,
    val description: String?
)
