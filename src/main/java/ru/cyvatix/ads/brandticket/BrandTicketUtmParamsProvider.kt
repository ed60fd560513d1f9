/*
 * Holds BrandTicketRepository and SearchParamsRepository as public properties and declares no
 * other members.
 */
package ru.cyvatix.ads.brandticket

import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class BrandTicketUtmParamsProvider(
     val brandTicketRepository: BrandTicketRepository,
     val searchParamsRepository: SearchParamsRepository,
)
