/*
 * Reads the selected tariff, booking parameters, extra baggage, additional services and insurances
 * from repositories and builds the order summary shown on the booking screen. This work runs on
 * the computation scheduler, and the result is bound on the Android main thread. attachView also
 * wires the view's action stream to onViewAction, which either opens the ticket sheet or returns
 * to the root screen and records a statistics event. Both subscriptions are added to the
 * presenter's disposables.
 */
package cyvatix.flights.booking.assisted.orderdetails

import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsMvpView.State
import cyvatix.flights.booking.assisted.orderdetails.mapper.OrderDetailsModelMapper
import cyvatix.flights.booking.assisted.orderdetails.model.ContactsModel
import cyvatix.flights.booking.assisted.orderdetails.model.ItineraryModel
import cyvatix.flights.booking.assisted.orderdetails.model.OrderDetailsModel
import cyvatix.flights.booking.assisted.orderdetails.statistics.OrderDetailsStatistics
import cyvatix.flights.booking.assisted.passenger.mapper.PassengerModelMapper
import cyvatix.flights.booking.assisted.prices.model.PricesDataModel
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.statistics.event.BookingPageShownEvent
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import cyvatix.flights.booking.assisted.ticket.TicketFragment
import cyvatix.flights.booking.assisted.util.getTotalPrice
import cyvatix.flights.booking.assisted.util.plus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import ru.cyvatix.core.R
import ru.cyvatix.mvp.util.BasePresenter
import timber.log.Timber

class OrderDetailsPresenter(
    private val additionalBaggageRepository: AdditionalBaggageRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val initDataRepository: AssistedBookingInitDataRepository,
    private val bookingParamsRepository: BookingParamsRepository,
    private val insurancesRepository: InsurancesRepository,
    private val router: OrderDetailsRouter,
    private val statistics: OrderDetailsStatistics,
) : BasePresenter<OrderDetailsMvpView>() {

    /**
     * The action subscription is made before the load starts, and every call to attachView repeats
     * the whole load.
     */
    override fun attachView(view: OrderDetailsMvpView) {
        super.attachView(view)

        view.observeActions()
            .subscribe(::onViewAction)
            .addTo(disposables)

        // The whole block runs inside fromCallable on the computation thread, so any exception
        // thrown here goes to the subscribe error handler instead of view::bind.
        Single.fromCallable<OrderDetailsModel> {
            val initData = initDataRepository.getInitData()
            val fareId = bookingParamsRepository.getBookingParams().fareId
            // first throws NoSuchElementException when no tariff's id equals the booking's fareId,
            // and that fails the whole Single.
            val tariff = initData.tariffs.first { it.id == fareId }
            val bookingParams = bookingParamsRepository.getBookingParams()
            val additionalBaggage = additionalBaggageRepository.getAdditionalBaggage()
            val additionalServices = additionalServicesRepository.getAdditionalServices()
            val insurances = insurancesRepository.getInsurances()
            val ticket = initData.ticket

            val itinerary = ItineraryModel(
                ticket.segments.map { segment ->
                    val origin = segment.flights.first()
                    val destination = segment.flights.last()
                    ItineraryModel.Segment(
                        LocalDate.parse(origin.departureDate, OrderDetailsModelMapper.departureDateFormatter),
                        origin.departure,
                        destination.arrival,
                        origin.departureTime,
                        destination.arrivalTime
                    )
                }
            )
            val contacts = ContactsModel(bookingParams.contacts.email, bookingParams.contacts.phoneNumber)
            val passengers = bookingParams.passengers.map { PassengerModelMapper.passengerModel(it) }

            // Each optional price sum is null when nothing of that kind is booked
            val insurancesPrice =
                if (insurances.isEmpty()) null else insurances.map { it.price }.reduce { sum, price -> sum.plus(price) }
            val additionalServicesPrice =
                if (additionalServices.isEmpty()) null else additionalServices.map { it.price }.reduce { sum, price -> sum.plus(price) }
            val additionalBaggagePrice =
                if (additionalBaggage.isEmpty()) null else additionalBaggage.map { it.price }.reduce { sum, price -> sum.plus(price) }

            // The tariff's total is always present, while the three extra sums stay nullable.
            val prices = PricesDataModel(
                tariff.getTotalPrice(),
                insurancesPrice,
                additionalServicesPrice,
                additionalBaggagePrice
            )
            OrderDetailsModel(itinerary, contacts, passengers, prices)
        }
            .map(::State)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::bind, Functions.ON_ERROR_MISSING)
            .addTo(disposables)
    }

    /**
     * The try/catch logs any failure and keeps it inside this handler, since the action
     * subscription has no error consumer of its own.
     */
    private fun onViewAction(action: OrderDetailsMvpView.Action) {
        try {
            when (action) {
                OrderDetailsMvpView.Action.ItineraryItemClicked -> {
                    // The sheet title is resolved through the router's string provider, not
                    // through the view.
                    router.appRouter.openModalBottomSheet(
                        fragment = TicketFragment(),
                        title = router.strings.getString(R.string.assisted_booking_title_ticket_info)
                    )
                }
                OrderDetailsMvpView.Action.PassengersDataEditItemClicked -> {
                    // Navigation happens before tracking, so if backToRoot throws, the
                    // EDIT_PASSENGER_DATA event is never recorded.
                    router.appRouter.backToRoot()
                    statistics.assistedBookingStatistics.trackEvent(
                        BookingPageShownEvent(
                            source = PageShownSource.EDIT_PASSENGER_DATA,
                            page = Page.PAYMENT
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to process action $action")
        }
    }
}
