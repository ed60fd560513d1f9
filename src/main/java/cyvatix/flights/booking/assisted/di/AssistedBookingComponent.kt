/*
 * Declares the dependency graph of the assisted booking flow. A single object implementing this
 * interface supplies the dependencies that every screen-level component of the flow needs, and it
 * also injects the hosting activity.
 */
package cyvatix.flights.booking.assisted.di

import cyvatix.flights.booking.assisted.AssistedBookingActivity
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageComponent
import cyvatix.flights.booking.assisted.booking.di.BookingComponent
import cyvatix.flights.booking.assisted.error.networkerror.di.NetworkErrorDependencies
import cyvatix.flights.booking.assisted.error.pricesoutdated.di.PricesOutdatedDependencies
import cyvatix.flights.booking.assisted.error.unavailable.di.TicketUnavailableErrorDependencies
import cyvatix.flights.booking.assisted.error.unexpectederror.di.UnexpectedErrorDependencies
import cyvatix.flights.booking.assisted.fareselector.di.FareSelectorComponent
import cyvatix.flights.booking.assisted.insurance.di.InsurancesComponent
import cyvatix.flights.booking.assisted.orderdetails.di.OrderDetailsComponent
import cyvatix.flights.booking.assisted.passengerform.di.PassengerFormComponent
import cyvatix.flights.booking.assisted.payment.di.PaymentComponent
import cyvatix.flights.booking.assisted.pricechange.di.TicketPriceIncreasedDependencies
import cyvatix.flights.booking.assisted.services.di.ServicesComponent
import cyvatix.flights.booking.assisted.success.di.PaymentSuccessComponent
import cyvatix.flights.booking.assisted.success.view.AssistedPaymentSuccessfulComponent
import cyvatix.flights.booking.assisted.ticket.di.TicketComponent

/**
 * This interface extends 16 Dependencies interfaces, one for each feature or error screen. One
 * instance can therefore be handed to each child component as its dependency source. Adding a
 * screen means adding its Dependencies interface here; otherwise that screen's component cannot
 * get this object as its dependencies. Any requirements that two of these interfaces share must be
 * satisfied by the same implementation.
 */
internal interface AssistedBookingComponent :
    AdditionalBaggageComponent.Dependencies,
    BookingComponent.Dependencies,
    PassengerFormComponent.Dependencies,
    FareSelectorComponent.Dependencies,
    InsurancesComponent.Dependencies,
    ServicesComponent.Dependencies,
    PaymentComponent.Dependencies,
    PaymentSuccessComponent.Dependencies,
    AssistedPaymentSuccessfulComponent.Dependencies,
    OrderDetailsComponent.Dependencies,
    TicketComponent.Dependencies,
    TicketPriceIncreasedDependencies,
    NetworkErrorDependencies,
    UnexpectedErrorDependencies,
    TicketUnavailableErrorDependencies,
    PricesOutdatedDependencies {

    /**
     * Takes the activity so that an implementation can fill in the activity's dependencies. This
     * is the only member declared directly; all the others are inherited.
     */
    fun inject(activity: AssistedBookingActivity)
}
