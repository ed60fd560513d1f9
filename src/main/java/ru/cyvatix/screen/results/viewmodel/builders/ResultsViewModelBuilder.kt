/*
 * Builds the ordered list of items for the flight search results screen from the current state of
 * its repositories and providers. generateResultsViewModel defers the work: the callable runs
 * resultItems, and the function then wraps those items with the ticket count and the scrollToTop
 * and animate flags. resultItems picks one of three layouts: a plain ticket list for SDK builds, a
 * fixed set of placeholders while no tickets are known, or the full list of banner, informer,
 * advert ticket, direct tickets block, metropolis item, soft filters notice, tip cards and
 * tickets. Along the way it writes state: advertBannerExists here and the tip card positions on
 * tipCardsProvider.
 */
package ru.cyvatix.screen.results.viewmodel.builders

import io.reactivex.Observable
import ru.cyvatix.screen.results.viewmodel.ResultsViewModel

import cyvatix.common.ui.widget.multicarrierlogo.CarrierLogoMeta
import cyvatix.common.util.addNotNull
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.search.bannerconfiguration.api.model.TopPlacementType
import cyvatix.flights.search.directtickets.DirectTicketsViewModel
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.informer.presentation.EmergencyInformerModel
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelBuilder
import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.results.baseitem.ResultItem
import com.ixdelia.maps.model.LatLng
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import kotlin.math.max
import ru.cyvatix.abtests.IxdeLiaAds
import ru.cyvatix.core.R
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.Firebase
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.tips.HackedTipCardsProvider
import ru.cyvatix.screen.results.tips.model.ResultsSuggestion
import ru.cyvatix.screen.results.viewmodel.CheaperDatesViewModel
import ru.cyvatix.screen.results.viewmodel.CheaperRouteViewModel
import ru.cyvatix.screen.results.viewmodel.DirectFlightsTipViewModel
import ru.cyvatix.screen.results.viewmodel.DirectFlightsViewModel
import ru.cyvatix.screen.results.viewmodel.GoogleAdMobBannerViewModel
import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel
import ru.cyvatix.screen.results.viewmodel.MediaBannerViewModel
import ru.cyvatix.screen.results.viewmodel.ResultsSuggestionViewModelMapper
import ru.cyvatix.screen.results.viewmodel.SapsanViewModel
import ru.cyvatix.screen.results.viewmodel.SightseeingTicketsTipViewModel
import ru.cyvatix.screen.results.viewmodel.SoftFiltersViewModel
import ru.cyvatix.screen.results.viewmodel.TicketPlaceholderViewModel
import ru.cyvatix.screen.results.viewmodel.TicketViewModel
import ru.cyvatix.screen.results.viewmodel.providers.AdvertTicketViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.AdvertViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.MetropolisViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.SightseeingTicketsTipViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.SoftFiltersViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.TicketViewStateProvider
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.ui.views.getCarrierPlaceholderRes
import ru.cyvatix.utils.extentions.toCarrierLogoMeta

/**
 * Each call to resultItems re-reads the repositories and providers, so its output follows their
 * state at that moment; the only state kept here is the two flags below and advertBannerExists.
 */
class ResultsViewModelBuilder(
  private val appBuildInfo: AppBuildInfo,
  private val badgesInteractor: BadgesInteractor,
  private val filtersRepository: FiltersRepository,
  @Firebase private val remoteConfigRepository: AsRemoteConfigRepository,
  private val searchDataRepository: SearchDataRepository,
  private val searchMetricsRepository: SearchMetricsRepository,
  private val searchParamsRepository: SearchParamsRepository,
  private val tipCardsProvider: HackedTipCardsProvider,
  private val tipCardsMapper: ResultsSuggestionViewModelMapper,
  private val ticketViewStateProvider: TicketViewStateProvider,
  private val advertTicketViewModelProvider: AdvertTicketViewModelProvider,
  private val advertViewModelProvider: AdvertViewModelProvider,
  private val metropolisViewModelProvider: MetropolisViewModelProvider,
  private val sightseeingTicketsViewModelProvider: SightseeingTicketsTipViewModelProvider,
  private val softFiltersViewModelProvider: SoftFiltersViewModelProvider,
  private val ticketsPlaceholdersBuilder: TicketsPlaceholdersBuilder,
  private val emergencyInformerModelBuilder: EmergencyInformerModelBuilder,
  val directTicketsViewModelProvider: DirectTicketsViewModelProvider,
) {

  /**
   * Passed into each ResultsViewModel by GenerateResultsViewModelFunction, which reads it when its
   * map step runs, so a change made before that step reaches the emission.
   */
  var scrollToTop = true
  var animate = true

  /**
   * Written on every run of the full layout branch to tell whether a banner item was added; the
   * SDK and placeholder branches leave it as it was.
   */
  var advertBannerExists = false
    private set

  /**
   * The results view model of the current tickets, built when subscribed; currentItems is the
   * list shown so far (null before the first one).
   */
  fun generateResultsViewModel(currentItems: List<ResultItem>?, searchStatus: SearchStatus): Observable<ResultsViewModel> =
    Observable.fromCallable(GenerateResultsViewModelCallable(this, currentItems, searchStatus))
      .map(GenerateResultsViewModelFunction(this))

  /**
   * Read anew on each call; resultItems and GenerateResultsViewModelFunction each call it, so the
   * ticket count in the view model comes from a second read.
   */
  fun tickets(): List<Proposal> =
    searchDataRepository.filteredProposals

  /**
   * Branches are tried in order: an SDK build always takes the first, whatever the status or
   * tickets; then placeholders; otherwise the full layout. currentItems is used only in the full
   * layout, to keep an already shown banner or advert ticket.
   */
  fun resultItems(currentItems: List<ResultItem>?, searchStatus: SearchStatus): List<ResultItem> {
    return when {
      appBuildInfo.appType == BuildInfo.AppType.SDK -> {
        mutableListOf<ResultItem>().apply {
          // Both counts are read once from the search params and reused for every ticket below.
          val (paidPassengersCount, passengersCount) = searchParamsRepository.get().passengers.run {
            Pair(paidPassengersCount, passengersCount)
          }

          // The metropolis item, if any, leads the SDK list; tickets follow with an empty badge
          // list, and no banners, adverts, tips or Sapsan cards are added here.
          metropolisViewModelProvider.getViewModel(passengersCount)?.let(::add)
          tickets().forEach { proposal ->
            add(
              TicketViewModel(
                ticketViewStateProvider.getViewState(
                  proposal,
                  emptyList(),
                  paidPassengersCount = paidPassengersCount,
                  passengersCount = passengersCount,
                ),
              ),
            )
          }
        }
      }

      // Needs both: no ticketsInfo in the status and an empty filtered list. If either has data,
      // the full layout is built, even when it ends up with zero tickets.
      searchStatus.ticketsInfo == null && tickets().isEmpty() -> {
        // Placeholders while no tickets are known yet; only the first one carries the "cheapest" badge
        ArrayList<ResultItem>(PLACEHOLDERS_COUNT).apply {
          // With PLACEHOLDERS_COUNT at 15, index 0 keeps the badge and indices 1 to 14 get null;
          // the badge object is still built for every index and then dropped.
          repeat(PLACEHOLDERS_COUNT) { index ->
            val badge = TicketPlaceholderViewModel.BadgeViewModel(
              ticketsPlaceholdersBuilder.colorProvider.getColor(R.color.green_500),
              ticketsPlaceholdersBuilder.stringProvider.getString(R.string.badge_cheapest),
            ).takeIf { index == 0 }
            // Each placeholder takes the segment count of the current search params, read again
            // for every placeholder.
            add(
              TicketPlaceholderViewModel(
                badge,
                ticketsPlaceholdersBuilder.searchParamsRepository.get().segments.size,
              ),
            )
          }
        }
      }

      else -> {
        // Read once here and passed to every ticket, the metropolis item and the Sapsan card
        // below.
        val (paidPassengersCount, passengersCount) = searchParamsRepository.get().passengers.run {
          Pair(paidPassengersCount, passengersCount)
        }

        // Falls back to 0 when the metric holder is null; addTicket only shows the direct flights
        // tip for a count above 1, so 0 or 1 never yields it.
        val directTicketsCount: Int = searchMetricsRepository.directTicketsCountMetrics?.get() ?: EMPTY_METRIC
        // Read once and reused by the loop below.
        val tickets: List<Proposal> = tickets()
        val isSoftFilterEnabled: Boolean = filtersRepository.get().isEnabled
        // While searching, any banner is dropped and each ticket view state is built with
        // isSearching set.
        val searching = searchStatus is SearchStatus.Searching

        mutableListOf<ResultItem>().apply {
          // A banner among the first 10 current items is reused as it is, so a shown banner stays
          // across updates; only when none is found is a new one chosen below.
          val advertBannerPlaceholder = currentItems
            ?.take(FIRST_ITEMS_COUNT)
            ?.firstOrNull { resultItem ->
              resultItem.let { it is GoogleAdMobBannerViewModel || it is MediaBannerViewModel }
            }
            ?: when {
              // With a banner config, a NETWORK top placement gives the AdMob item; any other type
              // falls back to a media banner for the results placement, which may be absent and
              // leave no banner.
              advertViewModelProvider.shouldUseBannerConfig() ->
                advertViewModelProvider.getBannerConfiguration()
                  .topPlacementType
                  .takeIf { it == TopPlacementType.NETWORK }
                  ?.let { GoogleAdMobBannerViewModel }
                  ?: advertViewModelProvider.mediaBannerRepository
                    .getAdvertisement(FlightsAdvertisementPlacement.ResultsPlacement)
                    ?.let { MediaBannerViewModel(it.params) }
              else ->
                if (advertViewModelProvider.appBuildInfo.appType == BuildInfo.AppType.IXDELIA &&
                  advertViewModelProvider.abTestRepository.getTestState(IxdeLiaAds) ==
                  IxdeLiaAds.IxdeLiaAdsState.ENABLED
                )
                  // Without a config, the AdMob item is used only on IXDELIA builds with the
                  // IxdeLiaAds test ENABLED; otherwise a media banner is looked up.
                  GoogleAdMobBannerViewModel
                else
                  advertViewModelProvider.mediaBannerRepository
                    .getAdvertisement(FlightsAdvertisementPlacement.ResultsPlacement)
                    ?.let { MediaBannerViewModel(it.params) }
            }
            ?.takeUnless {
              // Applies to the reused banner and to a newly chosen one alike, so no banner is
              // shown during a search, even one already on screen.
              searching
            }

          // Must be set before the advert ticket step below, which reads it.
          advertBannerExists = advertBannerPlaceholder != null
          addNotNull(advertBannerPlaceholder)

          addNotNull(
            emergencyInformerModelBuilder.emergencyInformerInteractor.emergencyInformerRepository.informerMessage
              ?.let { message ->
                // A message without a title or text has nothing to show.
                val title = message.title
                val content = message.content
                if (title != null && content != null) EmergencyInformerModel(title, content, message.url) else null
              },
          )

          // As with the banner, an advert ticket among the first 10 current items is reused;
          // otherwise the repository's advert proposal, if any, is pinned with the Advert badge
          // and built with all its badges.
          val advertProposalPlaceholder = currentItems
            ?.take(FIRST_ITEMS_COUNT)
            ?.firstOrNull { resultItem ->
              (resultItem as? TicketViewModel)?.ticket?.isAdvert == true
            }
            ?: advertTicketViewModelProvider.brandTicketRepository.advertProposal?.let { advertProposal ->
              advertTicketViewModelProvider.badgesInteractor.clientBadgesRepository
                .pinBadge(Badge.Client.Advert, advertProposal, null)
              // pinBadge runs first, so the pinned badge is in place when allBadgesOf is read for
              // the view state.
              TicketViewModel(
                advertTicketViewModelProvider.ticketViewStateProvider.getViewState(
                  advertProposal,
                  advertTicketViewModelProvider.badgesInteractor.allBadgesOf(advertProposal),
                  paidPassengersCount = advertTicketViewModelProvider.searchParamsRepository.get()
                    .passengers.paidPassengersCount,
                  passengersCount = advertTicketViewModelProvider.searchParamsRepository.get()
                    .passengers.passengersCount,
                ),
              )
            }
          // Banner and advert ticket never appear together: the ticket is added only when no
          // banner was added. The lookup above, including pinning the badge, still runs when the
          // ticket is dropped here.
          addNotNull(advertProposalPlaceholder.takeUnless { advertBannerExists })

          // Null when the provider returns no direct tickets for the current params; then no block
          // is added.
          val directTicketsViewModel = with(directTicketsViewModelProvider) {
            getDirectTickets(searchParamsRepository.get().toV2())?.let { directTickets ->
              // An exception item that lacks its ticket, carriers, flights or price (or, for
              // different carriers, a time) is left out.
              val exceptionItemViewModel = when (val exceptionItem = directTickets.exceptionItem) {
                is DirectTickets.ExceptionItem.LayoverExceptionItem -> {
                  val ticketSign = exceptionItem.ticketSign
                  val carrierIatas = exceptionItem.carrierIatas
                  val flights = exceptionItem.flights
                  val price = exceptionItem.price
                  if (ticketSign == null || carrierIatas == null || flights == null || price == null) {
                    null
                  } else {
                    // Layover items get the formatted return date only, no departure date or
                    // schedule.
                    DirectTicketsViewModel.ItemViewModel.LayoverItemViewModel(
                      ticketSign,
                      flights.toCarrierLogoMeta(),
                      toTitle(carrierIatas),
                      calculateAndFormatPrice(price),
                      getFormattedReturnDate(),
                      exceptionItem.layoversCount,
                    )
                  }
                }
                is DirectTickets.ExceptionItem.DifferentCarriersExceptionItem -> {
                  val ticketSign = exceptionItem.ticketSign
                  val carrierIatas = exceptionItem.carrierIatas
                  val flights = exceptionItem.flights
                  val price = exceptionItem.price
                  val departureDateTime = exceptionItem.departureDateTime
                  val returnDateTime = exceptionItem.returnDateTime
                  if (ticketSign == null || carrierIatas == null || flights == null || price == null ||
                    departureDateTime == null || returnDateTime == null
                  ) {
                    null
                  } else {
                    // Unlike the layover item, this one carries both dates and a single schedule
                    // row built from the local times of its departure and return.
                    DirectTicketsViewModel.ItemViewModel.DifferentCarriersItemViewModel(
                      ticketSign,
                      flights.toCarrierLogoMeta(),
                      toTitle(carrierIatas),
                      calculateAndFormatPrice(price),
                      getFormattedDepartureDate(),
                      getFormattedReturnDate(),
                      DirectTicketsViewModel.ItemViewModel.ScheduleViewModel(
                        scheduleTimeFormatter.format(departureDateTime.toLocalTime()),
                        scheduleTimeFormatter.format(returnDateTime.toLocalTime()),
                      ),
                    )
                  }
                }
                // With no exception item the block holds only schedule items.
                null -> null
              }

              // When collapsed, only the first limit items are mapped; the full list size still
              // decides the button state below.
              val scheduleItems = if (isDirectTicketsExpanded) {
                directTickets.scheduleItems
              } else {
                directTickets.scheduleItems.take(getDirectTicketsCollapsedSchedulesLimit(null))
              }

              val scheduleItemViewModels = scheduleItems.map { schedule ->
                val meta = schedule.meta
                val carrierLogos = listOf(CarrierLogoMeta(meta.carrierIata, meta.getCarrierPlaceholderRes()))
                val alias = toAlias(schedule.carrier)
                val price = calculateAndFormatPrice(schedule.minPrice)
                val departureDate = getFormattedDepartureDate()
                val returnDate = getFormattedReturnDate()
                // The set drops duplicate times across tickets before sorting, so each departure
                // time shows once.
                val departureTimes = schedule.tickets.mapTo(LinkedHashSet()) { it.departureTime }.sorted()
                // Return times only exist for round trips
                val returnTimes = schedule.tickets
                  .takeIf { schedule.isRoundtrip }
                  ?.mapNotNullTo(LinkedHashSet()) { it.returnTime }
                  ?.sorted()
                // Rows run to the longer of the two lists and pad the shorter with null; times are
                // paired by sorted position, not by ticket. Example: departures 08:00, 12:00,
                // 18:00 and returns 10:00, 20:00 give three rows, the third with no return time.
                val schedules = (0 until max(departureTimes.size, returnTimes?.size ?: 0)).map { index ->
                  DirectTicketsViewModel.ItemViewModel.ScheduleViewModel(
                    departureTimes.getOrNull(index)?.let { scheduleTimeFormatter.format(it) },
                    returnTimes?.getOrNull(index)?.let { scheduleTimeFormatter.format(it) },
                  )
                }
                DirectTicketsViewModel.ItemViewModel.ScheduleItemViewModel(
                  schedule.minPriceTicketSign,
                  carrierLogos,
                  alias,
                  price,
                  departureDate,
                  returnDate,
                  schedules,
                )
              }

              val expandButtonState = when {
                // HIDDEN whenever the full list fits within the collapsed limit, whatever the
                // expanded flag; otherwise the button follows that flag. Example: with a limit of
                // 3, three items hide it and four show it.
                directTickets.scheduleItems.size <= getDirectTicketsCollapsedSchedulesLimit(null) ->
                  DirectTicketsViewModel.ExpandButtonState.HIDDEN
                isDirectTicketsExpanded -> DirectTicketsViewModel.ExpandButtonState.EXPANDED
                else -> DirectTicketsViewModel.ExpandButtonState.COLLAPSED
              }

              // The exception item, when built, comes before the schedule items.
              DirectTicketsViewModel(listOfNotNull(exceptionItemViewModel) + scheduleItemViewModels, expandButtonState)
            }
          }
          addNotNull(directTicketsViewModel)
          // Same passengersCount as read at the top of this branch.
          addNotNull(metropolisViewModelProvider.getViewModel(passengersCount))
          addNotNull(
            SoftFiltersViewModel.takeIf {
              // Added only when a filters result exists and is soft filtered; the isEnabled flag
              // read earlier only affects the tips in addTicket.
              softFiltersViewModelProvider.searchDataRepository.filtersResult?.isSoftFiltered == true
            },
          )

          // Tip card positions are recalculated on every update
          tipCardsProvider.firstSimpleTicketPosition = 0
          // -1 matches no index, so neither tip card can appear until the loop sets these
          // positions.
          tipCardsProvider.altTripPosition = -1
          tipCardsProvider.hotelsPromoPosition = -1
          // Only the first Sapsan proposal is shown as a card
          var isFirstSapsan = true

          tickets.forEachIndexed { index, proposal ->
            val allBadges = badgesInteractor.allBadgesOf(proposal)
            // Advert-badged proposals are skipped entirely, with no ticket, tip or position
            // change, because the advert ticket was handled above.
            if (Badge.Client.Advert in allBadges) {
              return@forEachIndexed
            }

            // Each badged ticket pushes firstSimpleTicketPosition one further, and the check below
            // fires where the index catches up with it. Example: badges on indices 0 and 1 give 2,
            // and at index 2 the check matches. A later badged ticket can make it match again and
            // reset both positions.
            if (!allBadges.isEmpty()) {
              tipCardsProvider.firstSimpleTicketPosition++
            }

            if (index == tipCardsProvider.firstSimpleTicketPosition) {
              // The alternative trip card goes no earlier than index 5. Example: a first simple
              // ticket at 2 gives altTripPosition 5, and hotels promo at 10 with an alternative
              // trip present or at 7 without one.
              tipCardsProvider.altTripPosition = max(tipCardsProvider.firstSimpleTicketPosition, 5)
              tipCardsProvider.hotelsPromoPosition =
                (
                  if (tipCardsProvider.alternativeTripViewModel != null) {
                    tipCardsProvider.altTripPosition
                  } else {
                    tipCardsProvider.firstSimpleTicketPosition
                  }
                  ) + 5
            }

            // A tip card whose position equals this index is added just before this ticket; if
            // both positions are equal, the alternative trip branch is taken because it is checked
            // first.
            val suggestion = when (index) {
              tipCardsProvider.altTripPosition -> tipCardsProvider.alternativeTripViewModel
              tipCardsProvider.hotelsPromoPosition -> tipCardsProvider.hotelsPromoViewModel
              else -> null
            }

            suggestion?.let { tip ->
              val originType = CheaperRouteViewModel.AlternativeCityType.ORIGIN
              addNotNull(
                when (tip) {
                  is ResultsSuggestion.CheaperDatesSuggestion ->
                    CheaperDatesViewModel(
                      tipCardsMapper.priceCalculator.perPassengerToTotal(
                        tip.priceDiff,
                        tipCardsMapper.searchParamsRepository.get().passengers.paidPassengersCount,
                      ),
                      tip.date.dayOfMonth,
                    )
                  is ResultsSuggestion.CheaperRouteSuggestion -> {
                    // Origin is checked first, so if both ends differ from the initial search the
                    // card names the origin; if neither differs, cityType is null and no card is
                    // added.
                    val cityType = when {
                      tip.initialOrigin != tip.flight.originIata -> originType
                      tip.initialDestination != tip.flight.destinationIata ->
                        CheaperRouteViewModel.AlternativeCityType.DESTINATION
                      else -> null
                    }
                    cityType?.let { type ->
                      CheaperRouteViewModel(
                        tipCardsMapper.blockingPlacesRepository.getCityNameForIataSync(
                          if (type == originType) tip.initialOrigin else tip.initialDestination,
                        ),
                        tipCardsMapper.blockingPlacesRepository.getCityNameForIataSync(
                          if (type == originType) tip.flight.originIata else tip.flight.destinationIata,
                        ),
                        type,
                        tip.flight.isDirect,
                        tip.priceDiff,
                        tip.flight.popularityPercent,
                        tip.flight.distanceDiff,
                      )
                    }
                  }
                  is ResultsSuggestion.DirectDatesSuggestion ->
                    DirectFlightsViewModel(tip.departDates, tip.returnDates)
                  is ResultsSuggestion.HotelsSeacrhSuggestion ->
                    HotelsPromoViewModel(LatLng(tip.latitude, tip.longitude), tip.cityName)
                },
              )
            }

            // Proposals of the carrier named in remote config are not shown as tickets; only the
            // first becomes a Sapsan card and later ones are skipped.
            if (proposal.validatingCarrier == remoteConfigRepository.sapsanCarrierIata()) {
              if (isFirstSapsan) {
                add(
                  SapsanViewModel(
                    proposal.sign,
                    proposal.price,
                    passengersCount,
                    proposal.validatingCarrier,
                  ),
                )
                isFirstSapsan = false
              }
            } else {
              // Every other proposal goes through addTicket, which may add tips after the ticket.
              addTicket(
                proposal = proposal,
                isSearching = searching,
                isSoftFilterApplied = isSoftFilterEnabled,
                directTicketsCount = directTicketsCount,
                allBadges = allBadges,
                paidPassengersCount = paidPassengersCount,
                passengersCount = passengersCount,
              )
            }
          }
        }
      }
    }
  }

  /**
   * Adds the ticket, then up to two tips placed right after it.
   */
  private fun MutableList<ResultItem>.addTicket(
    proposal: Proposal,
    isSearching: Boolean,
    isSoftFilterApplied: Boolean,
    directTicketsCount: Int,
    allBadges: List<Badge.Client>,
    paidPassengersCount: Int,
    passengersCount: Int,
  ) {
    add(
      TicketViewModel(
        ticketViewStateProvider.getViewState(
          proposal,
          allBadges,
          isSearching,
          paidPassengersCount,
          passengersCount,
        ),
      ),
    )

    // Follows every ticket whose first badge is Direct, when more than one direct ticket exists
    // and soft filters are off.
    addNotNull(
      DirectFlightsTipViewModel(directTicketsCount)
        .takeIf {
          directTicketsCount > 1 &&
            allBadges.firstOrNull() is Badge.Client.Direct &&
            !isSoftFilterApplied
        },
    )

    // A null metric holder or value means no sightseeing tip.
    val sightseeingTicketsCount =
      sightseeingTicketsViewModelProvider.searchMetricsRepository.sightseeingTicketsCountMetrics?.value
    addNotNull(
      sightseeingTicketsCount?.let { count ->
        SightseeingTicketsTipViewModel(count)
          .takeIf {
            // Same rule as the direct flights tip, using the sightseeing count and the
            // SightseeingLayover badge.
            count > 1 &&
              allBadges.firstOrNull() is Badge.Client.SightseeingLayover &&
              !isSoftFilterApplied
          }
      },
    )
  }

  private companion object {
    /**
     * Direct tickets count used when the metric is missing.
     */
    const val EMPTY_METRIC = 0
    /**
     * How many leading current items are searched for a banner or advert ticket to reuse.
     */
    const val FIRST_ITEMS_COUNT = 10
    /**
     * Number of placeholder tickets shown before any tickets are known.
     */
    const val PLACEHOLDERS_COUNT = 15
  }
}
