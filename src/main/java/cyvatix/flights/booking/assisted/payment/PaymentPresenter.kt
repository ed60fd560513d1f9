/*
 * Runs the payment screen of the assisted booking flow. It builds a price and booked-services
 * model from several repositories, validates the entered card, submits the payment and sends each
 * outcome to a screen, an overlay or an error. attachView wires everything together: view actions,
 * a background load that assigns viewState and so binds the view, and subscriptions to shared
 * result streams from the 3-D Secure, price-change and network-error overlays, which lead back
 * into pay() or onPaySuccess(). paymentCard holds the latest card input and viewState the current
 * model. pay() reads both, so the initial load must have finished before a payment can be built.
 */
package cyvatix.flights.booking.assisted.payment

import android.text.TextUtils
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.BookingReference
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.domain.model.Order
import cyvatix.flights.booking.assisted.domain.model.PayParams
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams
import cyvatix.flights.booking.assisted.domain.model.Response
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorResult
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import cyvatix.flights.booking.assisted.error.networkerror.networkErrorResult
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorFragment
import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorFragment
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsFragment
import cyvatix.flights.booking.assisted.payment.PaymentMvpView.Action
import cyvatix.flights.booking.assisted.payment.PaymentMvpView.PayError
import cyvatix.flights.booking.assisted.payment.PaymentMvpView.State
import cyvatix.flights.booking.assisted.payment.model.PaymentCardModel
import cyvatix.flights.booking.assisted.payment.model.PaymentDataModel
import cyvatix.flights.booking.assisted.payment.statistics.PaymentStatistics
import cyvatix.flights.booking.assisted.payment.threeds.ThreeDSecureVerificationParams
import cyvatix.flights.booking.assisted.payment.threeds.ThreeDSecureVerificationResult
import cyvatix.flights.booking.assisted.payment.threeds.ThreeDsFragment
import cyvatix.flights.booking.assisted.payment.threeds.threeDSecureVerificationResult
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidationError
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidator
import cyvatix.flights.booking.assisted.payment.validator.ValidatePaymentCardResult
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedFragment
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.statistics.event.PaymentErrorShownEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentPageSubmitEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentPreAuthShownEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentThreeDsShownEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentThreeDsSubmitEvent
import cyvatix.flights.booking.assisted.statistics.event.StatusPageShownEvent
import cyvatix.flights.booking.assisted.success.PaymentSuccessFragment
import cyvatix.flights.booking.assisted.success.model.PaymentSuccessModel
import cyvatix.flights.booking.assisted.usecase.CancelThreeDSecureVerificationResult
import cyvatix.flights.booking.assisted.usecase.CancelThreeDSecureVerificationUseCase
import cyvatix.flights.booking.assisted.usecase.GetOrderResult
import cyvatix.flights.booking.assisted.usecase.GetOrderUseCase
import cyvatix.flights.booking.assisted.usecase.PayOrderResult
import cyvatix.flights.booking.assisted.usecase.PayOrderUseCase
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.minus
import cyvatix.flights.booking.assisted.util.plus
import cyvatix.flights.booking.assisted.pricechange.ticketPriceChangeConfirmationResult
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessArguments
import cyvatix.profile.flightsbookinginfo.domain.usecase.SaveFlightsBookingInfoUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.browser.BrowserActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Collaborators are injected. The router supplies the app router for overlays, screens and the
 * current activity, strings for titles, and a separate navigator used only for the newer success
 * screen.
 */
class PaymentPresenter(
    private val additionalBaggageRepository: AdditionalBaggageRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val initDataRepository: AssistedBookingInitDataRepository,
    private val bookingParamsRepository: BookingParamsRepository,
    private val insurancesRepository: InsurancesRepository,
    private val getOrder: GetOrderUseCase,
    private val payOrder: PayOrderUseCase,
    private val router: PaymentRouter,
    private val statistics: PaymentStatistics,
    private val paymentCardValidator: PaymentCardValidator,
    private val checkNewPaymentSuccessEnabled: CheckNewPaymentSuccessEnabledUseCase,
    private val saveFlightsBookingInfo: SaveFlightsBookingInfoUseCase,
    private val cancelThreeDSecureVerification: CancelThreeDSecureVerificationUseCase
) : BasePresenter<PaymentMvpView>() {

    /**
     * Loaded from the repository on first access and then reused. The order id, tariffs, gate info
     * and ticket segments all come from this one value.
     */
    private val initData: AssistedBookingInitData by lazy { initDataRepository.getInitData() }
    /**
     * Also read lazily, once. fareId selects the tariff, and contacts.email is used after a
     * successful payment.
     */
    private val bookingParams: BookingParams by lazy { bookingParamsRepository.getBookingParams() }

    /**
     * Each assignment pushes a non-null state to the view through bind, so replacing viewState is
     * how the screen is refreshed. Assigning null binds nothing.
     */
    private var viewState: State? by Delegates.observable<State?>(null) { _, _, newState ->
        newState?.let {
            view.bind(it)
        }
    }

    /**
     * Latest card input from the view. It stays EMPTY until the first PaymentCardChanged action,
     * and retries after a network error or a price confirmation run pay() only once it differs
     * from EMPTY.
     */
    private var paymentCard: PaymentCardModel = PaymentCardModel.EMPTY

    /**
     * Throws IllegalStateException while viewState is still null, that is, until the background
     * load in attachView has delivered its first state.
     */
    private val paymentDataModel: PaymentDataModel
        get() = checkNotNull(viewState).model

    /**
     * Actions can arrive before the background load has assigned viewState, so any handler that
     * reads paymentDataModel can throw until then.
     */
    override fun attachView(view: PaymentMvpView) {
        super.attachView(view)

        // Each emitted action goes through onViewAction, which catches and logs any failure
        // instead of ending this subscription.
        view.observeActions()
            .subscribe { onViewAction(it) }
            .addTo(disposables)

        // Builds the screen model on the computation scheduler and assigns it on the main thread,
        // which triggers the first bind.
        Single
            .fromCallable {
                val additionalBaggages = additionalBaggageRepository.getAdditionalBaggage()
                val additionalServices = additionalServicesRepository.getAdditionalServices()
                val insurances = insurancesRepository.getInsurances()

                // first throws NoSuchElementException if no tariff matches the booked fareId,
                // which fails the whole load.
                val tariff = initData.tariffs.first { it.id == bookingParams.fareId }
                val legalUrl = initData.gateInfo.legalUrl

                // Each optional total is the sum of its item prices, using the imported plus
                // operator, or null when the list is empty. For example, insurances priced 10 and
                // 15 give 25, and no insurances give null.
                val priceInfo = PricesDataModel(
                    totalTicketsPrice = tariff.getTotalPrice(),
                    totalInsurancesPrice = insurances.map { it.price }.reduceOrNull { acc, price -> acc + price },
                    totalAdditionalServicesPrice = additionalServices.map { it.price }.reduceOrNull { acc, price -> acc + price },
                    totalAdditionalBaggagePrice = additionalBaggages.map { it.price }.reduceOrNull { acc, price -> acc + price },
                )

                // Booked services keep a fixed order: baggage entries, then additional services,
                // then insurances. Only baggage entries carry passenger and segment indexes.
                val bookedSsr =
                    additionalBaggages.map {
                        Ssr(
                            passengerIndex = it.passengerIndex,
                            flightIndex = null,
                            segmentIndex = it.segmentIndex,
                            // The baggage type lists hand baggage first and checked baggage second
                            code = when (it.baggageInfo.type.ordinal) {
                                // Any ordinal other than 0 or 1 throws inside the callable, so the
                                // Single fails and no state is assigned.
                                0 -> AdditionalFeatures.SsrCode.HAND_BAGGAGE
                                1 -> AdditionalFeatures.SsrCode.BAGGAGE
                                else -> throw NoWhenBranchMatchedException()
                            },
                            value = it.baggageInfo.allowance.value
                        )
                    } + additionalServices.map {
                        Ssr(
                            code = AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE,
                            value = it.id
                        )
                    } + insurances.map {
                        Ssr(
                            code = AdditionalFeatures.SsrCode.INSURANCE,
                            value = it.id
                        )
                    }

                PaymentDataModel(
                    priceInfo = priceInfo,
                    bookedSsr = bookedSsr,
                    legalUrl = legalUrl
                )
            }
            .map { State(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { viewState = it }
            .addTo(disposables)

        // Reacts to the outcome of the 3-D Secure overlay that pay() opens.
        threeDSecureVerificationResult.subscribe { result ->
            when (result) {
                // Submit only means the overlay finished. The real payment outcome is still read
                // from the order status below.
                ThreeDSecureVerificationResult.Submit -> {
                    Timber.i("3D Secure verification submitted")
                    val paymentSystem = PaymentSystem.fromCardNumber(paymentCard.number)
                    statistics.assistedBookingStatistics.trackEvent(PaymentThreeDsSubmitEvent(paymentSystem))

                    val orderId = initData.orderId
                    // The order is fetched only after a three-second timer, and the progress
                    // indicator spans both the wait and the request.
                    val delayCompletable = Completable.timer(3, TimeUnit.SECONDS)
                    val getOrderRequest = getOrder(orderId)

                    delayCompletable
                        .andThen(getOrderRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { this@PaymentPresenter.view.showPaymentProgress() }
                        .doOnTerminate { this@PaymentPresenter.view.hidePaymentProgress() }
                        .subscribe { result ->
                            if (result is GetOrderResult.Success) {
                                // Only a Paid order counts as success. Any other order state is
                                // reported as a payment error, while a failed request shows the
                                // generic error.
                                when (val order = result.order) {
                                    is Order.Paid -> onPaySuccess(order.bookingReference)
                                    else -> this@PaymentPresenter.view.showPaymentError(PayError.PaymentError())
                                }
                            } else if (result is Response.Failure) {
                                this@PaymentPresenter.view.showPaymentError(PayError.GenericError)
                            }
                        }
                        .addTo(disposables)
                }
                ThreeDSecureVerificationResult.Cancel -> {
                    Timber.i("3D Secure verification canceled")

                    val orderId = initData.orderId

                    // Tells the backend that verification was abandoned. Success leaves the user
                    // on the payment form with nothing else to do, and failure shows the generic
                    // error.
                    val cancelThreeDSecureVerificationRequest = cancelThreeDSecureVerification(orderId)

                    cancelThreeDSecureVerificationRequest
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { this@PaymentPresenter.view.showPaymentProgress() }
                        .doOnTerminate { this@PaymentPresenter.view.hidePaymentProgress() }
                        .subscribe { result ->
                            when (result) {
                                is CancelThreeDSecureVerificationResult.Success -> Unit
                                is CancelThreeDSecureVerificationResult.Failure ->
                                    this@PaymentPresenter.view.showPaymentError(PayError.GenericError)
                            }
                        }
                        .addTo(disposables)
                }
            }
        }
            .addTo(disposables)

        // The price-change overlay reports through one shared stream for several booking steps, so
        // only confirmations tagged PAY are applied here.
        ticketPriceChangeConfirmationResult
            .subscribe { result ->
                val confirmationResult = result.priceChangeInfo
                if (confirmationResult.bookingStep == BookingStep.PAY) {
                    onTicketPriceIncreaseConfirmed(confirmationResult.tariffPaymentInfo)
                }
            }
            .addTo(disposables)

        // A retry from the network error overlay re-runs pay() only for failures raised at the PAY
        // step and only when card details were entered. All other retries are ignored here.
        networkErrorResult.subscribe { result ->
            if (
                (result as? NetworkErrorResult.Retry)?.networkError?.bookingStep == BookingStep.PAY &&
                paymentCard != PaymentCardModel.EMPTY
            ) {
                pay()
            }
        }.addTo(disposables)
    }

    /**
     * The try block catches, for example, the IllegalStateException from paymentDataModel when the
     * agreement link or pay button is used before the model has loaded.
     */
    private fun onViewAction(action: Action) {
        try {
            when (action) {
                Action.PurchaseAgreementLinkClicked -> {
                    val agreementUrl = paymentDataModel.legalUrl
                    // The browser opens only when an activity is available. Without one, the click
                    // does nothing.
                    router.appRouter.activity?.let {
                        BrowserActivity.createDefaultBrowser(
                            it,
                            agreementUrl,
                            router.strings.getString(R.string.flight_agreement_title)
                        )
                    }
                }
                Action.OrderDetailsItemClicked -> {
                    // Hides the keyboard of the focused view before the order details overlay
                    // covers the form.
                    router.appRouter.activity?.currentFocus?.let { it.hideKeyboard() }
                    router.appRouter.openOverlay(OrderDetailsFragment())
                }
                Action.PayButtonClicked -> onPayClicked()
                is Action.PaymentCardChanged -> paymentCard = action.paymentCard
            }
        } catch (t: Throwable) {
            Timber.e(t, "Failed to process action $action")
        }
    }

    private fun onPayClicked() {
        // Collects every failing field rather than stopping at the first one, so the view can mark
        // all of them at once.
        val paymentCardError = mutableListOf<PaymentCardValidationError>()

        val cardNumber = paymentCard.number
        // When the validator's flag disables the check, any number passes. Otherwise the number
        // must map to a payment system, have one of that system's lengths, contain only digits and
        // pass the Luhn checksum.
        val isCardNumberValid = if (paymentCardValidator.isCardNumberValidationDisabled) {
            true
        } else {
            val paymentSystem = PaymentSystem.fromCardNumber(cardNumber)
            // Digits are read from the right, and every second one is doubled. For 79927398713 the
            // doubled digits 1, 8, 3, 2, 9 become 2, 7, 6, 4, 9 (sum 28), the others sum to 42,
            // and 70 % 10 == 0 passes the checksum.
            paymentSystem != null &&
                cardNumber.length in paymentSystem.cardNumberLengths &&
                TextUtils.isDigitsOnly(cardNumber) &&
                cardNumber.reversed().map { Character.getNumericValue(it) }.mapIndexed { index: Int, digit: Int ->
                    if (index % 2 != 0)
                        // Below 5, the double is a single digit. From 5 up, 2*digit - 9 equals the
                        // sum of the double's two digits; for example, 7 gives 14 - 9 = 5.
                        if (digit < 5) 2 * digit else (2 * digit) - 9
                    else
                        digit
                }.sum() % 10 == 0
        }
        if (!isCardNumberValid) paymentCardError.add(PaymentCardValidationError.CardNumberError)

        // The expiry is read as MMyy and stays valid through the last day of that month. Text that
        // does not parse, such as month 13 or a wrong length, yields false instead of throwing.
        val isExpirationDateValid = runCatching {
            val expirationDate = paymentCard.expirationDate
            !YearMonth.parse(expirationDate, DateTimeFormatter.ofPattern("MMyy")).atEndOfMonth().isBefore(LocalDate.now())
        }.getOrDefault(false)
        if (!isExpirationDateValid) paymentCardError.add(PaymentCardValidationError.ExpirationDateError)

        // The security code is judged only by length (3 or 4 characters), and the cardholder name
        // only by being non-empty.
        if (paymentCard.securityCode.length !in 3..4) paymentCardError.add(PaymentCardValidationError.SecurityCodeError)
        if (paymentCard.cardholderName.isEmpty()) paymentCardError.add(PaymentCardValidationError.CardholderNameError)

        // A Failure is created only when at least one error was collected, so it never carries an
        // empty list.
        val result = if (paymentCardError.isNotEmpty()) {
            ValidatePaymentCardResult.Failure(paymentCardError.toList())
        } else {
            ValidatePaymentCardResult.Success
        }

        // Submit statistics are tracked only for a card that passed validation, and before the
        // payment request starts.
        if (result == ValidatePaymentCardResult.Success) {
            val paymentSystem = PaymentSystem.fromCardNumber(paymentCard.number)
            val bookedSsr = paymentDataModel.bookedSsr
            statistics.assistedBookingStatistics.trackEvent(PaymentPageSubmitEvent(paymentSystem, bookedSsr))
            pay()
        } else if (result is ValidatePaymentCardResult.Failure) {
            // On failure only the view's error display runs, and no request is sent.
            view.showPaymentCardValidationError(result.errors)
        }
    }

    /**
     * Applies a new tariff price. It stores the price in the repository, rebuilds the state with
     * the new ticket total while keeping the other totals, services and legal URL, and then
     * retries payment if a card was entered.
     */
    private fun onTicketPriceIncreaseConfirmed(info: AssistedBookingInitData.TariffPaymentInfo) {
        Timber.i("Ticket price change was confirmed")
        initDataRepository.updateFarePaymentInfo(bookingParams.fareId, info)

        // If no state has loaded yet, viewState stays null and nothing is rebound.
        viewState = viewState?.let {
            // Reads the getter once into a local so that every copied field comes from the same
            // state.
            val paymentDataModel = paymentDataModel

            val model = PaymentDataModel(
                priceInfo = PricesDataModel(
                    totalTicketsPrice = info.getTotalPrice(),
                    totalInsurancesPrice = paymentDataModel.priceInfo.totalInsurancesPrice,
                    totalAdditionalServicesPrice = paymentDataModel.priceInfo.totalAdditionalServicesPrice,
                    totalAdditionalBaggagePrice = paymentDataModel.priceInfo.totalAdditionalBaggagePrice,
                ),
                bookedSsr = paymentDataModel.bookedSsr,
                legalUrl = paymentDataModel.legalUrl,
            )
            State(model)
        }

        // A retry needs card data, so with an EMPTY card only the refreshed price is shown.
        if (paymentCard != PaymentCardModel.EMPTY)
            pay()
    }

    /**
     * Builds the payment request from the current state and card, so a price update must be in
     * viewState before pay() runs again.
     */
    private fun pay() {
        val orderId = initData.orderId
        val bookedSsr = paymentDataModel.bookedSsr
        val totalPrice = paymentDataModel.priceInfo.totalPrice
        // Parsing throws if the expiry is not in MMyy form. onPayClicked reaches here only after
        // the same pattern has parsed during validation.
        val yearMonth = YearMonth.parse(paymentCard.expirationDate, DateTimeFormatter.ofPattern("MMyy"))
        val cardParams = PayParams.PaymentCard(
            number = paymentCard.number,
            expirationDate = yearMonth,
            cardholderName = paymentCard.cardholderName,
            securityCode = paymentCard.securityCode
        )
        // agreedPrice is the state's overall total, the figure the backend compares against when
        // it reports a price change.
        val params = PayParams(
            paymentCard = cardParams,
            agreedPrice = totalPrice,
            threeDsRedirectUrl = THREE_D_SECURE_VERIFICATION_CALLBACK_URL
        )

        val payOrderRequest = payOrder(orderId, bookedSsr, params)

        // Progress is shown on subscribe and hidden on terminate. Each result then finishes the
        // booking, asks for an agency redirect, opens 3-D Secure or handles a failure.
        payOrderRequest
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showPaymentProgress() }
            .doOnTerminate { view.hidePaymentProgress() }
            .subscribeBy { result ->
                when (result) {
                    is PayOrderResult.Success -> onPaySuccess(result.bookingReference)
                    is PayOrderResult.RedirectToAgencySiteRequired -> {
                        val redirectParams: RedirectToAgencySiteParams = result.params
                        Timber.i("Redirect to agency site required")
                        // The redirect parameters go only to statistics; the view shows its own
                        // alert.
                        view.showRedirectToAgencySiteAlert()
                        val paymentSystem = PaymentSystem.fromCardNumber(paymentCard.number)
                        statistics.assistedBookingStatistics.trackEvent(PaymentPreAuthShownEvent(paymentSystem, redirectParams))
                    }
                    is PayOrderResult.ThreeDSecureVerificationRequired -> {
                        val threeDsParams = result.params
                        Timber.i("3D Secure verification required")
                        val paymentSystem = PaymentSystem.fromCardNumber(paymentCard.number)
                        statistics.assistedBookingStatistics.trackEvent(PaymentThreeDsShownEvent(paymentSystem, threeDsParams))

                        val url: String = threeDsParams.url
                        // A missing map of POST parameters is sent to the overlay as an empty map.
                        val postParams: Map<String, String> = threeDsParams.postParams.orEmpty()
                        router.appRouter.openOverlay(
                            ThreeDsFragment.create(
                                ThreeDSecureVerificationParams(url, postParams, THREE_D_SECURE_VERIFICATION_CALLBACK_URL)
                            )
                        )
                    }
                    is PayOrderResult.Failure -> {
                        val failure = result
                        val paymentSystem = PaymentSystem.fromCardNumber(paymentCard.number)
                        // Maps each failure to a statistics code. Client, network and server
                        // failures share the code "error".
                        val errorCode = when (failure) {
                            is PayOrderResult.Failure.AddSsrError -> "add_ssr_error"
                            is PayOrderResult.Failure.PriceChanged -> "price_change"
                            is PayOrderResult.Failure.ValidationError -> "validation_error"
                            PayOrderResult.Failure.PaymentError -> "payment_error"
                            PayOrderResult.Failure.PaymentStatusUnknown -> "payment_unknown"
                            PayOrderResult.Failure.TicketUnavailable -> "unavailable"
                            PayOrderResult.Failure.ClientError, PayOrderResult.Failure.NetworkError, PayOrderResult.Failure.ServerError ->
                                "error"
                        }
                        // Only validation failures add detail to the event: the message, a space,
                        // then the field.
                        val additionalInfo = when (failure) {
                            is PayOrderResult.Failure.ValidationError -> "${failure.message} ${failure.field}"
                            else -> null
                        }
                        statistics.assistedBookingStatistics.trackEvent(
                            PaymentErrorShownEvent(paymentSystem, errorCode, additionalInfo, BookingStep.PAY)
                        )
                        // After tracking, each failure kind gets its own reaction. Price changes
                        // go through the price-change flow, validation and payment failures show
                        // inline errors, and client, network and availability failures open
                        // overlays.
                        when {
                            failure is PayOrderResult.Failure.PriceChanged -> {
                                val info = failure.tariffPaymentInfo
                                Timber.i("Ticket price has changed ${info.totalAmount}")
                                // Compares only the ticket part of the price. For example, a
                                // ticket total of 100 rising to 120 gives a diff of 20, and with a
                                // current overall total of 150 the overlay shows 20 and 170.
                                val priceDiff = info.getTotalPrice() - paymentDataModel.priceInfo.totalTicketsPrice
                                // Only an increase needs the user's consent. A diff of zero or
                                // less, such as 100 falling to 95, is applied directly, and
                                // payment is retried at once.
                                if (priceDiff.value > 0) {
                                    val paymentDataModel = paymentDataModel
                                    val totalPrice = paymentDataModel.priceInfo.totalPrice + priceDiff
                                    val changeModel = TicketPriceChangeModel(
                                        info,
                                        BookingStep.PAY,
                                        priceDiff,
                                        totalPrice,
                                    )
                                    router.appRouter.openOverlay(TicketPriceIncreasedFragment.create(changeModel))
                                } else
                                    onTicketPriceIncreaseConfirmed(info)
                            }
                            failure is PayOrderResult.Failure.ValidationError ->
                                view.showPaymentError(PayError.ValidationError(failure.message))
                            // Failures to add services and server failures share the generic error
                            // message.
                            failure is PayOrderResult.Failure.AddSsrError || failure is PayOrderResult.Failure.ServerError ->
                                view.showPaymentError(PayError.GenericError)
                            failure is PayOrderResult.Failure.ClientError ->
                                router.appRouter.openOverlay(
                                    UnexpectedErrorFragment.create(
                                        UnexpectedErrorModel(BookingStep.PAY)
                                    )
                                )
                            // An unknown payment status is shown to the user the same way as a
                            // declined payment.
                            failure == PayOrderResult.Failure.PaymentError || failure == PayOrderResult.Failure.PaymentStatusUnknown ->
                                view.showPaymentError(PayError.PaymentError())
                            // The network error overlay can send back a Retry for PAY, which
                            // attachView turns into another pay() call.
                            failure is PayOrderResult.Failure.NetworkError ->
                                router.appRouter.openOverlay(
                                    NetworkErrorFragment.create(
                                        NetworkErrorModel(BookingStep.PAY)
                                    )
                                )
                            failure is PayOrderResult.Failure.TicketUnavailable ->
                                router.appRouter.openOverlay(
                                    TicketUnavailableErrorFragment.create(
                                        TicketUnavailableErrorModel(BookingStep.PAY)
                                    )
                                )
                        }
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Completes a paid booking, reached either from a direct pay result or from the order check
     * after 3-D Secure.
     */
    private fun onPaySuccess(reference: BookingReference) {
        Timber.i("Payment successfully completed")

        val email = bookingParams.contacts.email

        // Saves the contact email in the background. Errors are swallowed so they never block the
        // success flow.
        saveFlightsBookingInfo(email)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)

        // A feature check picks the success screen. The newer one gets only the email and gate
        // label; the older one gets a model built from the init data and the booking reference.
        if (checkNewPaymentSuccessEnabled()) {
            val gateName = initData.gateInfo.label
            router.paymentSuccessNavigator.openPaymentSuccessScreen(
                PaymentSuccessArguments(email, gateName)
            )
        } else {
            val orderId = initData.orderId
            // Flattens every flight of every segment into one list, in segment order.
            val flights = initData.ticket.segments.flatMap { segment ->
                segment.flights.map {
                    PaymentSuccessModel.FlightModel(
                        number = it.number,
                        origin = it.departure,
                        destination = it.arrival,
                        operatingCarrier = it.operatingCarrier,
                    )
                }
            }
            val code = reference.code
            val model = PaymentSuccessModel(flights, orderId, code, email)

            router.appRouter.openScreen(PaymentSuccessFragment.create(model))
        }

        // Tracked after navigation in both branches.
        statistics.assistedBookingStatistics.trackEvent(StatusPageShownEvent)
    }

    companion object {
        /**
         * Passed both to the backend as the 3-D Secure redirect target and to the 3-D Secure
         * overlay, so the two always match.
         */
        private const val THREE_D_SECURE_VERIFICATION_CALLBACK_URL = "http://www.booking-site.example/assisted_3ds.html"
    }
}
