/*
 * Bundles the brand ticket, search data and search params repositories as public constructor
 * properties; it declares no behaviour.
 */
package ru.cyvatix.ads.brandticket

import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class BrandTicketBuyInfoFactory(
    val brandTicketRepository: BrandTicketRepository,
    val searchDataRepository: SearchDataRepository,
    val searchParamsRepository: SearchParamsRepository,
)
