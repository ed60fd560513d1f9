/*
 * Groups the search-parameters repository, the ticket view-state provider, the brand-ticket
 * repository and the badges interactor as public read-only constructor properties; it has no
 * methods or state of its own.
 */
package ru.cyvatix.screen.results.viewmodel.providers

import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.search.badges.BadgesInteractor

class AdvertTicketViewModelProvider(
    val searchParamsRepository: SearchParamsRepository,
    val ticketViewStateProvider: TicketViewStateProvider,
    val brandTicketRepository: BrandTicketRepository,
    val badgesInteractor: BadgesInteractor
)
