package cyvatix.profile.findticket.domain.model

/**
 * The kind of a find ticket session log entry. Stored by name; the support comment picks each
 * tag's format by position, so the order is fixed.
 */
enum class EventTag {
    SHOW_SCREEN,
    ACTION_CHOICE,
    ACTION_BACK,
    SUGGESTED_EMAIL,
    SUPPORT_REDIRECT_CAUSE,
    SELLER_QUERY,
    SELLER_RESULT,
    EMAIL_MISTAKE,
}
