package ru.cyvatix.search

import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor

import com.ixdelia.utils.AppBuildInfo

import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * Dependencies for the start of a flight search, read by the search start's side requests; the class
 * declares no methods of its own.
 */
class SearchStartHandler(
    val appBuildInfo: AppBuildInfo,
    val emergencyInformerInteractor: EmergencyInformerInteractor,
    val brandTicketRepository: BrandTicketRepository,
    val mediaBannerRepository: MediaBannerRepository,
    val alternativeFlightRepository: AlternativeFlightRepository,
    val directFlightsRepository: AlternativeDirectFlightsRepository,
    val mobileIntelligenceRepository: MobileIntelligenceRepository,
    val priceChartLoader: PriceChartLoader,
    val searchParamsRepository: SearchParamsRepository,
    val blockingPlacesRepository: BlockingPlacesRepository,
)
