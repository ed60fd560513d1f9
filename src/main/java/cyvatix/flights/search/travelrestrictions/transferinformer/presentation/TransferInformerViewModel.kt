/*
 * Loads what a transfer informer screen shows for one origin and transfer location, and publishes
 * it as view state. Loading starts in init. Restriction details that carry transit info become
 * Success. Otherwise, the transfer city's info becomes Default. Errors fall back to the city
 * lookup, and if that also fails, to an empty Default.
 */
package cyvatix.flights.search.travelrestrictions.transferinformer.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.travelrestrictions.transferinformer.TransferInformerInitialParams
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetCityInfoByIataUseCase
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetTransferRestrictionDetailsUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

internal class TransferInformerViewModel(
    appRouter: AppRouter,
    private val getTransferRestrictionDetails: GetTransferRestrictionDetailsUseCase,
    private val initialParams: TransferInformerInitialParams,
    private val getCityInfoByIata: GetCityInfoByIataUseCase
) : ViewModel() {

    /**
     * Starts as Loading, so a view that subscribes before the request finishes sees a loading
     * state. BehaviorRelay replays the latest state to each new subscriber.
     */
    val stateRelay: BehaviorRelay<TransferInformerViewState> =
        BehaviorRelay.createDefault(TransferInformerViewState.Loading)

    init {
        getTransferRestrictionDetails(initialParams.origin, initialParams.transferLocation)
            .flatMap { restrictionDetails ->
                val transitInfo = restrictionDetails.transitInfo
                // A null transitInfo means there is no HTML to show, so the screen falls back to
                // city and country names.
                if (transitInfo != null) {
                    Single.just(
                        TransferInformerViewState.Success(
                            cityNameInPrepositionalCase = restrictionDetails.cityName.orEmpty(),
                            htmlContent = transitInfo
                        )
                    )
                } else {
                    getDefaultState()
                }
            }
            .onErrorResumeNext(getDefaultState())
            .subscribe(stateRelay::accept) { stateRelay.accept(TransferInformerViewState.Default("", "")) }
            .addTo(compositeDisposable)
    }

    /**
     * Maps city info for the transfer location to Default, turning null names into empty strings.
     */
    fun getDefaultState(): Single<TransferInformerViewState.Default> {
        return getCityInfoByIata(initialParams.transferLocation)
            .map { cityInfo ->
                TransferInformerViewState.Default(
                    cityInfo.nameInPrepositionalCase.orEmpty(),
                    cityInfo.countryNameInGenitiveCase.orEmpty()
                )
            }
    }
}
