/*
 * Builds the additional-services step of an assisted booking: the presenter loads saved booking
 * data, turns each offered service into a checkable list item and pushes the result to the view as
 * a State. Loading runs once per attachView on a computation thread and lands in viewState on the
 * main thread. Every later change is made by replacing viewState, whose delegate binds the view.
 * Toggle and proceed actions arrive through the view's action stream and read the current items
 * from viewState, so they need the load to have finished first. Proceeding stores the checked
 * services in their repository, records statistics and opens the payment screen.
 */
package cyvatix.flights.booking.assisted.services

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.AdditionalService
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures.AdditionalServiceType
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.payment.PaymentFragment
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.services.model.AdditionalServiceItemModel
import cyvatix.flights.booking.assisted.services.model.AdditionalServiceModel
import cyvatix.flights.booking.assisted.services.model.ServicesDataModel
import cyvatix.flights.booking.assisted.services.statistics.ServicesStatistics
import cyvatix.flights.booking.assisted.statistics.event.AdditionalServicesPageSubmitEvent
import cyvatix.flights.booking.assisted.statistics.event.ListSsrAddedEvent
import cyvatix.flights.booking.assisted.statistics.event.ListSsrRemovedEvent
import cyvatix.flights.booking.assisted.statistics.event.PaymentPageShownEvent
import cyvatix.flights.booking.assisted.statistics.param.AdditionalServiceCode
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import cyvatix.flights.booking.assisted.util.getTitle
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.plus

import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.properties.Delegates

import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter

import timber.log.Timber

/**
 * Holds no list of its own: the current selection lives only inside viewState, and the
 * repositories supply the saved booking state that seeds it.
 */
class ServicesPresenter constructor(
    private val additionalBaggageRepository: AdditionalBaggageRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val initDataRepository: AssistedBookingInitDataRepository,
    private val bookingParamsRepository: BookingParamsRepository,
    private val insurancesRepository: InsurancesRepository,
    private val router: ServicesRouter,
    private val statistics: ServicesStatistics,
    private val stringProvider: StringProvider,
) : BasePresenter<ServicesMvpView>() {

    /**
     * Every non-null assignment calls view.bind with the new State, so replacing viewState is the
     * only way the screen is redrawn; the initial null binds nothing.
     */
    var viewState: ServicesMvpView.State? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            view.bind(newValue)
        }
    }
        /**
         * Only this presenter replaces the state, in attachView after loading and after each
         * toggle.
         */
        private set

    override fun attachView(view: ServicesMvpView) {
        super.attachView(view)

        // Actions are subscribed before the data load starts, so an action can arrive while
        // viewState is still null; onViewAction then logs the failure that checkNotNull raises.
        view.observeActions()
            .subscribe(::onViewAction)
            .addTo(disposables)

        // The whole build runs inside fromCallable, so repository reads and string lookups happen
        // on the computation scheduler, and any exception thrown here ends the Single without
        // reaching onSuccess.
        Single.fromCallable {
            val initData = initDataRepository.getInitData()
            val bookingParams = bookingParamsRepository.getBookingParams()

            // first throws NoSuchElementException when no tariff id equals the booking's fareId,
            // and in that case this load does not set viewState.
            val currentTariff = initData.tariffs.first { tariff ->
                tariff.id == bookingParams.fareId
            }

            val additionalFeatures = initData.additionalFeatures
            val services = additionalFeatures.services
            // These are the services saved on an earlier pass through this step; they are used
            // only to pre-check the items whose id matches.
            val additionalServices = additionalServicesRepository.getAdditionalServices()
            val additionalBaggage = additionalBaggageRepository.getAdditionalBaggage()
            val insurances = insurancesRepository.getInsurances()
            // gateInfo is read only for the return-ticket warranty description.
            val gateInfo = initData.gateInfo

            val ticketTotalPrice = currentTariff.getTotalPrice()

            // reduceOrNull gives null for an empty list rather than a zero price; with two
            // insurances priced 300 and 500, the imported plus yields 800.
            val totalInsurancePrice = insurances.map { it.price }.reduceOrNull { acc, price -> acc + price }
            val totalAdditionalBaggagePrice = additionalBaggage.map { it.price }.reduceOrNull { acc, price -> acc + price }

            // Each offered service is mapped to its matching type model and given a localized
            // title and description, then wrapped as a list item. A new domain type needs a branch
            // in this when, in the description when and in both reverse mappings below.
            val additionalServiceModels = services
                .map { service ->
                    AdditionalServiceModel(
                        id = service.id,
                        type = when (service.type) {
                            AdditionalServiceType.WARRANTY_RETURN_TICKET -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_RETURN_TICKET
                            }
                            AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_QUICK_RETURN_MONEY
                            }
                            AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_FLIGHT_CANCEL
                            }
                            AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_ROUTE
                            }
                            AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_TICKET
                            }
                            AdditionalServiceType.SMS_FOR_RELATIVES -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.SMS_FOR_RELATIVES
                            }
                            AdditionalServiceType.ONLINE_CHECK_IN -> {
                                AdditionalServiceModel.AdditionalServiceTypeModel.ONLINE_CHECK_IN
                            }
                        },
                        title = stringProvider.getString(service.type.getTitle()),
                        description = when (service.type) {
                            // Only the return-ticket warranty text is formatted with an argument,
                            // the gate's label.
                            AdditionalServiceType.WARRANTY_RETURN_TICKET -> {
                                stringProvider.getString(R.string.assisted_booking_services_warranty_return_ticket_description, gateInfo.label)
                            }
                            AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY -> {
                                stringProvider.getString(R.string.assisted_booking_services_warranty_quick_return_money_description)
                            }
                            // The flight-cancel SMS has no description, so the model carries null
                            // for it.
                            AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL -> {
                                null
                            }
                            AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE -> {
                                stringProvider.getString(R.string.assisted_booking_services_notice_sms_about_route_description)
                            }
                            AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET -> {
                                stringProvider.getString(R.string.assisted_booking_services_notice_sms_about_ticket_description)
                            }
                            AdditionalServiceType.SMS_FOR_RELATIVES -> {
                                stringProvider.getString(R.string.assisted_booking_services_sms_for_relatives_description)
                            }
                            AdditionalServiceType.ONLINE_CHECK_IN -> {
                                stringProvider.getString(R.string.assisted_booking_services_online_check_in_description)
                            }
                        },
                        price = service.price,
                    )
                }
                .map { model ->
                    AdditionalServiceItemModel(
                        additionalService = model,
                        isChecked = additionalServices.any { it.id == model.id },
                    )
                }
                .sortedBy { it.additionalService.type }

            // The ticket total comes from the chosen tariff. Items arriving here are already
            // sorted by type, so the list follows the natural order of the type model rather than
            // the order in the init data.
            ServicesDataModel(
                additionalServiceItemModels = additionalServiceModels,
                totalTicketsPrice = ticketTotalPrice,
                totalInsurancesPrice = totalInsurancePrice,
                totalAdditionalBaggagePrice = totalAdditionalBaggagePrice,
            )
        }
            .map(ServicesMvpView::State)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { viewState = it })
            .addTo(disposables)
    }

    /**
     * checkNotNull throws IllegalStateException if this is called before the load has set
     * viewState.
     */
    fun getAdditionalServiceItemModels(): List<AdditionalServiceItemModel> = checkNotNull(viewState).data.additionalServiceItemModels

    /**
     * Records an add or remove statistics event for the toggled service, then rebuilds the item
     * list and assigns a new State, which rebinds the view.
     */
    @Suppress("ComplexMethod")
    fun onAdditionalServiceChecked(type: AdditionalServiceModel, isChecked: Boolean) {
        // The model is turned back into a domain AdditionalService only for the statistics event;
        // its code is always ADDITIONAL_SERVICE.
        val additionalService = AdditionalService(
            code = AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE,
            id = type.id,
            type = when (type.type) {
                AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_RETURN_TICKET -> {
                    AdditionalServiceType.WARRANTY_RETURN_TICKET
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_QUICK_RETURN_MONEY -> {
                    AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_FLIGHT_CANCEL -> {
                    AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_ROUTE -> {
                    AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_TICKET -> {
                    AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.SMS_FOR_RELATIVES -> {
                    AdditionalServiceType.SMS_FOR_RELATIVES
                }
                AdditionalServiceModel.AdditionalServiceTypeModel.ONLINE_CHECK_IN -> {
                    AdditionalServiceType.ONLINE_CHECK_IN
                }
            },
            price = type.price,
        )

        if (isChecked) {
            statistics.assistedBookingStatistics.trackEvent(ListSsrAddedEvent(additionalService))
        } else {
            statistics.assistedBookingStatistics.trackEvent(ListSsrRemovedEvent(additionalService))
        }

        // The toggled entry is found by id, while the mutual exclusion below is decided by type.
        val currentItems = getAdditionalServiceItemModels()
            .map { model ->
                if (model.additionalService.id == type.id) {
                    // The toggled item takes the new checked value, whether it is being checked or
                    // unchecked.
                    return@map model.copy(isChecked = isChecked)
                } else {
                    // Exclusion applies only when checking: checking the ticket SMS unchecks the
                    // route SMS item and the reverse, while unchecking either leaves the other as
                    // it is. For example, with route SMS checked, checking ticket SMS yields
                    // ticket on and route off.
                    if (isChecked) {
                        // SMS about the ticket and SMS about the route exclude each other
                        val described = type.type == AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_TICKET &&
                            model.additionalService.type == AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_ROUTE
                        val descriptions = type.type == AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_ROUTE &&
                            model.additionalService.type == AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_TICKET
                        if (described || descriptions) {
                            model.copy(isChecked = false)
                        } else {
                            model
                        }
                    } else {
                        model
                    }
                }
            }

        // copy keeps the other data fields, such as the price totals, unchanged; only the item
        // list is replaced.
        val data = checkNotNull(viewState).data.copy(
            additionalServiceItemModels = currentItems,
        )

        viewState = ServicesMvpView.State(data)
    }

    /**
     * Saves the checked items, records the submit event, opens the payment screen and then records
     * its shown event, in that order.
     */
    fun onProceedClicked() {
        val checkedTypes = getAdditionalServiceItemModels()
            .filter { it.isChecked }
            .map { it.additionalService }

        // Only checked items are passed, converted back to domain services with the
        // ADDITIONAL_SERVICE code; with nothing checked, the list passed is empty.
        additionalServicesRepository.setAdditionalServices(
            checkedTypes
                .map { additionalServiceModel ->
                    AdditionalService(
                        code = AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE,
                        id = additionalServiceModel.id,
                        type = when (additionalServiceModel.type) {
                            AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_RETURN_TICKET -> {
                                AdditionalServiceType.WARRANTY_RETURN_TICKET
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.WARRANTY_QUICK_RETURN_MONEY -> {
                                AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_FLIGHT_CANCEL -> {
                                AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_ROUTE -> {
                                AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.NOTICE_SMS_ABOUT_TICKET -> {
                                AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.SMS_FOR_RELATIVES -> {
                                AdditionalServiceType.SMS_FOR_RELATIVES
                            }
                            AdditionalServiceModel.AdditionalServiceTypeModel.ONLINE_CHECK_IN -> {
                                AdditionalServiceType.ONLINE_CHECK_IN
                            }
                        },
                        price = additionalServiceModel.price,
                    )
                },
        )

        // services always holds the single ADDITIONAL_SERVICE code, while ssrs carries one entry
        // per checked service, with the service id as its value.
        statistics.assistedBookingStatistics.trackEvent(
            AdditionalServicesPageSubmitEvent(
                services = listOf(AdditionalServiceCode.ADDITIONAL_SERVICE),
                ssrs = checkedTypes.map {
                    Ssr(
                        code = AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE,
                        value = it.id,
                    )
                },
            ),
        )

        // The payment-shown event is tracked after the screen is opened, with the
        // previous-step-submit source and this page as its origin.
        router.appRouter.openScreen(PaymentFragment())
        statistics.assistedBookingStatistics.trackEvent(
            PaymentPageShownEvent(
                source = PageShownSource.PREV_STEP_SUBMIT,
                page = Page.ADDITIONAL_SERVICES,
            ),
        )
    }

    private fun onViewAction(action: ServicesMvpView.Action) {
        // Any Throwable from a handler is caught and logged, including the one checkNotNull raises
        // before the load completes. If it escaped the subscribe consumer, it would end the action
        // subscription and later actions would be lost.
        try {
            when (action) {
                ServicesMvpView.Action.ProceedButtonClicked -> {
                    onProceedClicked()
                }
                is ServicesMvpView.Action.AdditionalServiceSwitchCheckedChanged -> {
                    // The switch action carries the whole service model, so id, type and price
                    // come from the list item the view showed.
                    onAdditionalServiceChecked(
                        type = action.additionalService,
                        isChecked = action.isChecked,
                    )
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to process action $action")
        }
    }
}
