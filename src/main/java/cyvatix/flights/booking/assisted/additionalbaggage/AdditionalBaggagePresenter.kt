/*
 * Builds its model once when constructed, from the booking init data and the baggage already
 * saved. It then turns that model into one of two view states: options for the whole trip, or
 * options per segment. View actions change the list of added pieces and rebind the whole state.
 * Done saves that list and Back drops it, and both report it to statistics before going back.
 */
package cyvatix.flights.booking.assisted.additionalbaggage

import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageMvpView.Action
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageMvpView.State
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageInfoModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemGroupModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel.AllSegmentsAdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.SegmentAdditionalBaggageModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.SegmentInfoModel
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.statistics.event.BaggageSelectedEvent
import cyvatix.flights.booking.assisted.statistics.param.AdditionalBaggageItemParams
import cyvatix.flights.booking.assisted.statistics.param.BaggageSelectedSource
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.mvp.util.BasePresenter

/**
 * Lets the user add baggage offered for the order, either once for the whole trip or per segment.
 * Baggage is added piece by piece, each piece at its own price. The choice is kept here until Done
 * writes it to the repository; Back leaves the repository as it was.
 */
class AdditionalBaggagePresenter(
    private val router: AdditionalBaggageRouter,
    private val statistics: AdditionalBaggageStatistics,
    private val initParams: AssistedBookingInitParams,
    private val additionalBaggageRepository: AdditionalBaggageRepository,
    private val initDataRepository: AssistedBookingInitDataRepository,
) : BasePresenter<AdditionalBaggageMvpView>() {

    /**
     * Read at construction, so both repositories must already hold their data when the presenter
     * is created.
     */
    private var model: AdditionalBaggageModel = createModel()

    override fun attachView(view: AdditionalBaggageMvpView) {
        super.attachView(view)
        // The subscription is added to disposables so it ends with the presenter's other
        // subscriptions.
        view.observeActions()
            .subscribe(::onAction)
            .addTo(disposables)
        view.bind(createState())
    }

    private fun onAction(action: Action) {
        when (action) {
            // Reports the pieces chosen so far even though they are not saved.
            Action.BackButtonClicked -> {
                trackSelection(BaggageSelectedSource.CLOSE)
                router.appRouter.back()
            }
            Action.DoneButtonClicked -> {
                // Saves before tracking, so the report matches what was stored.
                additionalBaggageRepository.setAdditionalBaggage(model.addedBaggageItems)
                trackSelection(BaggageSelectedSource.SUBMIT)
                router.appRouter.back()
            }
            Action.SelectBaggageForEachSegmentClicked -> {
                // No action switches back, so once per-segment mode is on it stays on.
                model = model.copy(selectBaggageForEachSegment = true)
                view.bind(createState())
            }
            is Action.AddBaggageButtonClicked -> {
                // A null item is ignored. An item for the whole trip expands to one piece per
                // segment, so on two segments it adds two entries.
                val items = action.baggageItem?.segmentItems() ?: return
                model = model.copy(addedBaggageItems = model.addedBaggageItems + items)
                view.bind(createState())
            }
            is Action.RemoveBaggageButtonClicked -> {
                val items = action.baggageItem?.segmentItems() ?: return
                // Removes one piece per segment item, keeping any equal pieces added before it.
                var addedBaggageItems = model.addedBaggageItems
                items.forEach { item -> addedBaggageItems = addedBaggageItems - item }
                model = model.copy(addedBaggageItems = addedBaggageItems)
                view.bind(createState())
            }
        }
    }

    /**
     * Sends one entry per added piece, with its allowance, segment, passenger and price.
     */
    private fun trackSelection(source: BaggageSelectedSource) {
        statistics.assistedBookingStatistics.trackEvent(
            BaggageSelectedEvent(
                values = model.addedBaggageItems.map { item ->
                    AdditionalBaggageItemParams(
                        value = item.baggageInfo.allowance.value,
                        segmentIndex = item.segmentIndex,
                        passengerIndex = item.passengerIndex,
                        price = item.price.value
                    )
                },
                source = source
            )
        )
    }

    private fun createModel(): AdditionalBaggageModel {
        // Each segment needs at least one flight, because first() and last() throw on an empty
        // list.
        val initData = initDataRepository.getInitData()
        // Each segment is shown from the first flight's departure to the last flight's arrival,
        // by city name when the airport is known.
        val segments = initData.ticket.segments.mapIndexed { index, segment ->
            SegmentInfoModel(
                segmentIndex = index,
                arrival = segment.flights.last().arrival.let { initParams.airports[it]?.cityName ?: it },
                departure = segment.flights.first().departure.let { initParams.airports[it]?.cityName ?: it },
            )
        }
        val features = initData.additionalFeatures
        // Carry-on options come before checked ones.
        val baggageItems =
            features.handBaggages.map { it.toSegmentModel(BaggageType.CARRY_ON_BAGGAGE) } +
                features.baggages.map { it.toSegmentModel(BaggageType.CHECKED_BAGGAGE) }
        // Pieces saved by an earlier Done, so reopening the screen shows them.
        val addedBaggageItems = additionalBaggageRepository.getAdditionalBaggage()
        val model = AdditionalBaggageModel(
            segments = segments,
            baggageItems = baggageItems,
            addedBaggageItems = addedBaggageItems,
            selectBaggageForEachSegment = false,
        )
        // Choosing once for the whole trip is offered only when it can show everything: every
        // option exists on every segment and the baggage added so far is the same on each.
        val isForAllSegmentsPossible = segments.size > 1 &&
            options(model).all { (passengerIndex, info) ->
                val counts = segments.map { segment -> addedCount(model, segment.segmentIndex, passengerIndex, info) }
                // Example: on two segments, one checked piece added on the first segment and none
                // on the second gives counts [1, 0], so per-segment mode is chosen. With a single
                // segment that mode is always chosen. With several segments but no options on the
                // first one, all() is true for an empty list.
                segments.all { segment -> findOption(model, segment.segmentIndex, passengerIndex, info) != null } &&
                    counts.distinct().size == 1
            }
        return model.copy(selectBaggageForEachSegment = !isForAllSegmentsPossible)
    }

    private fun createState(): State {
        val model = model
        // Options whose baggageInfo is null are left out, and the checkNotNull calls rely on that
        // filter.
        return if (model.selectBaggageForEachSegment) {
            State.AdditionalBaggageBySegment(
                baggageBySegment = model.segments.associateWith { segment ->
                    model.baggageItems
                        .filter { it.segmentIndex == segment.segmentIndex && it.baggageInfo != null }
                        .sortedWith(compareBy({ it.passengerIndex }, { checkNotNull(it.baggageInfo).type }))
                        .map { option ->
                            val info = checkNotNull(option.baggageInfo)
                            // Each price is one piece, offered in the order of the list.
                            val items = option.prices.map { price ->
                                SegmentAdditionalBaggageItemModel(option.segmentIndex, info, option.passengerIndex, price)
                            }
                            AdditionalBaggageItemGroupModel(
                                baggageItems = items,
                                addedBaggageItems = items.take(addedCount(model, option.segmentIndex, option.passengerIndex, info)),
                            )
                        }
                }
            )
        } else {
            State.AdditionalBaggageForAllSegments(
                baggageForAllSegments = options(model).map { (passengerIndex, info) ->
                    val segmentOptions = model.segments.map { segment ->
                        checkNotNull(findOption(model, segment.segmentIndex, passengerIndex, info))
                    }
                    // The n-th piece for the whole trip is the n-th piece on every segment, so
                    // only as many pieces as the most limited segment offers.
                    val piecesCount = segmentOptions.minOf { it.prices.size }
                    // Example: segments offering 3 and 2 prices give 2 pieces for the whole trip.
                    val items = (0 until piecesCount).map { piece ->
                        AllSegmentsAdditionalBaggageItemModel(
                            segmentOptions.map { option ->
                                SegmentAdditionalBaggageItemModel(option.segmentIndex, info, passengerIndex, option.prices[piece])
                            }
                        )
                    }
                    // The smallest count over all segments, which createModel made equal when it
                    // chose this mode.
                    val addedCount = model.segments.minOf { segment ->
                        addedCount(model, segment.segmentIndex, passengerIndex, info)
                    }
                    AdditionalBaggageItemGroupModel(
                        baggageItems = items,
                        addedBaggageItems = items.take(addedCount),
                    )
                },
                isSelectionBaggageForEachSegmentAvailable = model.segments.size > 1,
            )
        }
    }

    /**
     * The passenger and baggage pairs offered on the first segment, in passenger order.
     */
    private fun options(model: AdditionalBaggageModel): List<Pair<Int, AdditionalBaggageInfoModel>> {
        // Options come from the first segment only, and an empty segment list gives none.
        val firstSegmentIndex = model.segments.firstOrNull()?.segmentIndex ?: return emptyList()
        return model.baggageItems
            .filter { it.segmentIndex == firstSegmentIndex }
            .mapNotNull { option -> option.baggageInfo?.let { option.passengerIndex to it } }
            .sortedWith(compareBy({ it.first }, { it.second.type }))
    }

    private fun findOption(
        model: AdditionalBaggageModel,
        segmentIndex: Int,
        passengerIndex: Int,
        info: AdditionalBaggageInfoModel,
    ): SegmentAdditionalBaggageModel? = model.baggageItems.firstOrNull {
        // Matches by segment, passenger and baggage info; the first match wins.
        it.segmentIndex == segmentIndex && it.passengerIndex == passengerIndex && it.baggageInfo == info
    }

    private fun addedCount(
        model: AdditionalBaggageModel,
        segmentIndex: Int,
        passengerIndex: Int,
        info: AdditionalBaggageInfoModel,
    ): Int = model.addedBaggageItems.count {
        // Counts pieces without looking at their price.
        it.segmentIndex == segmentIndex && it.passengerIndex == passengerIndex && it.baggageInfo == info
    }

    /**
     * Tags each option with its baggage type, which the views then sort by.
     */
    private fun AdditionalFeatures.AdditionalBaggage.toSegmentModel(type: BaggageType) = SegmentAdditionalBaggageModel(
        segmentIndex = segmentIndex,
        baggageInfo = AdditionalBaggageInfoModel(type, allowance),
        passengerIndex = passengerIndex,
        prices = prices,
    )

    /**
     * Both item kinds become per-segment pieces, so adding and removing share one path.
     */
    private fun AdditionalBaggageItemModel.segmentItems(): List<SegmentAdditionalBaggageItemModel> = when (this) {
        is SegmentAdditionalBaggageItemModel -> listOf(this)
        is AllSegmentsAdditionalBaggageItemModel -> segmentBaggageItems
    }
}
