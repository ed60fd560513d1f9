package cyvatix.explore.restrictions.domain.model

/**
 * Title and type are always present; the flag and texts may be null.
 */
data class RestrictionDetails(
    val type: RestrictionType,
    val isEnabled: Boolean?,
    val title: String,
    val brief: String?,
    val description: String?
)
