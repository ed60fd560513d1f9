package cyvatix.profile.home.support

/**
 * What the user does on the support screen.
 */
sealed class SupportViewAction

/**
 * A tap on the find ticket entry.
 */
object FindTicketClicked : SupportViewAction()

/**
 * A tap on the FAQ entry.
 */
object FaqClicked : SupportViewAction()
