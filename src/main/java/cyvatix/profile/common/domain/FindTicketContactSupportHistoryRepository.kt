package cyvatix.profile.common.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import org.threeten.bp.LocalDateTime

/**
 * The contact form submits made from the find ticket flow.
 */
interface FindTicketContactSupportHistoryRepository {
    fun add(userId: String?, timestamp: LocalDateTime?, sessionId: String): Completable

    /**
     * The latest submit of the user; empty when there is none.
     */
    fun getLast(userId: String): Maybe<ContactSupportModel>
}
