/*
 * Bundles two placeholder view-model providers, the string and color resource providers and the
 * search-parameters repository into one object; each is a public read-only constructor property,
 * and the class declares no methods and holds no mutable state.
 */
package ru.cyvatix.screen.results.viewmodel.builders

import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.viewmodel.providers.BadgePlaceholderViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.TicketPlaceholderViewModelProvider

class TicketsPlaceholdersBuilder(
    val badgePlaceholderViewModelProvider: BadgePlaceholderViewModelProvider,
    val ticketPlaceholderViewModelProvider: TicketPlaceholderViewModelProvider,
    val stringProvider: StringProvider,
    val colorProvider: ColorProvider,
    val searchParamsRepository: SearchParamsRepository
)
