/*
 * Holds a local-date repository privately and an event-log repository publicly, but defines no
 * behaviour of its own.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository

import ru.cyvatix.repositories.date.LocalDateRepository

class InitFindTicketSessionUseCase(
    private val localDateRepository: LocalDateRepository,
    val eventLogsRepository: EventLogsRepository,
)
