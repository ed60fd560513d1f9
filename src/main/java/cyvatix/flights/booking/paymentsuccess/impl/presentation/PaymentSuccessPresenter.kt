/*
 * Drives the payment-success screen and records an opened event once, when the presenter is built.
 * On each attach it derives a hotel promo state from the first search segment's destination city
 * and an authorization block state from login status and a feature flag, then merges them into one
 * view state. That state goes into a relay, and the view renders every value the relay emits. View
 * actions close the activity, open authentication, or fetch hotel search parameters while toggling
 * the loading flag. Subscriptions are started in attachView and cleared in detachView.
 */
package cyvatix.flights.booking.paymentsuccess.impl.presentation

import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.flights.booking.paymentsuccess.impl.domain.SendPaymentSuccessOpenedEventUseCase
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessRouter
import cyvatix.flights.booking.paymentsuccess.impl.presentation.PaymentSuccessView.ViewAction
import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.AuthorizationBlockState
import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.HotelPromoViewState
import cyvatix.flights.booking.paymentsuccess.impl.presentation.model.PaymentSuccessViewState
import cyvatix.flights.booking.paymentsuccess.impl.view.PaymentSuccessInitialParams
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import timber.log.Timber

class PaymentSuccessPresenter(
    private val initialParams: PaymentSuccessInitialParams,
    private val searchParamsRepository: SearchParamsRepository,
    private val placesRepository: PlacesRepository,
    private val flagsRepository: FeatureFlagsRepository,
    private val profileStorage: ProfileStorage,
    private val getHotelCitySearchParameters: GetHotelCitySearchParametersUseCase,
    private val hotelsSearchInteractor: HotelsSearchInteractor,
    private val openHotelSearchEventRepository: OpenHotelSearchEventRepository,
    private val router: PaymentSuccessRouter,
    sendPaymentSuccessOpenedEvent: SendPaymentSuccessOpenedEventUseCase
) : MvpPresenter<PaymentSuccessView> {

    /**
     * Holds every subscription made in attachView, including in-flight hotel search requests, so
     * detaching cancels them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keeps the latest view state, so a reattached view is bound to it at once. The hotel promo
     * handler reads its value, and before the first state arrives that value is null and loading
     * toggles are skipped.
     */
    private val stateRelay = BehaviorRelay.create<PaymentSuccessViewState>()

    init {
        // The string keys become custom statistics params; the email entry is true only when the
        // email is non-empty.
        val params: Map<StatisticsParam, Any> = mapOf(
            "Click Gate Name" to initialParams.gateName,
            "AfterSale Email" to initialParams.email.isNotEmpty()
        ).mapKeys { StatisticsParam.CustomParam(it.key) }
        // Runs in init, so the event is tracked once per presenter instance, not once per attach.
        sendPaymentSuccessOpenedEvent.statisticsTracker.trackEvent(StatisticsEvent.TicketAfterSaleOpen, params)
    }

    override fun attachView(view: PaymentSuccessView) {
        // The view is bound on the main thread for every state the relay emits.
        disposables += stateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = view::bind
            )

        disposables += view.observeActions()
            .subscribeBy {
                when (it) {
                    is ViewAction.CloseButtonClicked -> router.appRouter.activity?.finish()
                    is ViewAction.LogInClicked -> router.authRouter.openAuthScreen("payment success")
                    is ViewAction.HotelPromoClicked -> {
                        // The returned parameters act as the receiver of run, which supplies iata,
                        // checkIn, checkOut and passengers.
                        getHotelCitySearchParameters()
                            .run {
                                hotelsSearchInteractor.requestHotelSearchParams(iata, checkIn, checkOut, passengers)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe {
                                        // Marks loading on subscription; doOnEvent clears it on
                                        // success and on error alike, so the flag is not left set
                                        // after a failure.
                                        stateRelay.value?.let { stateRelay.accept(it.copy(isLoading = true)) }
                                    }
                                    .doOnEvent { _, _ ->
                                        stateRelay.value?.let { stateRelay.accept(it.copy(isLoading = false)) }
                                    }
                            }
                            .subscribeBy(
                                onSuccess = {
                                    openHotelSearchEventRepository.sendEvent(it)
                                    router.appRouter.activity?.finish()
                                },
                                onError = Timber::w,
                            )
                            .addTo(disposables)
                    }
                }
            }

        // Deferring makes the search params read happen at subscription time; an empty segments
        // list makes first() throw, which surfaces as an error of this stream.
        val latestSegmentHotelPromoState: Observable<HotelPromoViewState> = Single
            .defer {
                val iata = searchParamsRepository.get().segments.first().destination
                placesRepository.getCityForIata(iata)
                    .subscribeOn(Schedulers.io())
            }
            .map { cityAutocompleteItem ->
                val coordinates = cityAutocompleteItem.coordinates
                HotelPromoViewState(
                    cityPosition = if (coordinates != null) {
                        LatLng(coordinates.latitude, coordinates.longitude)
                    } else {
                        LatLng(0.0, 0.0)
                    },
                    cityName = cityAutocompleteItem.name.orEmpty()
                )
            }.toObservable()

        // The login check and the flag are read once per attach; a user already logged in at that
        // moment gets a single NotVisible value.
        val authorizationBlockState: Observable<AuthorizationBlockState> = if (!profileStorage.isLoggedIn &&
            flagsRepository.isEnabled(FeatureFlag.PAYMENT_SUCCESS_AUTHORIZATION)
        ) {
            // Status 0 maps to Authorized and 1 or 2 to NotAuthorized; any other value throws
            // inside map and ends the stream with an error.
            profileStorage.observeAuthStatus()
                .map<AuthorizationBlockState> { status ->
                    when (status) {
                        0 -> AuthorizationBlockState.Authorized
                        // startWith lets combineLatest emit before the first auth status arrives,
                        // so the block first shows as NotAuthorized, e.g. right after attach.
                        1,
                        2 -> AuthorizationBlockState.NotAuthorized
                        else -> error("Unknown auth status $status")
                    }
                }
                .startWith(AuthorizationBlockState.NotAuthorized)
        } else {
            Observable.just(AuthorizationBlockState.NotVisible)
        }

        // Emits only after both sources have produced a value. Every new combination resets
        // isLoading to false.
        disposables += Observable.combineLatest(
            latestSegmentHotelPromoState,
            authorizationBlockState,
            BiFunction<HotelPromoViewState, AuthorizationBlockState, PaymentSuccessViewState> { hotelPromoState, authorizationBlockState ->
                PaymentSuccessViewState(
                    email = initialParams.email,
                    authorizationBlockState = authorizationBlockState,
                    hotelPromoState = hotelPromoState,
                    isLoading = false
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = stateRelay::accept)
    }

    override fun detachView(retainInstance: Boolean) {
        // clear rather than dispose keeps the container usable for the next attachView; the relay
        // still holds the last state for that view.
        disposables.clear()
    }
}
