/*
 * Shows a flight's details screen in two stages once a view attaches. It first binds a placeholder
 * list of aircraft details, optional baggage and a loading item. It then loads the full flight
 * info from the interactor on the IO scheduler and turns it into a list of view items. That list
 * replaces the placeholder, or on error the empty state does. The subscription is registered with
 * untilDetach, so it is tied to the view's detach.
 */
package ru.cyvatix.screen.flightinfo

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.util.addNotNull
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.screen.flightinfo.domain.FlightInfoInteractor
import ru.cyvatix.screen.flightinfo.domain.FlightInfoModel
import ru.cyvatix.screen.flightinfo.view.FlightInfoViewItem
import ru.cyvatix.screen.flightinfo.view.builders.FlightInfoViewStateBuilder
import timber.log.Timber

/**
 * flight and tripClass are only passed through to the interactor and mapper; a null baggageInfo
 * leaves out the baggage item in both the placeholder and the final list.
 */
class FlightInfoPresenter(
    private val flight: Flight,
    private val tripClass: String,
    private val baggageInfo: BaggageInfo?,
    private val flightInfoInteractor: FlightInfoInteractor,
    private val flightInfoViewStateBuilder: FlightInfoViewStateBuilder
) : BasePresenter<FlightInfoView>() {

    override fun attachView(view: FlightInfoView) {
        super.attachView(view)

        // Initial state: aircraft and baggage details followed by a loading item
        val loadingViewModel = ArrayList<FlightInfoViewItem>()
        // The width type is not known before loading, so null is passed and only the flight itself
        // drives this first details item.
        loadingViewModel.add(flightInfoViewStateBuilder.flightAircraftDetailsMapper.map(flight, null))
        loadingViewModel.addNotNull(baggageInfo?.let { FlightInfoViewItem.FlightBaggageDetails(it) })
        loadingViewModel.add(FlightInfoViewItem.FlightInfoLoading)
        this.view?.bindViewModel(loadingViewModel)

        // On error the failure is logged and the loading item bound above is replaced with the empty state.
        // observeOn comes before map, so the list is assembled on the main thread.
        flightInfoInteractor.loadFlightInfo(flight, tripClass)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { flightInfoModel: FlightInfoModel ->
                val viewModel = ArrayList<FlightInfoViewItem>()
                // The details item is rebuilt with the loaded aircraftWidthType, so it always
                // stays first in the list.
                viewModel.add(
                    flightInfoViewStateBuilder.flightAircraftDetailsMapper.map(flight, flightInfoModel.aircraftWidthType)
                )
                viewModel.addNotNull(baggageInfo?.let { FlightInfoViewItem.FlightBaggageDetails(it) })
                // A seats item needs both flightInfo and a non-null seat, while amenities below
                // need only flightInfo.
                viewModel.addNotNull(
                    flightInfoModel.flightInfo?.takeIf { it.seat != null }?.let { FlightInfoViewItem.FlightSeatsDetails(it) }
                )
                viewModel.addNotNull(
                    flightInfoModel.flightInfo?.amenities?.let { FlightInfoViewItem.FlightAmenitiesDetails(it) }
                )
                // An empty aircraft list counts as missing, so no history item is added for it.
                viewModel.addNotNull(
                    flightInfoModel.aircraftsInfo?.takeIf { it.isNotEmpty() }
                        ?.let { FlightInfoViewItem.FlightAircraftHistoryStats(it) }
                )
                viewModel.addNotNull(
                    flightInfoModel.flightRating?.let { FlightInfoViewItem.FlightPunctualityDetails(it) }
                )
                // Anything beyond the aircraft details gets a disclaimer, otherwise show the empty state
                viewModel.add(
                    if (viewModel.size > 1) FlightInfoViewItem.FlightInfoDisclaimer else FlightInfoViewItem.FlightInfoEmpty
                )
                viewModel
            }
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    this.view?.bindViewModel(ArrayList(loadingViewModel.dropLast(1) + FlightInfoViewItem.FlightInfoEmpty))
                },
                onSuccess = { this.view?.bindViewModel(it) }
            ).untilDetach()
    }
}
