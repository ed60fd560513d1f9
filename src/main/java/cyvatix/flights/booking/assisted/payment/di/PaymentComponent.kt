/*
 * Defines how the assisted-booking payment screen is wired together. An implementation of
 * PaymentComponent hands out a ready PaymentPresenter. Dependencies lists what a host must supply
 * to build one: routing, booking repositories, strings, device data, statistics and the
 * payment-success navigation pieces. Both interfaces hold no logic, so how these values reach the
 * presenter is decided wherever they are implemented.
 */
package cyvatix.flights.booking.assisted.payment.di

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.payment.PaymentPresenter
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository
import cyvatix.flights.booking.assisted.repository.InsurancesRepository
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository

import com.ixdelia.utils.resources.StringProvider

import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.source.DeviceDataProvider

interface PaymentComponent {

    /**
     * This is the only member the component exposes, so callers take the screen's presenter from
     * here.
     */
    val presenter: PaymentPresenter

    /**
     * The host side implements this, and it must return a non-null value for every property
     * because none is declared nullable.
     */
    interface Dependencies {

        val appRouter: AppRouter
        val assistedBookingRepository: AssistedBookingRepository
        val initDataRepository: AssistedBookingInitDataRepository
        val bookingParamsRepository: BookingParamsRepository
        val additionalServicesRepository: AdditionalServicesRepository
        val additionalBaggageRepository: AdditionalBaggageRepository
        val insurancesRepository: InsurancesRepository
        val stringProvider: StringProvider
        val devSettings: DevSettings
        val deviceDataProvider: DeviceDataProvider
        val flightsBookingInfoRepository: FlightsBookingInfoRepository
        val assistedBookingStatistics: AssistedBookingStatistics
        val paymentSuccessNavigator: PaymentSuccessNavigator
        val checkNewPaymentSuccessEnabledUseCase: CheckNewPaymentSuccessEnabledUseCase
    }

}
