/*
 * Maps every additional service type to the string resource id of its title; callers get an Int
 * and must resolve the text themselves through Android resources.
 */
package cyvatix.flights.booking.assisted.util

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures

import ru.cyvatix.core.R

/**
 * The when has no else branch, so a new service type will not compile until it is given a title
 * here.
 */
internal val AdditionalFeatures.AdditionalServiceType.title: Int
    get() = when (this) {
        AdditionalFeatures.AdditionalServiceType.WARRANTY_RETURN_TICKET -> R.string.assisted_booking_services_warranty_return_ticket_title
        AdditionalFeatures.AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY -> R.string.assisted_booking_services_warranty_quick_return_money_title
        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL -> R.string.assisted_booking_services_notice_sms_flight_cancel_title
        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE -> R.string.assisted_booking_services_notice_sms_about_route_title
        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET -> R.string.assisted_booking_services_notice_sms_about_ticket_title
        AdditionalFeatures.AdditionalServiceType.SMS_FOR_RELATIVES -> R.string.assisted_booking_services_sms_for_relatives_title
        AdditionalFeatures.AdditionalServiceType.ONLINE_CHECK_IN -> R.string.assisted_booking_services_online_check_in_title
    }
