/*
 * Fires the side requests that go with a new search, all from one Action run. Each block takes its
 * repository from manager.searchStartHandler, disposes or clears that repository's earlier work,
 * and subscribes a new request whose result a setter writes back. SDK builds skip every block
 * except winter equipment and the emergency informer. Two parameter sources are used: the params
 * passed in (brand ticket, media banners, price chart, winter equipment) and the repositories'
 * searchParamsRepository (alternative dates and routes, direct flights, informer). The run relies
 * on both describing the same search.
 */
package ru.cyvatix.search

import cyvatix.common.flagr.domain.model.Flag
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.core.targeting.brandticket.BrandTicketTargetingParams
import cyvatix.flights.search.informer.data.repository.ClearCurrentMessageReference
import cyvatix.flights.search.informer.data.repository.InformerMessageMapReference
import cyvatix.flights.search.informer.data.repository.SetCurrentMessageReference
import cyvatix.flights.search.informer.domain.entity.InformerMessage
import cyvatix.flights.search.legacymigrationutils.toV2

import com.ixdelia.utils.BuildInfo

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.ads.brandticket.LoadAdvertisementZipFunction
import ru.cyvatix.ads.brandticket.LogLoadAdvertisementError
import ru.cyvatix.api.directflights.DirectFlightsRequestBody
import ru.cyvatix.api.mobileintelligence.objects.PlaceDto
import ru.cyvatix.api.mobileintelligence.params.AlterFlightRequest
import ru.cyvatix.api.mobileintelligence.params.SearchInfo
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.core.utils.destinationIata
import ru.cyvatix.repositories.alternativeflights.AlterFlightRoutesMapper
import ru.cyvatix.repositories.alternativeflights.CheaperDatesErrorHandler
import ru.cyvatix.repositories.alternativeflights.CheaperDatesSetter
import ru.cyvatix.repositories.alternativeflights.CheaperRoutesErrorHandler
import ru.cyvatix.repositories.alternativeflights.CheaperRoutesSetter
import ru.cyvatix.repositories.alternativeflights.DirectFlightsDataSetter
import ru.cyvatix.repositories.alternativeflights.DirectFlightsResponseMapper
import ru.cyvatix.repositories.alternativeflights.PriceCalendarItemMapper
import ru.cyvatix.repositories.alternativeflights.TimberErrorLogger
import ru.cyvatix.repositories.pricecalendar.PriceChartLoaderErrorLogger
import ru.cyvatix.utils.ClientInfoUtils

import timber.log.Timber

/**
 * Starts the side requests for a new search. Each block launches its own request and returns
 * without waiting, so run() itself only does the setup work.
 * (Named apart from SearchStartAction, the statistics action of the same search start.)
 */
public class SearchStartRequestsAction : Action {
    /**
     * The caller's search params, read directly by the brand ticket, banner, price chart and
     * winter equipment steps.
     */
    private val params: SearchParams
    private val manager: SearchManager

    public constructor(manager: SearchManager, params: SearchParams) {
        this.manager = manager
        this.params = params
    }

    override fun run() {
        // Only the difference to the end is logged. It measures the synchronous setup, blocking
        // place lookups included, not the requests themselves.
        val startTime = System.nanoTime()
        val searchStartHandler = manager.searchStartHandler

        if (searchStartHandler.appBuildInfo.appType != BuildInfo.AppType.SDK) {
            // Alternative dates
            val alternativeFlightRepository = searchStartHandler.alternativeFlightRepository
            // clear() disposes the previous search's dates and routes requests but keeps the
            // container usable, so both new subscriptions below can be added to it.
            alternativeFlightRepository.disposables.clear()
            val datesParams = alternativeFlightRepository.searchParamsRepository.get()
            // Example: a round trip passes its last segment's date as the return date, while a
            // one-way passes null. A null origin goes as an empty string. onErrorReturn replaces a
            // failure with CheaperDatesErrorHandler's value, so the setter still gets a result.
            alternativeFlightRepository.minPriceApi.getNearestPrices(
                datesParams.segments.first().origin ?: "",
                datesParams.destinationIata,
                datesParams.segments.first().date,
                if (datesParams.segments.size > 1) datesParams.segments.last().date else null,
                returnDateRange = 1
            )
                .map(PriceCalendarItemMapper(alternativeFlightRepository))
                .onErrorReturn(CheaperDatesErrorHandler)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onSuccess = CheaperDatesSetter(alternativeFlightRepository))
                .addTo(alternativeFlightRepository.disposables)

            // Alternative routes
            val routesParams = alternativeFlightRepository.searchParamsRepository.get()
            // Each segment becomes a DTO of its date and two places, each place typed by its type
            // string; all segments are sent, not just the first.
            val segmentDtos = routesParams.segments.map { segment ->
                AlterFlightRequest.FlightSegmentDto(
                    segment.date,
                    PlaceDto(segment.originTypeString, segment.origin),
                    PlaceDto(segment.destinationTypeString, segment.destination)
                )
            }
            val request = AlterFlightRequest(
                AlterFlightRequest.SearchInfoDto(segmentDtos, routesParams.tripClass, routesParams.passengers)
            )
            // As with dates, a failure is replaced by CheaperRoutesErrorHandler's value before
            // reaching the setter.
            alternativeFlightRepository.intelligenceApi.getAlternativeFlights(request)
                .map(AlterFlightRoutesMapper(alternativeFlightRepository))
                .onErrorReturn(CheaperRoutesErrorHandler)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onSuccess = CheaperRoutesSetter(alternativeFlightRepository))
                .addTo(alternativeFlightRepository.disposables)

            // Direct flights
            val directFlightsRepository = searchStartHandler.directFlightsRepository
            // Only one direct-flights subscription is kept. One still running from an earlier
            // search is disposed before the field is overwritten.
            directFlightsRepository.disposable?.takeUnless { it.isDisposed }?.dispose()
            val body = DirectFlightsRequestBody()
            body.setClientInfo(ClientInfoUtils.createClientInfo())
            body.setSearchInfo(SearchInfo(directFlightsRepository.searchParamsRepository.get()))
            // The result arrives through onNext. A failure is only logged by TimberErrorLogger;
            // nothing here resets the repository's data.
            directFlightsRepository.disposable = directFlightsRepository.mobileIntelligenceService
                .searchForDirectFlights(body)
                .map(DirectFlightsResponseMapper)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = TimberErrorLogger,
                    onNext = DirectFlightsDataSetter(directFlightsRepository)
                )

            // Brand ticket
            val brandTicketRepository = searchStartHandler.brandTicketRepository
            // The previous search's ad, proposal and tracked pixel params are dropped first. A
            // failed load then leaves no advertisement rather than the old one.
            brandTicketRepository.disposable.clear()
            brandTicketRepository.pixelTrackedParams.clear()
            brandTicketRepository.advertisement = null
            brandTicketRepository.advertProposal = null
            val targetingParamsFactory = brandTicketRepository.targetingParamsFactory
            // Blocking lookups on the calling thread, for the first segment's ends only. A missing
            // city code becomes an empty string, so targeting still runs.
            val originCity = targetingParamsFactory.blockingPlacesRepository
                .getPlaceForIataSync(params.segments.first().origin).cityCode ?: ""
            val destinationCity = targetingParamsFactory.blockingPlacesRepository
                .getPlaceForIataSync(params.segments.first().destination).cityCode ?: ""
            val advertisement = brandTicketRepository.advertisementProvider.getAdvertisement(
                FlightsAdvertisementPlacement.BrandTicketPlacement,
                BrandTicketTargetingParams(originCity, destinationCity)
            )
            // Maybe.zip calls LoadAdvertisementZipFunction only when both the ad and the first
            // search data element arrive; if either completes empty, nothing loads. Only errors
            // are handled, and only by logging.
            Maybe.zip(
                advertisement,
                brandTicketRepository.searchDataRepository.searchDataStream.firstElement(),
                LoadAdvertisementZipFunction(brandTicketRepository)
            )
                .ignoreElement()
                .subscribeOn(brandTicketRepository.rxSchedulers.io())
                .subscribeBy(onError = LogLoadAdvertisementError())
                .addTo(brandTicketRepository.disposable)

            // Media banners
            val mediaBannerRepository = searchStartHandler.mediaBannerRepository
            // The V2 params are used only to build the banner targeting.
            val paramsV2 = params.toV2()
            mediaBannerRepository.clear()
            val targetingParams = mediaBannerRepository.mediaBannerTargetingParamsFactory.create(paramsV2)
            // The results and ticket-details placements share one targeting object, and both
            // subscriptions go into the repository's container that clear() reset above.
            mediaBannerRepository.preparePlacement(FlightsAdvertisementPlacement.ResultsPlacement, targetingParams)
                .subscribe()
                .addTo(mediaBannerRepository.disposable)
            mediaBannerRepository.preparePlacement(FlightsAdvertisementPlacement.TicketDetailsPlacement, targetingParams)
                .subscribe()
                .addTo(mediaBannerRepository.disposable)

            // Price chart
            val priceChartLoader = searchStartHandler.priceChartLoader
            val requestParams = priceChartLoader.convertToRequestParams(params, 1, 30)
            // Unlike the blocks above, this subscription is stored nowhere, so nothing here
            // disposes it; errors go to PriceChartLoaderErrorLogger.
            priceChartLoader.priceChartRepository.getPrices(requestParams)
                .subscribeBy(onError = PriceChartLoaderErrorLogger)
        }
        // Runs in every build type, SDK included.
        searchStartHandler.mobileIntelligenceRepository.loadWinterEquipment(params)

        // The origin comes from the first segment, with null read as an empty string; the
        // repository is read once for each end.
        val originIata = searchStartHandler.searchParamsRepository.get().segments.first().origin ?: ""
        val destinationIata = searchStartHandler.searchParamsRepository.get().destinationIata

        // The informer is requested only when both city and country codes are known for both ends.
        // A null code at any step skips it, and nothing here clears a message shown earlier.
        val originCityCode = searchStartHandler.blockingPlacesRepository.getPlaceForIataSync(originIata).cityCode
        if (originCityCode != null) {
            val originCountryCode = searchStartHandler.blockingPlacesRepository.getPlaceForIataSync(originIata).countryCode
            if (originCountryCode != null) {
                val destinationCityCode = searchStartHandler.blockingPlacesRepository.getPlaceForIataSync(destinationIata).cityCode
                if (destinationCityCode != null) {
                    val destinationCountryCode = searchStartHandler.blockingPlacesRepository.getPlaceForIataSync(destinationIata).countryCode
                    if (destinationCountryCode != null) {
                        val emergencyInformerRepository =
                            searchStartHandler.emergencyInformerInteractor.emergencyInformerRepository
                        // The flag's context holds the city and country codes of both ends plus
                        // the app's domain.
                        val flag = Flag(
                            "avs-feat-emergency-informer",
                            mapOf(
                                "origin" to originCityCode,
                                "originCountry" to originCountryCode,
                                "destination" to destinationCityCode,
                                "destinationCountry" to destinationCountryCode,
                                "domain" to CoreDefined.getDomain(emergencyInformerRepository.application)
                            )
                        )
                        // A flag with no value triggers the completion handler, and a mapped
                        // message triggers the success handler. Errors are swallowed, so a failed
                        // request shows nothing and is not reported.
                        // A variant without a title or content maps to nothing, which clears the
                        // message like a flag without a value.
                        val mapMessage = InformerMessageMapReference(emergencyInformerRepository.informerMessageMapper)
                        // doOnComplete and doOnSuccess sit before observeOn, so they run on the
                        // thread the request emits on. Only the empty subscribe() is moved to the
                        // main thread. The subscription is kept in no container.
                        emergencyInformerRepository.flagrRepository.requestSingle(flag)
                            .flatMap { variant -> Maybe.fromCallable { mapMessage(variant) as InformerMessage? } }
                            .doOnComplete { ClearCurrentMessageReference(emergencyInformerRepository).invoke() }
                            .doOnSuccess { message -> SetCurrentMessageReference(emergencyInformerRepository).invoke(message) }
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    }
                }
            }
        }

        // Logs the setup time in nanoseconds; the requests may still be running.
        Timber.d("onSearchStarted ${System.nanoTime() - startTime}ns")
    }
}
