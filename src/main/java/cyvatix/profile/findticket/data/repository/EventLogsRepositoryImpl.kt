/*
 * Stores and reads back find-ticket event logs, scoped to a session id kept in memory.
 * startSession or setCurrentSessionId has to run first, because every insert, query and removal
 * reads that id. addEventLog turns each typed description into display text from string resources
 * before it is persisted. As a result, every read returns Plain descriptions rather than the
 * original typed ones, and tags are stored and restored by enum name.
 */
package cyvatix.profile.findticket.data.repository

import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.database.feature.profile.findticket.SessionEventLog
import cyvatix.common.util.MD5
import cyvatix.profile.findticket.data.datasource.EventLogDescriptionDataSource
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.R

internal class EventLogsRepositoryImpl constructor(
    private val eventLogDao: FindTicketSessionEventLogDao,
    private val eventLogDescriptionDataSource: EventLogDescriptionDataSource
) : EventLogsRepository {

    /**
     * Holds the only session state. It lives in this instance alone, and AtomicReference.get()
     * yields null until one of the setters below has run.
     */
    private var currentSessionId = AtomicReference<String>()

    override fun getCurrentSessionId(): String = currentSessionId.get()

    override fun setCurrentSessionId(sessionId: String) {
        currentSessionId.set(sessionId)
    }

    override fun startSession(time: LocalDateTime) {
        // Derives the id from the time's text form, so no counter or stored value is needed to
        // start a session.
        currentSessionId.set(MD5.hash(time.toString()))
    }

    /**
     * The session id is read when this method is called, not when the returned Completable is
     * subscribed. Logs added before a session switch therefore keep the earlier id.
     */
    override fun addEventLog(log: EventLog): Completable {
        val dataSource = eventLogDescriptionDataSource
        // Maps each fixed description object to its string resource. Plain and InstructionScreen
        // have their own handling below and get null here.
        val stringId = when (log.description) {
            EventDescription.IsAllCheckedScreen -> R.string.support_find_ticket_is_all_checked_title
            EventDescription.IsAllCheckedGotNothing -> R.string.support_find_ticket_is_all_checked_got_nothing
            EventDescription.IsAllCheckedIncorrectEmail -> R.string.support_find_ticket_is_all_checked_email_typo
            EventDescription.EmailAccuracyScreen -> R.string.support_find_ticket_email_accuracy_title
            EventDescription.EmailAccuracyCorrectEmail -> R.string.support_find_ticket_email_accuracy_correct
            EventDescription.EmailAccuracyIncorrectEmail -> R.string.support_find_ticket_email_accuracy_incorrect
            EventDescription.EmailAccuracyNotSure -> R.string.support_find_ticket_email_accuracy_not_sure
            EventDescription.SuggestedEmailScreen -> R.string.support_find_ticket_check_suggested_email_content_title
            EventDescription.SuggestedEmailCorrect -> R.string.support_find_ticket_check_suggested_email_correct
            EventDescription.SuggestedEmailIncorrect -> R.string.support_find_ticket_check_suggested_email_incorrect
            EventDescription.AskSellerNameScreen -> R.string.support_find_ticket_ask_seller_name_title
            EventDescription.AskSellerNameKnow -> R.string.support_find_ticket_ask_seller_name_i_know
            EventDescription.AskSellerDoNotKnow -> R.string.support_find_ticket_ask_seller_name_do_not_remember
            EventDescription.AskSellerNameCyvatix -> R.string.support_find_ticket_ask_seller_name_from_cyvatix
            EventDescription.SellerWarningScreen -> R.string.support_find_ticket_seller_warning_title_format
            EventDescription.KnownSellerScreen -> R.string.support_find_ticket_choose_seller_is_known_title
            EventDescription.UnknownSellerScreen -> R.string.support_find_ticket_choose_seller_is_unknown_title
            EventDescription.SellerIsNotFound -> R.string.support_find_ticket_choose_seller_no_matches
            EventDescription.SellerProceed -> R.string.support_find_ticket_choose_seller_next
            EventDescription.ContactSupportScreen -> R.string.support_find_ticket_contact_support_title
            EventDescription.ContactSupportButton -> R.string.btn_send
            EventDescription.InstructionCanNotFindTicket -> R.string.support_find_ticket_instruction_still_no_ticket
            EventDescription.InstructionAnotherQuestion -> R.string.support_find_ticket_instruction_another_question
            else -> null
        }
        // Plain text is stored verbatim. AskSellerNameCyvatix and SellerWarningScreen take the
        // app name as a format argument, and InstructionScreen is assembled from parts. Everything
        // else uses its plain string, or null if none is mapped.
        val description = when (val eventDescription = log.description) {
            is EventDescription.Plain -> eventDescription.text
            is EventDescription.AskSellerNameCyvatix, EventDescription.SellerWarningScreen ->
                stringId?.let { dataSource.stringProvider.getString(it, dataSource.appBuildInfo.appName) }
            is EventDescription.InstructionScreen -> buildString {
                // Produces "title | gate line", then adds " | mistake" if isMistake and " | recent
                // <time>" if the entry is not new. With isMistake true and isNew false, that gives
                // four parts. The time uses a zero-padded 24-hour pattern.
                val stringProvider = dataSource.stringProvider
                append(stringProvider.getString(R.string.support_find_ticket_instruction_title))
                append(" | ")
                append(
                    stringProvider.getString(
                        R.string.support_find_ticket_instruction_log_gate_name,
                        eventDescription.gateName
                    )
                )
                if (eventDescription.isMistake) {
                    append(" | ")
                    append(stringProvider.getString(R.string.support_find_ticket_instruction_log_mistake))
                }
                if (!eventDescription.isNew) {
                    append(" | ")
                    append(
                        stringProvider.getString(
                            R.string.support_find_ticket_instruction_log_recent,
                            eventDescription.createdAt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        )
                    )
                }
            }
            else -> stringId?.let { dataSource.stringProvider.getString(it) }
        }
        // A description with no mapped string is stored as an empty string rather than null.
        val descText = description.orEmpty()
        val sessionId = getCurrentSessionId()
        // The tag is saved by its enum name. If a constant is renamed, reading older rows fails,
        // because EventTag.valueOf throws for names it doesn't know.
        val sessionEventLog = SessionEventLog(
            id = null,
            timestamp = log.timestamp,
            description = descText,
            sessionId = sessionId,
            tag = log.tag.name,
            token = log.token
        )
        // The insert is deferred to subscription and runs on the IO scheduler.
        return eventLogDao.insert(sessionEventLog).subscribeOn(Schedulers.io())
    }

    /**
     * Rows come back in the order the DAO returns them. Each row's stored text is wrapped as
     * Plain, because the typed description was already rendered on insert.
     */
    override fun getCurrentSessionLog(): Single<List<EventLog>> =
        eventLogDao.selectAllWithSessionId(getCurrentSessionId())
            .map { sessionEventLogs ->
                sessionEventLogs.map { sessionEventLog ->
                    EventLog(
                        timestamp = sessionEventLog.timestamp,
                        description = EventDescription.Plain(sessionEventLog.description),
                        tag = EventTag.valueOf(sessionEventLog.tag),
                        token = sessionEventLog.token
                    )
                }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Completes empty when the current session has no row with this tag. The requested tag is
     * reused instead of parsing the stored name.
     */
    override fun getLastEventWithTag(tag: EventTag): Maybe<EventLog> =
        eventLogDao.selectLastEventByTag(tag.name, getCurrentSessionId())
            .map { sessionEventLog ->
                EventLog(
                    timestamp = sessionEventLog.timestamp,
                    description = EventDescription.Plain(sessionEventLog.description),
                    tag = tag,
                    token = sessionEventLog.token
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Only rows of the current session are removed, so other sessions' logs with the same tag
     * stay.
     */
    override fun removeEventsWithTag(tag: EventTag): Completable =
        eventLogDao.removeSessionEventsWithTag(tag.name, getCurrentSessionId())
            .subscribeOn(Schedulers.io())
}
