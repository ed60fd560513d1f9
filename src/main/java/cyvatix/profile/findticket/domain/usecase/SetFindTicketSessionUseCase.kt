package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository

/**
 * Gives the flow the repository it switches the current session with, when an earlier
 * instruction is continued.
 */
class SetFindTicketSessionUseCase(val eventLogsRepository: EventLogsRepository)
