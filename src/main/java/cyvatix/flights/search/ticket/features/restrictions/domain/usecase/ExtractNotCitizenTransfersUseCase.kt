package cyvatix.flights.search.ticket.features.restrictions.domain.usecase

import cyvatix.common.locale.LocaleRepository

/**
 * Gives ExtractRestrictionsTransfersUseCase the user's region, whose own transfers need no
 * restriction details.
 */
class ExtractNotCitizenTransfersUseCase(
    val localeRepository: LocaleRepository,
)
