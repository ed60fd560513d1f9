package cyvatix.profile.findticket.domain.repository

import cyvatix.profile.findticket.domain.model.EventLog
import io.reactivex.Completable

/**
 * Sends the user's appeal to support.
 */
interface ContactSupportRepository {
    /**
     * Opens a support ticket answered to clientEmail, with the session log as its comment.
     */
    fun createTicketWithComment(clientEmail: String, eventLogs: List<EventLog>): Completable
}
