/*
 * Drives the price display settings screen. On creation it reads three values once: the flight
 * per-passenger flag, the hotel per-night flag and whether the hotels tab is enabled. It maps them
 * to a view state and pushes that into a relay, which the UI observes on the main thread. Change
 * actions edit only this local state. A save action compares it with the stored flags, toggles
 * each one that differs, then closes settings when all writes finish.
 */
package cyvatix.profile.home.settings.price

import androidx.lifecycle.ViewModel
import cyvatix.profile.home.settings.CloseSettingsCallback
import cyvatix.profile.old.screen.settings.SettingsInteractor
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.statistics.event.AsStatisticsEvent
import timber.log.Timber

class PricesDisplayViewModel(
	private val closeSettingsCallback: CloseSettingsCallback,
	private val settingsInteractor: SettingsInteractor,
	private val statsInteractor: SettingsStatsInteractor,
) : ViewModel() {
	private val stateRelay = BehaviorRelay.create<PricesDisplayViewState>()
	val stateObservable: Observable<PricesDisplayViewState> = stateRelay.observeOn(AndroidSchedulers.mainThread())

	private val disposables = CompositeDisposable()

	/**
	 * Returns null and does nothing while the relay is still empty, which lasts until the init
	 * subscription emits its snapshot.
	 */
	fun handleAction(action: PricesDisplayAction): Unit? = stateRelay.value?.let { state ->
		when (action) {
			is FlightsPricesChanged -> {
				stateRelay.accept(state.copy(flightsPrices = action.value))
			}
			is HotelsPricesChanged -> {
				stateRelay.accept(state.copy(hotelsPrices = action.value))
			}
			is SaveClicked -> {
				// Reads the stored flag once, so a toggle happens only when the chosen option
				// differs. For example, a stored true (single passenger) with state ALL_PASSENGERS
				// leads to one toggle.
				val flightsPricesSaveCompletable = settingsInteractor.observeTotalPricePerPassenger()
					.take(1)
					.flatMapCompletable { currentIsSinglePrice ->
						val currentFlightsPrices = if (currentIsSinglePrice) {
							PricesDisplayViewState.FlightsPrices.SINGLE_PASSENGER
						} else {
							PricesDisplayViewState.FlightsPrices.ALL_PASSENGERS
						}
						if (currentFlightsPrices != state.flightsPrices) {
							settingsInteractor.toggleTotalPricePerPassenger()
								.doOnComplete { statsInteractor.asAppStatistics.sendEvent(AsStatisticsEvent.FlightsPriceDisplayChange) }
						} else {
							Completable.complete()
						}
					}
				val completables = arrayListOf<Completable>().apply {
					add(flightsPricesSaveCompletable)
					// A null hotel choice means the hotels tab was disabled at load time, so the
					// hotel flag is left untouched.
					if (state.hotelsPrices != null) {
						val hotelsPricesSaveCompletable = settingsInteractor.observeTotalPricePerNight()
							.take(1)
							.flatMapCompletable { currentIsSinglePrice ->
								val currentHotelsPrices = if (currentIsSinglePrice) {
									PricesDisplayViewState.HotelsPrices.SINGLE_NIGHT
								} else {
									PricesDisplayViewState.HotelsPrices.ALL_NIGHTS
								}
								if (currentHotelsPrices != state.hotelsPrices) {
									Completable.fromCallable { settingsInteractor.toggleTotalPricePerNight() }
								} else {
									Completable.complete()
								}
							}
						add(hotelsPricesSaveCompletable)
					}
				}
				// Concat runs the flight write before the hotel write. Settings close only on
				// success; an error is just logged and the screen stays open.
				disposables += Completable.concat(completables)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(
						onError = { error ->
							Timber.e(error)
						},
						onComplete = {
							closeSettingsCallback.onCloseSettings()
						}
					)
			}
		}
	}

	init {
		disposables += Observable.combineLatest(
			settingsInteractor.observeTotalPricePerPassenger(),
			settingsInteractor.observeTotalPricePerNight(),
			settingsInteractor.devSettings
				.hotelsTabEnabled
				.asObservable(),
			{ isFlightsSinglePrice, isHotelsSinglePrice, isHotelsTabEnabled ->
				PricesDisplayViewState(
					flightsPrices = if (isFlightsSinglePrice) {
						PricesDisplayViewState.FlightsPrices.SINGLE_PASSENGER
					} else {
						PricesDisplayViewState.FlightsPrices.ALL_PASSENGERS
					},
					hotelsPrices = if (isHotelsTabEnabled) {
						if (isHotelsSinglePrice) {
							PricesDisplayViewState.HotelsPrices.SINGLE_NIGHT
						} else {
							PricesDisplayViewState.HotelsPrices.ALL_NIGHTS
						}
					} else {
						null
					}
				)
			}
		)
			.take(1)
			.subscribe(stateRelay)
	}

	/**
	 * Disposing cancels a pending save, so the close callback does not fire after the ViewModel is
	 * cleared.
	 */
	override fun onCleared() {
		disposables.dispose()
	}
}
