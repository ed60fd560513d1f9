package cyvatix.profile.findticket.domain.model

/**
 * subList is nullable; null and an empty list are distinct values.
 */
data class InstructionText(
    val text: String,
    val subList: List<String>?
)
