/*
 * Files a support ticket for the find-ticket flow and attaches the user's event log to it as a
 * separate comment. The event logs are first rendered into one text block, each entry formatted by
 * a string resource chosen by its tag's position. A ticket is then created with a blank message,
 * and the rendered text is sent as a comment only after that call succeeds. The build's debug flag
 * picks which company id goes into the ticket.
 */
package cyvatix.profile.findticket.data.repository

import android.app.Application
import cyvatix.profile.findticket.data.datasource.EventTagFormatDataSource
import cyvatix.profile.findticket.data.mapper.UseDeskCommentMapper
import cyvatix.profile.findticket.data.service.UseDeskService
import cyvatix.profile.findticket.data.service.model.CommentData
import cyvatix.profile.findticket.data.service.model.TicketData
import cyvatix.profile.findticket.domain.model.EventDescription
import cyvatix.profile.findticket.domain.model.EventLog
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.ContactSupportRepository
import com.ixdelia.utils.AppBuildInfo
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.R
import ru.cyvatix.source.DeviceDataProvider

internal class ContactSupportRepositoryImpl(
    private val application: Application,
    private val buildInfo: AppBuildInfo,
    private val deviceDataProvider: DeviceDataProvider,
    private val tagFormatDataSource: EventTagFormatDataSource,
    private val useDeskService: UseDeskService
) : ContactSupportRepository {

    companion object {
        private const val COMPANY_ID = "YOUR_USEDESK_DEBUG_COMPANY_ID"
        private const val RELEASE_COMPANY_ID = "YOUR_USEDESK_RELEASE_COMPANY_ID"
        private const val API_TOKEN = "YOUR_USEDESK_API_TOKEN"
        private const val CHANNEL_ID = "new_client"
        private const val BLANK_FIELD = " "
    }

    override fun createTicketWithComment(clientEmail: String, eventLogs: List<EventLog>): Completable {
        val messageSubject = application.getString(R.string.support_find_ticket_contact_support_email_subject)
        val token = deviceDataProvider.token
        // Returns null when the tag's position has no format, so the caller can fall back to the
        // raw text. Otherwise the log text is passed as the format argument.
        val mapTagToFormattedString = { tag: EventTag, text: String ->
            // Tags are matched by position; unlisted positions have no format
            val formatId = when (tag.ordinal) {
                0 -> R.string.support_find_ticket_contact_support_tag_format_show_screen
                1 -> R.string.support_find_ticket_contact_support_tag_format_action_choice
                2 -> R.string.support_find_ticket_contact_support_tag_format_action_back
                3 -> R.string.support_find_ticket_contact_support_tag_format_suggested_email
                5 -> R.string.support_find_ticket_contact_support_tag_format_seller_query
                6 -> R.string.support_find_ticket_contact_support_tag_format_seller_result
                else -> null
            }
            formatId?.let { tagFormatDataSource.stringProvider.getString(it, text) }
        }
        // Built eagerly when the method is called, not on subscription, so the resource lookups
        // run on the caller's thread. For example, two kept logs A and B give "Token: t\nA\nB",
        // and no kept logs give just the token line. Only Plain descriptions survive the filter,
        // so the cast below cannot fail.
        val comment = "Token: $token\n" + eventLogs
            .filter { eventLog ->
                !UseDeskCommentMapper.excludedTags.contains(eventLog.tag) &&
                    eventLog.description is EventDescription.Plain
            }
            .joinToString("\n") { eventLog ->
                val text = (eventLog.description as EventDescription.Plain).text
                mapTagToFormattedString(eventLog.tag, text) ?: text
            }
        // The ticket message is BLANK_FIELD, a single space. All log content travels in the
        // follow-up comment instead.
        val ticketData = TicketData(
            apiToken = API_TOKEN,
            clientId = if (buildInfo.debug) COMPANY_ID else RELEASE_COMPANY_ID,
            channelId = CHANNEL_ID,
            clientEmail = clientEmail,
            subject = messageSubject,
            message = BLANK_FIELD
        )
        // The comment call runs only after createTicket emits, using the returned ticketId, and a
        // failure in either call fails the Completable. Both requests are subscribed on the IO
        // scheduler.
        return useDeskService.createTicket(ticketData)
            .flatMapCompletable { response ->
                useDeskService.createComment(
                    CommentData(
                        apiToken = API_TOKEN,
                        clientId = response.ticketId,
                        message = comment
                    )
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
