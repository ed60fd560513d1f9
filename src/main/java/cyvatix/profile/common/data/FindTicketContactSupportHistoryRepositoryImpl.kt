package cyvatix.profile.common.data

import cyvatix.common.database.feature.profile.findticket.ContactSupportItem
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.profile.common.domain.ContactSupportModel
import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime

/**
 * Stores the contact form submits from the find ticket screen.
 *
 * @param userId - used to look up the latest submit of a user
 * @param timestamp - time of the submit
 * @param sessionId - session the submit belongs to
 */
internal class FindTicketContactSupportHistoryRepositoryImpl(
    private val findTicketContactSupportHistoryDao: FindTicketContactSupportHistoryDao,
) : FindTicketContactSupportHistoryRepository {

    /**
     * Only sessionId is required: a missing user id is stored empty, as the profile stores a guest's,
     * and a missing timestamp as now. The insert runs on the io scheduler, not the caller's thread.
     */
    override fun add(userId: String?, timestamp: LocalDateTime?, sessionId: String): Completable {
        return findTicketContactSupportHistoryDao
            .insert(ContactSupportItem(timestamp ?: LocalDateTime.now(), userId.orEmpty(), sessionId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Completes empty when the user has no stored submit; the query and mapping run on the io
     * scheduler.
     */
    override fun getLast(userId: String): Maybe<ContactSupportModel> {
        return findTicketContactSupportHistoryDao
            .selectLastByUserId(userId)
            .map { item -> ContactSupportModel(item.timestamp, item.userId, item.sessionId) }
            .subscribeOn(Schedulers.io())
    }
}
