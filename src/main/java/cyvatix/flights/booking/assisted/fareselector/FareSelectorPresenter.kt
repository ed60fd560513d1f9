/*
 * Runs the fare-selection screen of assisted booking, reading the tariffs and booking params once
 * when the presenter is built. On attach it subscribes to view actions and, in parallel, builds
 * the fare list for display. Picking a fare logs a tariff-change event, pushes the new fare id
 * into the booking params relay and navigates back. The back button only logs an event that has
 * the current tariff as both old and new. Both subscriptions go into the inherited disposables.
 */
package cyvatix.flights.booking.assisted.fareselector

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.fareselector.mapper.fareAttributes
import cyvatix.flights.booking.assisted.fareselector.model.FareModel
import cyvatix.flights.booking.assisted.fareselector.statistics.FareSelectorStatistics
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.statistics.event.TariffChangeSubmitEvent
import cyvatix.flights.booking.assisted.statistics.param.TariffChangeSubmitSource
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.minus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.mvp.util.BasePresenter

class FareSelectorPresenter(
    initDataRepository: AssistedBookingInitDataRepository,
    private val bookingParamsRepository: BookingParamsRepository,
    private val router: AppRouter,
    private val statistics: FareSelectorStatistics
) : BasePresenter<FareSelectorMvpView>() {

    /**
     * Read-only snapshot: this presenter never re-reads it, so later relay updates do not reach
     * it.
     */
    private val initData: AssistedBookingInitData = initDataRepository.getInitData()
    /**
     * Keeps the fare id booked at construction, which every comparison below uses even after a
     * fare is picked here.
     */
    private val bookingParams: BookingParams = bookingParamsRepository.getBookingParams()

    override fun attachView(view: FareSelectorMvpView) {
        super.attachView(view)

        val observeActionsDisposable = view.observeActions()
            .subscribe { action ->
                val submitSource = TariffChangeSubmitSource.TARIFFS_LIST
                when (action) {
                    is FareSelectorMvpView.Action.FareItemClicked -> {
                        // Kotlin's first throws NoSuchElementException when no tariff has the
                        // clicked id.
                        val selectedTariff = initData.tariffs.first { tariff -> tariff.id == action.fare.id }
                        // Searches the full list, including notFound tariffs, unlike the list
                        // built for display.
                        val currentTariff = initData.tariffs.first { tariff -> tariff.id == bookingParams.fareId }

                        statistics.assistedBookingStatistics.trackEvent(
                            TariffChangeSubmitEvent(selectedTariff, currentTariff, submitSource)
                        )

                        // Only the fare id changes; the other booking params are kept
                        bookingParamsRepository.bookingParamsRelay.value?.let { params ->
                            bookingParamsRepository.bookingParamsRelay.accept(params.copy(fareId = action.fare.id))
                        }
                        router.back()
                    }

                    // Unlike a fare click, this branch does not call router.back.
                    FareSelectorMvpView.Action.BackButtonClicked -> {
                        val currentTariff = initData.tariffs.first { tariff -> tariff.id == bookingParams.fareId }
                        statistics.assistedBookingStatistics.trackEvent(
                            TariffChangeSubmitEvent(currentTariff, currentTariff, submitSource)
                        )
                    }
                }
            }
        disposables.add(observeActionsDisposable)

        // The list is built on the computation scheduler, and the State is delivered to view::bind
        // on the Android main thread.
        val fareModelsFetchDisposable = Single
            .fromCallable {
                val tariffs = initData.tariffs
                    .filterNot { tariff -> tariff.notFound }

                // If the booked fare is missing or marked notFound, first throws here and the
                // Single ends in error instead of binding.
                val currentTariff = tariffs.first { tariff -> tariff.id == bookingParams.fareId }

                // Each price is relative to the booked fare: a tariff totalling 120 against a
                // current 100 gives 20, the booked fare gives zero, and cheaper ones come out
                // negative.
                tariffs.map { tariff ->
                    FareModel(
                        id = tariff.id,
                        name = tariff.name,
                        isSelected = tariff.id == currentTariff.id,
                        additionalPrice = tariff.paymentInfo.getTotalPrice() - currentTariff.paymentInfo.getTotalPrice(),
                        attributes = fareAttributes(tariff.features)
                    )
                }
            }
            .map(FareSelectorMvpView::State)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::bind)
        disposables.add(fareModelsFetchDisposable)
    }
}
