package com.google.android.gms.internal.gtm

import ru.cyvatix.core.R
import ru.cyvatix.source.DeviceDataProvider

/**
 * Writes the subject of emails to partner airlines.
 */
class PartnerEmailSubjectComposer(private val deviceDataProvider: DeviceDataProvider) {

    /**
     * Names the airline and carries the user's token, so support can find the user.
     */
    fun composePartnerEmailSubject(airlineName: String): String =
        deviceDataProvider.resources.getString(R.string.airlines_partner_email_subject, airlineName, deviceDataProvider.token)
}
