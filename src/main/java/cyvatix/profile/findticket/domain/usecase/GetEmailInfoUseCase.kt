package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository

/**
 * Holds only the event log repository, exposed as a public property.
 */
class GetEmailInfoUseCase(val eventLogsRepository: EventLogsRepository)
