/*
 * Drives the booking screen of the assisted flow: it starts or resumes an order, builds the screen
 * state from several repositories, checks the contacts and passenger documents, submits the
 * booking and sends the user on to the next screen or an error. attachView wires the view actions
 * and the network-error and price-change results to handlers, then calls initOrder if no init data
 * is stored yet, or loadData directly otherwise. initOrder ends by storing the initial params and
 * calling loadData, whose stream keeps `model` and `contacts` current. onBookClicked reads those
 * fields, so it needs loadData to have emitted at least once; book and applyTicketPriceChange then
 * loop through a price change until the booking succeeds or fails. Every subscription is added to
 * `disposables`.
 */
package cyvatix.flights.booking.assisted.booking

import androidx.core.os.bundleOf
import cyvatix.common.ui.util.hideKeyboard
import cyvatix.common.util.ContactsUtil
import cyvatix.flights.booking.assisted.domain.model.BaggageType
import cyvatix.flights.booking.assisted.booking.mapper.BookingDataModelMapper
import cyvatix.flights.booking.assisted.booking.model.BookParamsModel
import cyvatix.flights.booking.assisted.booking.model.BookingDataModel
import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalBaggageModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalServicesModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableFeatureModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableInsurancesModel
import cyvatix.flights.booking.assisted.booking.statistics.BookingStatistics
import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase
import cyvatix.flights.booking.assisted.booking.validation.BookingParamsValidationError
import cyvatix.flights.booking.assisted.booking.validation.ValidateBookParamsResult
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitData
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.BookParams
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorResult
import cyvatix.flights.booking.assisted.error.networkerror.networkErrorResult
import cyvatix.flights.booking.assisted.error.pricesoutdated.PricesOutdatedFragment
import cyvatix.flights.booking.assisted.error.pricesoutdated.model.PricesOutdatedModel
import cyvatix.flights.booking.assisted.error.unexpectederror.UnexpectedErrorFragment
import cyvatix.flights.booking.assisted.error.unexpectederror.model.UnexpectedErrorModel
import cyvatix.flights.booking.assisted.insurance.InsurancesFragment
import cyvatix.flights.booking.assisted.model.PassengersCount
import cyvatix.flights.booking.assisted.passengerform.PassengerFormFragment
import cyvatix.flights.booking.assisted.payment.PaymentFragment
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel
import cyvatix.flights.booking.assisted.pricechange.ticketPriceChangeConfirmationResult
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.repository.model.BookingParams
import cyvatix.flights.booking.assisted.services.ServicesFragment
import cyvatix.flights.booking.assisted.statistics.event.AdditionalServicesPageShownEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitClickEvent
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.event.BaggageAvailableEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingPageSubmitEvent
import cyvatix.flights.booking.assisted.statistics.event.ContactsDataFilledEvent
import cyvatix.flights.booking.assisted.statistics.event.ContactsDataInvalidEvent
import cyvatix.flights.booking.assisted.statistics.event.InsuranceAvailableEvent
import cyvatix.flights.booking.assisted.statistics.event.ListSsrAvailableEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataInvalidEvent
import cyvatix.flights.booking.assisted.statistics.event.PassengerDataOpenedEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentPageShownEvent
import cyvatix.flights.booking.assisted.statistics.event.TariffChangeAvailableEvent
import cyvatix.flights.booking.assisted.statistics.event.TicketClickSuccessEvent
import cyvatix.flights.booking.assisted.statistics.param.AdditionalServiceCode
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource
import cyvatix.flights.booking.assisted.statistics.param.ContactsFormField
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import cyvatix.flights.booking.assisted.usecase.BookOrderResult
import cyvatix.flights.booking.assisted.usecase.BookOrderUseCase
import cyvatix.flights.booking.assisted.usecase.InitOrderResult
import cyvatix.flights.booking.assisted.usecase.InitOrderUseCase
import cyvatix.flights.booking.assisted.usecase.SetInitialBookingParamsUseCase
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.minus
import cyvatix.flights.booking.assisted.util.plus
import com.smartlook.sdk.smartlook.Smartlook
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

/**
 * The router and statistics are internal so the handler and consumer objects built in attachView
 * can reach them.
 */
internal class BookingPresenter(
  private val bookOrder: BookOrderUseCase,
  internal val router: BookingRouter,
  internal val statistics: BookingStatistics,
  private val additionalBaggageRepository: AdditionalBaggageRepository,
  private val additionalServicesRepository: AdditionalServicesRepository,
  private val bookingParamsRepository: BookingParamsRepository,
  private val insurancesRepository: InsurancesRepository,
  private val initDataRepository: AssistedBookingInitDataRepository,
  internal val initParams: AssistedBookingInitParams,
  private val observeUserData: ObserveUserDataUseCase,
  private val initOrderUseCase: InitOrderUseCase,
  private val setInitialBookingParams: SetInitialBookingParamsUseCase
) : BasePresenter<BookingMvpView>() {

  /**
   * Latest screen state, written on each loadData emission; read by book, onBookClicked and
   * applyTicketPriceChange, and by setUpContacts to compare against the previous login state.
   */
  internal lateinit var model: BookingDataModel
  /**
   * Contacts the screen currently shows, chosen by setUpContacts; onBookClicked validates them,
   * and a successful booking copies them into the booking params.
   */
  internal lateinit var contacts: ContactsModel
  /**
   * Last params that passed validation, kept so a booking can be resent with the same passengers
   * after a price change without validating again.
   */
  internal var validatedBookParams: BookParamsModel? = null
  /**
   * Price difference found when the order was created; loadData puts it on every emitted ticket
   * until applyTicketPriceChange clears it for the INIT step.
   */
  private var priceChangeOnInit: Price? = null
  /**
   * Counts initOrder retries after a server error; with the limit of 2, the order is tried at most
   * three times before the user is redirected.
   */
  internal var loadingDataRetriesNumber = 0

  /**
   * Subscribes the view actions and both result streams before any data is loaded, so nothing the
   * user does or confirms while the order loads is missed.
   */
  override fun attachView(view: BookingMvpView) {
    super.attachView(view)
    view.observeActions()
      .subscribe(BookingViewActionHandler(this))
      .addTo(disposables)
    networkErrorResult
      .subscribe(NetworkErrorConsumer(this))
      .addTo(disposables)
    ticketPriceChangeConfirmationResult
      .subscribe(TicketPriceChangeConsumer(this))
      .addTo(disposables)

    // Stored init data means the order already exists (for example the view was attached again),
    // so only the screen state is rebuilt; otherwise a new order is created.
    if (initDataRepository.getInitDataOrNull() != null) loadData() else initOrder()
  }

  /**
   * Picks between leaving at once and asking for confirmation, based on whether an order was ever
   * loaded.
   */
  fun back() {
    if (initDataRepository.getInitDataOrNull() == null) {
      // Init data is missing on the booking screen: track it as a loading error and leave
      statistics.assistedBookingStatistics.trackEvent(
        AssistedExitSuccessEvent(AssistedExitSource.ASSISTED_LOADING_ERROR, BookingStep.INIT, true)
      )
      router.finishAssistedBooking()
    } else {
      // With an order loaded, the exit is only tracked as a click, and the dialog decides whether
      // the flow really ends.
      statistics.assistedBookingStatistics.trackEvent(AssistedExitClickEvent(AssistedExitSource.CLOSE, BookingStep.BOOK))
      view.showExitConfirmationDialog()
    }
  }

  /**
   * Converts the validated form into domain params and submits them for the given order. Email is
   * trimmed, and the phone keeps only '+' and digits, so "+1 (555) 010-2030" is sent as
   * "+15550102030". The progress view is shown on subscribe and hidden on either termination. On
   * success it reconciles the extra features, navigates and saves contacts; each failure maps to
   * its own alert, overlay or inline error.
   */
  fun book(orderId: String, model: BookParamsModel) {
    bookOrder(
      orderId = orderId,
      bookParams = BookParams(
        contacts = BookParams.Contacts(
          email = model.contacts.email.trim(),
          phoneNumber = model.contacts.phoneNumber.replace(Regex("[^+\\d]"), "")
        ),
        passengers = model.passengers.map { passenger ->
          BookParams.Passenger(
            document = passenger.document.run {
              // The passenger's nationality is sent only as its country code.
              BookParams.Document(
                type = type,
                number = number,
                expirationDate = expirationDate,
                countryCode = nationality.countryCode,
                lastName = lastName,
                firstName = firstName,
                secondName = secondName,
                gender = gender,
                birthDate = birthDate
              )
            }
          )
        },
        fareId = model.fareId
      )
    )
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { view.showBookingProgress(this.model.ticket) }
      .doOnTerminate { view.hideBookingProgress() }
      .subscribeBy(
        onSuccess = { result ->
          when (result) {
            is BookOrderResult.Success -> {
              // The response lists the insurances, services and baggage still on offer; below,
              // each local selection is compared against them.
              val additionalFeatures = result.additionalFeatures
              statistics.assistedBookingStatistics.trackEvent(InsuranceAvailableEvent(additionalFeatures.insurances))
              statistics.assistedBookingStatistics.trackEvent(ListSsrAvailableEvent(additionalFeatures.services))
              statistics.assistedBookingStatistics.trackEvent(BaggageAvailableEvent(additionalFeatures.baggages))
              // Stored init data is updated only if the relay already holds a value; with an empty
              // relay the new features are not saved.
              initDataRepository.initDataRelay.value?.let { oldInitData ->
                initDataRepository.initDataRelay.accept(oldInitData.copy(additionalFeatures = additionalFeatures))
              }
              // Collects one entry per feature kind that lost items, so the user sees a single
              // alert for all of them.
              val unavailableFeatureModels = mutableListOf<UnavailableFeatureModel>()

              // A chosen insurance stays only if the response offers the same id at the same
              // price; for example id 3 chosen at 500 but offered at 600 is removed.
              val insurances = insurancesRepository.getInsurances()
              val unavailableInsurances = insurances.filterNot { insurance ->
                additionalFeatures.insurances.any { insuranceResponse ->
                  insuranceResponse.id == insurance.id && insuranceResponse.price == insurance.price
                }
              }
              // The repository is rewritten only when something was dropped, so its relay does not
              // emit again when nothing changed.
              if (unavailableInsurances.isNotEmpty()) {
                insurancesRepository.setInsurances(insurances - unavailableInsurances)
                unavailableFeatureModels += UnavailableInsurancesModel(unavailableInsurances.size)
              }
              // Services are matched the same way, by id and exact price.
              val additionalServices = additionalServicesRepository.getAdditionalServices()
              val unavailableServices = additionalServices.filterNot { additionalService ->
                additionalFeatures.services.any { serviceResponse ->
                  serviceResponse.id == additionalService.id && serviceResponse.price == additionalService.price
                }
              }
              if (unavailableServices.isNotEmpty()) {
                additionalServicesRepository.setAdditionalServices(additionalServices - unavailableServices)
                unavailableFeatureModels += UnavailableAdditionalServicesModel(unavailableServices.map { it.type })
              }
              // Baggage must match the allowance, passenger and segment, and its price must be one
              // of the prices offered.
              val additionalBaggage = additionalBaggageRepository.getAdditionalBaggage()
              val unavailableBaggages = additionalBaggage.filterNot { baggage ->
                (if (baggage.baggageInfo.type == BaggageType.CHECKED_BAGGAGE) {
                  additionalFeatures.baggages
                } else {
                  additionalFeatures.handBaggages
                }).any { response ->
                  response.allowance == baggage.baggageInfo.allowance &&
                    response.passengerIndex == baggage.passengerIndex &&
                    response.segmentIndex == baggage.segmentIndex &&
                    response.prices.contains(baggage.price)
                }
              }
              if (unavailableBaggages.isNotEmpty()) {
                additionalBaggageRepository.setAdditionalBaggage(additionalBaggage - unavailableBaggages)
                unavailableFeatureModels += UnavailableAdditionalBaggageModel(unavailableBaggages.map { it.baggageInfo })
              }
              // The alert is shown before the next screen opens, and only if some kind of feature
              // lost items.
              if (unavailableFeatureModels.isNotEmpty()) {
                view.showAdditionalFeaturesChangedAlert(unavailableFeatureModels)
              }
              val source = PageShownSource.PREV_STEP_SUBMIT
              val page = Page.BOOKING
              // Picks the next step from what the response offers: insurances first, then
              // services, then payment. When insurances exist the insurance screen opens even if
              // services are also available.
              if (additionalFeatures.insurances.isNotEmpty()) {
                router.appRouter.openScreen(InsurancesFragment())
                statistics.assistedBookingStatistics.trackEvent(
                  AdditionalServicesPageShownEvent(
                    services = listOf(AdditionalServiceCode.INSURANCE),
                    source = source,
                    page = page
                  )
                )
              } else if (additionalFeatures.services.isNotEmpty()) {
                router.appRouter.openScreen(ServicesFragment())
                statistics.assistedBookingStatistics.trackEvent(
                  AdditionalServicesPageShownEvent(
                    services = listOf(AdditionalServiceCode.ADDITIONAL_SERVICE),
                    source = source,
                    page = page
                  )
                )
              } else {
                router.appRouter.openScreen(PaymentFragment())
                statistics.assistedBookingStatistics.trackEvent(PaymentPageShownEvent(source = source, page = page))
              }
              // Copies the presenter's current contacts into the stored booking params for the
              // later steps; nothing is written if those params hold no value yet.
              with(contacts) {
                val bookingContacts = BookingParams.Contacts(email, phoneNumber)
                bookingParamsRepository.bookingParamsRelay.value?.let { oldParams ->
                  bookingParamsRepository.bookingParamsRelay.accept(oldParams.copy(contacts = bookingContacts))
                }
              }
            }
            is BookOrderResult.Failure -> when (result) {
              is BookOrderResult.Failure.ValidationError -> {
                // The server's message is passed to the view as it is.
                view.showBookingError(BookingMvpView.BookError.ValidationError(result.message))
              }
              is BookOrderResult.Failure.PriceChanged -> {
                // The fare price changed on the server between creating the order and booking it.
                val newPaymentInfo = result.tariffPaymentInfo
                Timber.i("Ticket price has changed ${newPaymentInfo.totalAmount}")
                // Change is the new fare total minus the selected fare's total; with 5000 selected
                // and 5300 now, the difference is 300.
                val priceDiff = newPaymentInfo.getTotalPrice() - this.model.selectedFare.paymentInfo.getTotalPrice()
                // Only a rise asks the user to confirm; the alert shows the ticket price plus the
                // difference. A drop or no change is applied at once and the booking is resent.
                if (priceDiff.value > 0) {
                  router.openTicketPriceIncreasedAlert(
                    model = TicketPriceChangeModel(
                      tariffPaymentInfo = newPaymentInfo,
                      bookingStep = BookingStep.BOOK,
                      priceChange = priceDiff,
                      totalPrice = this.model.ticket.totalPrice + priceDiff
                    )
                  )
                } else {
                  applyTicketPriceChange(newPaymentInfo, BookingStep.BOOK)
                }
              }
              // No retry is made here; the router's alert takes over for the BOOK step.
              BookOrderResult.Failure.TicketUnavailable -> {
                router.openTicketUnavailableErrorAlert(bookingStep = BookingStep.BOOK)
              }
              BookOrderResult.Failure.NetworkError -> {
                router.openNetworkErrorAlert(bookingStep = BookingStep.BOOK)
              }
              BookOrderResult.Failure.ServerError -> {
                view.showBookingError(BookingMvpView.BookError.GenericError)
              }
              BookOrderResult.Failure.ClientError -> {
                // A client error opens the unexpected-error overlay rather than the inline booking
                // error used for server errors.
                router.appRouter.openOverlay(UnexpectedErrorFragment.create(UnexpectedErrorModel(BookingStep.BOOK)))
              }
            }
          }
        }
      )
      .addTo(disposables)
  }

  /**
   * Accepts a new price for the step where it was found; it is called for a price drop or no
   * change, and presumably after the user confirms a rise through the price-change consumer.
   */
  fun applyTicketPriceChange(tariffPaymentInfo: AssistedBookingInitData.TariffPaymentInfo, errorStep: BookingStep) {
    when (errorStep) {
      // At INIT the fare itself is unchanged, so only the shown difference is removed. The field
      // must be cleared too, since loadData puts priceChangeOnInit back on every later emission.
      BookingStep.INIT -> {
        priceChangeOnInit = null
        model = model.run {
          copy(ticket = ticket.copy(priceChange = null))
        }
        view.bind(BookingMvpView.State.Data(model))
      }
      // Stores the new payment info for the selected fare, then resends the last validated params.
      // If none were validated there is nothing to resend and the method returns.
      BookingStep.BOOK -> {
        initDataRepository.updateFarePaymentInfo(model.selectedFare.id, tariffPaymentInfo)
        book(
          orderId = model.orderId,
          model = validatedBookParams ?: return
        )
      }
      // Price changes at the later steps are handled on the payment screen.
      BookingStep.ADD_SSR, BookingStep.PAY -> Unit
    }
  }

  /**
   * Creates the order on the server. A loading state built only from the init params is shown
   * while the request runs, and the result decides between loading data, an error alert, retrying
   * or redirecting.
   */
  fun initOrder() {
    initOrderUseCase()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe {
        view.bind(
          BookingMvpView.State.Loading(
            with(initParams.ticket) {
              // Dates must be ISO yyyy-MM-dd strings, or LocalDate.parse throws; a city name is
              // null when its airport is missing from the map.
              TicketModel(
                departureIata = departureIata,
                departureCity = initParams.airports[departureIata]?.cityName,
                arrivalIata = arrivalIata,
                arrivalCity = initParams.airports[arrivalIata]?.cityName,
                departureDate = LocalDate.parse(departureDate),
                returnDate = returnDate?.let { LocalDate.parse(it) },
                passengersCount = PassengersCount(
                  passengersCount.adults,
                  passengersCount.children,
                  passengersCount.infants
                ),
                totalPrice = totalPrice
              )
            }
          )
        )
      }
      .subscribe { result ->
        when (result) {
          is InitOrderResult.Success -> {
            val initData = result.initData
            statistics.assistedBookingStatistics.trackEvent(
              TicketClickSuccessEvent(initData.clickId, initData.gateInfo.id, initData.gateInfo.label)
            )
            Smartlook.trackCustomEvent(
              "Ticket Click Success",
              bundleOf("order_id" to initData.orderId, "search_id" to statistics.initParams.searchId)
            )
            // Tariff change is tracked as available only when there is more than one tariff to
            // choose from.
            if (initData.tariffs.size > 1) {
              statistics.assistedBookingStatistics.trackEvent(TariffChangeAvailableEvent)
            }
            statistics.assistedBookingStatistics.trackEvent(BaggageAvailableEvent(initData.additionalFeatures.baggages))

            // Assumes exactly one tariff is marked selected; `first` throws NoSuchElementException
            // when none is.
            val tariff = initData.tariffs.first { it.selected }
            // The difference is measured against the price shown before the order existed.
            val priceChange = tariff.getTotalPrice() - initParams.ticket.totalPrice
            // A difference whose whole part is zero, such as 0.7, is not stored, so no change is
            // shown on the ticket.
            if (priceChange.value.toInt() != 0) {
              priceChangeOnInit = priceChange
            }
            // Alert only for a rise of at least 100 RUB and at least 5% of the new total price
            if (priceChange.currencyCode.equals("RUB", ignoreCase = true) &&
              priceChange.value >= 100 && priceChange.value >= tariff.getTotalPrice().value / 100 * 5
            ) {
              router.openTicketPriceIncreasedAlert(
                model = TicketPriceChangeModel(
                  tariffPaymentInfo = tariff.paymentInfo,
                  bookingStep = BookingStep.INIT,
                  priceChange = priceChange,
                  totalPrice = tariff.getTotalPrice()
                )
              )
            }
            // Stores the initial booking params before loadData subscribes. combineLatest emits
            // nothing until every source has produced a value.
            setInitialBookingParams(initData)
            loadData()
          }
          InitOrderResult.Failure.NetworkError -> {
            router.openNetworkErrorAlert(bookingStep = BookingStep.INIT)
          }
          InitOrderResult.Failure.PricesOutdated -> {
            router.appRouter.openOverlay(PricesOutdatedFragment.create(PricesOutdatedModel(BookingStep.INIT)))
          }
          InitOrderResult.Failure.TicketUnavailable -> {
            router.openTicketUnavailableErrorAlert(bookingStep = BookingStep.INIT)
          }
          // A client error leaves the assisted flow: the user goes to the gate's purchase page,
          // and the exit is tracked as a loading error.
          InitOrderResult.Failure.ClientError -> {
            router.redirectToGatePurchasePage(initParams.buyInfo)
            statistics.assistedBookingStatistics.trackEvent(
              AssistedExitSuccessEvent(
                AssistedExitSource.ASSISTED_LOADING_ERROR,
                BookingStep.INIT,
                false
              )
            )
          }
          // A server error retries up to twice: the counter goes 0→1 and 1→2, each time calling
          // initOrder again, which shows the loading state again. A third failure redirects to the
          // gate like a client error.
          InitOrderResult.Failure.ServerError -> {
            if (loadingDataRetriesNumber < 2) {
              loadingDataRetriesNumber++
              initOrder()
            } else {
              router.redirectToGatePurchasePage(initParams.buyInfo)
              statistics.assistedBookingStatistics.trackEvent(
                AssistedExitSuccessEvent(
                  AssistedExitSource.ASSISTED_LOADING_ERROR,
                  BookingStep.INIT,
                  false
                )
              )
            }
          }
        }
      }
      .addTo(disposables)
  }

  /**
   * Combines init data, init params, booking params, user data, and selected baggage, services and
   * insurances into one screen model with BookingDataModelMapper.map. Any repository change
   * produces a new model, which runs through setUpContacts and the init price change, is saved to
   * `model`, and is bound on the main thread. The subscription lives until `disposables` is
   * cleared, so calling this again adds a second stream.
   */
  fun loadData() {
    Observable.combineLatest(
      initDataRepository.initDataRelay.hide(),
      Observable.just(initParams),
      bookingParamsRepository.bookingParamsRelay,
      observeUserData(),
      additionalBaggageRepository.additionalBaggageRelay.hide(),
      additionalServicesRepository.additionalServicesRelay.hide(),
      insurancesRepository.insurancesRelay.hide(),
      BookingDataModelMapper::map
    )
      .map(::setUpContacts)
      .map { model ->
        model.copy(ticket = model.ticket.copy(priceChange = priceChangeOnInit))
      }
      .doOnNext { model = it }
      .map(BookingMvpView.State::Data)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(view::bind)
      .addTo(disposables)
  }

  /**
   * Decides whether the contacts entered so far are kept or replaced with the ones from the user profile.
   *
   * Profile contacts are used only if:
   *   * we're authorized
   *   * there was no previous model or the authorization state has changed
   *   * the current contacts have neither an email nor a phone number
   *
   * Otherwise the existing contacts are reused.
   */
  private fun setUpContacts(model: BookingDataModel): BookingDataModel {
    // A missing old model means this is the first emission; it is one of the cases where profile
    // contacts may be filled in.
    val oldModel = if (this::model.isInitialized) this.model else null
    // Contacts kept in the presenter win over the mapped model's contacts, so what the user typed
    // survives later emissions.
    var contacts = if (this::contacts.isInitialized) this.contacts else model.contacts
    if (model.userData.isLoggedIn &&
      (oldModel == null || oldModel.userData == null || model.userData.isLoggedIn != oldModel.userData.isLoggedIn)
    ) {
      if (areContactsEmpty(contacts)) {
        contacts = model.userData.contacts
        statistics.assistedBookingStatistics.trackEvent(ContactsDataFilledEvent)
      }
    }
    // Saved before returning, so the next emission and onBookClicked see the same contacts.
    this.contacts = contacts
    return model.copy(contacts = contacts)
  }

  /**
   * Validates the current contacts and passenger documents. If everything passes it books with
   * those params; otherwise it tracks each error and sends the full list to the view. Uses the
   * lateinit `model` and `contacts`, so it throws if loadData has not emitted yet.
   */
  fun onBookClicked() {
    val contacts = this.contacts
    val model = this.model
    val passengers = model.passengers
    val fareId = model.selectedFare.id
    // Values are trimmed before checking, so an email padded with spaces still passes, and the
    // trimmed values are what book() receives.
    val trimmedContacts = ContactsModel(
      email = contacts.email.trim(),
      phoneNumber = contacts.phoneNumber.trim()
    )
    // Every check runs, so all problems are reported together instead of only the first.
    val errors = buildList<BookingParamsValidationError> {
      if (!ContactsUtil.isValidEmail(trimmedContacts.email)) {
        add(BookingParamsValidationError.ContactsError.EmailError)
      }
      if (!ContactsUtil.PHONE_NUMBER.matcher(trimmedContacts.phoneNumber).matches()) {
        add(BookingParamsValidationError.ContactsError.PhoneNumberError)
      }
      // A passenger without a document counts as incomplete; the error keeps its position in the
      // list.
      passengers.forEachIndexed { index, passenger ->
        if (passenger.document == null) {
          add(BookingParamsValidationError.PassengersDataInvalid(index))
        }
      }
    }
    val result = if (errors.isNotEmpty()) {
      ValidateBookParamsResult.Failure(errors)
    } else {
      // checkNotNull cannot fail here, since any null document would have added an error above.
      ValidateBookParamsResult.Success(
        BookParamsModel(
          contacts = trimmedContacts,
          passengers = passengers.map { passenger ->
            BookParamsModel.PassengerModel(
              type = passenger.type,
              document = checkNotNull(passenger.document)
            )
          },
          fareId = fareId
        )
      )
    }
    if (result is ValidateBookParamsResult.Success) {
      validatedBookParams = result.bookParams
      statistics.assistedBookingStatistics.trackEvent(BookingPageSubmitEvent)
      book(
        orderId = this.model.orderId,
        model = result.bookParams
      )
    } else if (result is ValidateBookParamsResult.Failure) {
      // Passenger types are read from the stored booking params by the same index, so that list
      // must line up with the model's passengers.
      result.errors.filterIsInstance<BookingParamsValidationError.PassengersDataInvalid>().forEach { error ->
        val passengerIndex = error.passengerIndex
        val passenger = statistics.bookingParamsRepository.getBookingParams().passengers[passengerIndex]
        val passengerType = when (passenger.type) {
          BookParams.PassengerType.ADULT -> "adult"
          BookParams.PassengerType.CHILDREN -> "children"
          BookParams.PassengerType.INFANT -> "infant"
        }
        statistics.assistedBookingStatistics.trackEvent(
          PassengerDataInvalidEvent(
            mapOf(
              "passenger_index" to passengerIndex,
              "passenger_type" to passengerType,
              "error_type" to "not_complete"
            )
          )
        )
      }
      // At most two entries result, one per contact field, because each error maps to its own
      // field key.
      val contactsErrors = result.errors
        .filterIsInstance<BookingParamsValidationError.ContactsError>()
        .associate { error ->
          when (error) {
            BookingParamsValidationError.ContactsError.EmailError -> ContactsFormField.EMAIL to "invalid value"
            BookingParamsValidationError.ContactsError.PhoneNumberError -> ContactsFormField.PHONE to "invalid value"
          }
        }
      if (contactsErrors.isNotEmpty()) {
        statistics.assistedBookingStatistics.trackEvent(ContactsDataInvalidEvent(contactsErrors))
      }
      // The view gets every error, passenger and contact alike, in the order they were found.
      view.showValidationErrors(result.errors)
    }
  }

  /**
   * Hides the keyboard from whatever view has focus, then opens the passenger form as an overlay.
   * The index must be valid for the stored passengers, or the lookup for tracking throws.
   */
  fun openPassengerScreen(index: Int) {
    router.appRouter.activity?.currentFocus?.hideKeyboard()
    router.appRouter.openOverlay(PassengerFormFragment.create(index))
    val passenger = statistics.bookingParamsRepository.getBookingParams().passengers[index]
    statistics.assistedBookingStatistics.trackEvent(PassengerDataOpenedEvent(index, passenger.type))
  }

  private companion object {
    /**
     * isEmpty is used, not isBlank, so contacts made only of spaces count as filled and are not
     * replaced by the profile.
     */
    fun areContactsEmpty(contacts: ContactsModel): Boolean =
      contacts.email.isEmpty() && contacts.phoneNumber.isEmpty()
  }
}
