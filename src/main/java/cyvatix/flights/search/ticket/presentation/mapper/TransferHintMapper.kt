package cyvatix.flights.search.ticket.presentation.mapper

import ru.cyvatix.abtests.AbTestRepository

/**
 * Gives the layover rows the test state that decides whether travel restriction hints are shown.
 */
class TransferHintMapper(
    val abTestRepository: AbTestRepository,
)
