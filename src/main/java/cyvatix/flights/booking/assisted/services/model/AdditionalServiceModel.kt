/*
 * Describes one extra service that can be bought with a booking: its id, display text, price and a
 * type that sets how its row looks. Each constant of the nested enum gets one color resource and
 * one drawable resource in its constructor call.
 */
package cyvatix.flights.booking.assisted.services.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import cyvatix.flights.booking.assisted.domain.model.Price
import ru.cyvatix.core.R

/**
 * The type supplies the tint and icon the service row shows.
 */
data class AdditionalServiceModel(
    val id: String,
    val type: AdditionalServiceTypeModel,
    val title: String,
    val description: String?,
    val price: Price
) {

    /**
     * The ColorRes and DrawableRes annotations let Android lint flag a resource id of the wrong
     * kind passed here.
     */
    enum class AdditionalServiceTypeModel(
        @ColorRes val tint: Int,
        @DrawableRes val icon: Int
    ) {

        ONLINE_CHECK_IN(
            R.color.pink_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_online_check_in_24dp
        ),
        /**
         * This constant and the next two share one tint, and the last three share another, so
         * within each group only the icon differs.
         */
        NOTICE_SMS_FLIGHT_CANCEL(
            R.color.purple_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_notice_sms_flight_cancel_24dp
        ),
        WARRANTY_RETURN_TICKET(
            R.color.purple_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_warranty_return_ticket_24dp
        ),
        WARRANTY_QUICK_RETURN_MONEY(
            R.color.purple_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_warranty_quick_return_money_24dp
        ),
        NOTICE_SMS_ABOUT_TICKET(
            R.color.blue_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_notice_sms_about_ticket_24dp
        ),
        NOTICE_SMS_ABOUT_ROUTE(
            R.color.blue_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_notice_sms_about_route_24dp
        ),
        SMS_FOR_RELATIVES(
            R.color.blue_50,
            ru.bruimafia.officialtickets.R.drawable.ic_additional_service_sms_for_relatives_24dp
        )

    }

}
