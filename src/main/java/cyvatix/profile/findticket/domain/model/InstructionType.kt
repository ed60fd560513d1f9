package cyvatix.profile.findticket.domain.model

/**
 * Whether getting the ticket from the partner needs a personal account there.
 */
enum class InstructionType {
    PERSONAL_ACCOUNT_REQUIRED,
    NO_ACCOUNT_REQUIRED,
}
