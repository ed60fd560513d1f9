/*
 * Defines the contract between the additional-baggage screen and its presenter: the view emits
 * user actions as an Observable stream and receives complete State snapshots through bind. State
 * comes in two shapes, with baggage grouped per flight segment or one list covering all segments.
 * Each shape computes the total price of its added items once, when it is constructed.
 */
package cyvatix.flights.booking.assisted.additionalbaggage

import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemGroupModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.AdditionalBaggageItemModel
import cyvatix.flights.booking.assisted.additionalbaggage.model.SegmentInfoModel
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.util.plus

import com.hannesdorfmann.mosby.mvp.MvpView

import io.reactivex.Observable

interface AdditionalBaggageMvpView : MvpView {

    fun observeActions(): Observable<Action>

    fun bind(state: State)

    sealed class Action {
        object BackButtonClicked : Action()

        object DoneButtonClicked : Action()

        object SelectBaggageForEachSegmentClicked : Action()

        data class AddBaggageButtonClicked(
            val baggageItem: AdditionalBaggageItemModel?
        ) : Action()

        data class RemoveBaggageButtonClicked(
            val baggageItem: AdditionalBaggageItemModel?
        ) : Action()
    }

    sealed class State {
        /**
         * Null means no baggage has been added, which keeps that case apart from a real total.
         */
        abstract val addedBaggageTotalPrice: Price?

        data class AdditionalBaggageBySegment(
            val baggageBySegment: Map<
                    SegmentInfoModel,
                    List<AdditionalBaggageItemGroupModel<AdditionalBaggageItemModel.SegmentAdditionalBaggageItemModel>>
                    >
        ) : State() {

            // The map values, which are lists of groups, are flattened into one list of groups,
            // and then each group's added items are collected. Seeding the fold with the first
            // item's price avoids needing a zero Price value. For example, prices 10, 15 and 5
            // give 10 + 15 + 5 = 30.
            override val addedBaggageTotalPrice: Price? = run {
                val items = baggageBySegment
                    .values
                    .flatten()
                    .flatMap { it.addedBaggageItems }

                when {
                    items.isEmpty() -> null

                    else -> items.drop(1).fold(items.first().price) { sum, item -> sum + item.price }
                }
            }
        }

        /**
         * Carries one list of groups for all segments, plus a flag that sits alongside the
         * SelectBaggageForEachSegmentClicked action.
         */
        data class AdditionalBaggageForAllSegments(
            val baggageForAllSegments: List<AdditionalBaggageItemGroupModel<AdditionalBaggageItemModel.AllSegmentsAdditionalBaggageItemModel>>,
            val isSelectionBaggageForEachSegmentAvailable: Boolean
        ) : State() {

            /**
             * Follows the same rule as the per-segment variant: null when nothing is added,
             * otherwise a fold seeded with the first price.
             */
            override val addedBaggageTotalPrice: Price? = run {
                val items = baggageForAllSegments.flatMap { it.addedBaggageItems }

                when {
                    items.isEmpty() -> null

                    else -> items.drop(1).fold(items.first().price) { sum, item -> sum + item.price }
                }
            }
        }
    }
}
