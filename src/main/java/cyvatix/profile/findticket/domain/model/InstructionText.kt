package cyvatix.profile.findticket.domain.model

/**
 * subList is nullable; null and an empty list are distinct values.
 */
data class InstructionText(
    val text: String,
    val subList: List<String>?
) {

    companion object {
        /** The text in the form the gates mapper builds it: [bullets] are the sub list. */
        operator fun invoke(text: String, bullets: List<String>?) = InstructionText(text = text, subList = bullets)
    }
}
