package ru.cyvatix.ads.brandticket

import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Declares no members beyond the two repositories passed in.
 */
class BrandTicketUtmParamsProvider(
    private val brandTicketRepository: BrandTicketRepository,
    private val searchParamsRepository: SearchParamsRepository,
)
