package cyvatix.profile.home.support

/**
 * The user's find ticket appeal is still with support, so the flow is not opened again.
 */
object FindTicketAppealIsBeingProcessed : ContactUsEvent()
