/*
 * Declares the four host-graph objects the transfer informer component takes: navigation,
 * restriction details, locale and places. Each call returns one object, and nothing is stored
 * here.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository

/**
 * What the transfer informer screen takes from the host graph.
 */
interface TransferInformerDependencies : ComponentDependencies {
    fun appRouter(): AppRouter
    fun restrictionsRepository(): RestrictionsRepository
    /**
     * The same locale source that ExtractNotCitizenTransfersUseCase reads the user's region from.
     */
    fun localeRepository(): LocaleRepository
    fun placesRepository(): PlacesRepository
}
