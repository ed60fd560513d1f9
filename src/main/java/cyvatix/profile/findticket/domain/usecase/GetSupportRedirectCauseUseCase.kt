package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository

/**
 * Reads through EventLogsRepository; it declares no members of its own.
 */
class GetSupportRedirectCauseUseCase(
    private val eventLogsRepository: EventLogsRepository
)
