/*
 * Sends a find-ticket statistics event, enriched with the last suggested email and the current
 * session's final instruction. The email comes from the latest SUGGESTED_EMAIL log, and then the
 * instruction is looked up by the current session ID. Both lookups fall back to defaults instead
 * of failing. The parameter map combines fixed values, user ID, email, caller params and booking
 * details, and is handed to StatisticsTracker only when the returned Completable runs. Any error
 * still ends that Completable normally.
 */
package cyvatix.profile.findticket.statistics

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository

import io.reactivex.Completable

import ru.cyvatix.repositories.profile.ProfileStorage

class FindTicketStatisticsTracker(
    private val statisticsTracker: StatisticsTracker,
    private val profileStorage: ProfileStorage,
    private val eventLogsRepository: EventLogsRepository,
    private val instructionRepository: FinalInstructionRepository
) {

    /**
     * With no email log, toSingle("") gives an empty email. toSingle() errors on an empty
     * instruction Maybe, so a missing or failing lookup becomes email paired with null.
     */
    fun trackEvent(event: FindTicketStatisticsEvent, params: Map<String, String>): Completable =
        eventLogsRepository.getLastEventWithTag(EventTag.SUGGESTED_EMAIL)
            .map(EventLogEmailMapper)
            .toSingle("")
            .flatMap { email ->
                instructionRepository.findInstruction(eventLogsRepository.getCurrentSessionId())
                    .toSingle()
                    .map(InstructionWithEmailMapper(email))
                    .onErrorReturnItem(email to null)
            }
            .flatMapCompletable { (email, instructionItem) ->
                Completable.fromAction {
                    // An empty email becomes null, so toString later sends the text "null" instead
                    // of an empty value.
                    val emailTrackingFormat = email.ifEmpty { null }

                    statisticsTracker.trackEvent(
                        event,
                        mutableMapOf<StatisticsParam, Any>().apply {
                            put(StatisticsParam.CustomParam("service"), "usercom")
                            put(StatisticsParam.CustomParam("source"), "profile")
                            // The same empty-to-null step applies here: a blank user ID is
                            // reported as "null".
                            put(
                                StatisticsParam.CustomParam("guestia_id"),
                                profileStorage.getUserId().ifEmpty { null }.toString()
                            )
                            put(
                                StatisticsParam.CustomParam("guide_type"),
                                "no_ticket"
                            )
                            put(StatisticsParam.CustomParam("email"), emailTrackingFormat.toString())

                            // Caller params are wrapped as CustomParam keys and added after the
                            // fixed entries.
                            putAll(params.mapKeys { (key, _) -> StatisticsParam.CustomParam(key) })

                            // Booking entries are added only when an instruction was found; the
                            // booking number prefers orderNumber and uses pnr only when
                            // orderNumber is null.
                            instructionItem?.let { item ->
                                put(
                                    StatisticsParam.CustomParam("booking_number"),
                                    (item.orderNumber ?: item.pnr).toString()
                                )
                                put(
                                    StatisticsParam.CustomParam("gate_id"),
                                    item.gateId.toString()
                                )
                            }
                        }
                    )
                }
            }
            .onErrorComplete()
}
