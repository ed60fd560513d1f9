/*
 * Ties the payment-success developer settings to three DevSettings preferences. It turns their
 * values into view state and writes user actions back to them. attachView subscribes to the view's
 * actions and merges the preference streams into a state value. That value passes through a
 * replaying relay to bind, and detachView clears all subscriptions. The open-screen action first
 * stores a fixed set of search parameters, then asks the router to show the payment success
 * overlay.
 */
package cyvatix.common.devsettings.ui.payment

import cyvatix.common.preferences.value.AssistedTypeDevValue
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessArguments

import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl

class PaymentSuccessDevSettingsPresenter(
    private val devSettings: DevSettings,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val PaymentSuccessDevSettingsRouter: PaymentSuccessDevSettingsRouter,
    private val searchParamsRepositoryV1Impl: SearchParamsRepositoryV1Impl,
) : MvpPresenter<PaymentSuccessDevSettingsView> {

    /**
     * Holds the three subscriptions made in attachView, so that detachView can drop them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * BehaviorRelay replays the latest state, so a view that attaches again receives it right
     * away.
     */
    private val stateRelay: BehaviorRelay<PaymentSuccessDevSettingsState> = BehaviorRelay.create()

    override fun attachView(view: PaymentSuccessDevSettingsView) {
        stateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state ->
                    view.bind(state)
                }
            )
            .addTo(disposables)

        // Actions change only preferences or navigation. The view updates afterwards when the
        // preference streams below emit again.
        view.observeActions()
            .subscribeBy(
                onNext = { action ->
                    when (action) {
                        is PaymentSuccessDevSettingsView.ViewAction.MockPaymentSuccessSwitched ->
                            devSettings.mockPaymentSuccessEvent.set(action.isChecked)
                        is PaymentSuccessDevSettingsView.ViewAction.SkipNativeAssistedPaymentSwitched ->
                            devSettings.skipNativeAssistedPayment.set(action.isChecked)
                        is PaymentSuccessDevSettingsView.ViewAction.OpenPaymentSuccessScreenClick -> {
                            // Fixed sample parameters, with a departure date one day after the
                            // current date, are prepared for the payment success screen.
                            val searchParams = SearchParams.Builder()
                                .passengers(Passengers(1, 0, 0))
                                .addSegment(
                                    "REN",
                                    "IJK",
                                    LocalDate.now().plusDays(1).format(DateTimeFormatter.ISO_DATE)
                                )
                                .tripClass("Y")
                                .source(".search")
                                .currency("RUB")
                                .build()
                            // The parameters are stored before the overlay opens, so the
                            // repository already holds them when the screen is shown.
                            searchParamsRepositoryV1Impl.set(searchParams, false)

                            PaymentSuccessDevSettingsRouter.delegate.openPaymentSuccessScreenOverlay(
                                PaymentSuccessArguments(
                                    "payment.tester@mail.example",
                                    ""
                                )
                            )
                        }
                        is PaymentSuccessDevSettingsView.ViewAction.AssistedTypeSelected -> {
                            val typeId = action.typeId
                            // The id is treated as an enum ordinal. With N values, ids 0 to N-1
                            // select that value; -1 or N fall back to NOT_OVERRIDDEN.
                            val selectedType = if (typeId >= 0 && typeId <= AssistedTypeDevValue.values().lastIndex)
                                AssistedTypeDevValue.values()[typeId]
                            else
                                AssistedTypeDevValue.NOT_OVERRIDDEN

                            // The choice is saved as an ordinal, so it depends on the order of the
                            // enum constants.
                            devSettings.assistedOverriddenTypeOrdinal.set(selectedType.ordinal)
                        }
                    }
                }
            )
            .addTo(disposables)

        // combineLatest emits only after all three preferences have produced a value. After that,
        // any single change rebuilds the whole state.
        Observables.combineLatest(
            devSettings.mockPaymentSuccessEvent.asObservable(),
            devSettings.skipNativeAssistedPayment.asObservable(),
            devSettings.assistedOverriddenTypeOrdinal.asObservable()
        ) { isMockPaymentSuccessChecked, isSkipAssistedPaymentChecked, selectedAssistedTypeId ->
            val assistedMobileTypeModels = AssistedTypeDevValue.values()
                .map { value ->
                    AssistedMobileTypeModel(
                        id = value.ordinal,
                        title = value.name,
                    )
                }

            // The feature flag is read again on each emission rather than observed, so a flag
            // change shows only when one of the preferences emits.
            PaymentSuccessDevSettingsState(
                isOpenPaymentSuccessVisible = featureFlagsRepository.isEnabled(FeatureFlag.PAYMENT_SUCCESS_SCREEN),
                isMockPaymentSuccessChecked = isMockPaymentSuccessChecked,
                isSkipAssistedPaymentChecked = isSkipAssistedPaymentChecked,
                selectedAssistedTypeId = selectedAssistedTypeId,
                assistedMobileTypeModels = assistedMobileTypeModels,
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state ->
                    stateRelay.accept(state)
                }
            )
            .addTo(disposables)
    }

    /**
     * Clears the subscriptions regardless of retainInstance. The composite stays usable, so the
     * next attachView can subscribe again.
     */
    override fun detachView(retainInstance: Boolean) {
        disposables.clear()
    }
}
