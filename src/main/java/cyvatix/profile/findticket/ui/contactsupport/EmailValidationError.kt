package cyvatix.profile.findticket.ui.contactsupport

/**
 * What is wrong with the e-mail entered on the contact support screen. The lowercased name is
 * reported to statistics.
 */
enum class EmailValidationError {
    EMPTY,
    PATTERN_MISMATCH,

    /**
     * The e-mail is the one the user already marked as mistaken.
     */
    USER_MISTAKE,
}
