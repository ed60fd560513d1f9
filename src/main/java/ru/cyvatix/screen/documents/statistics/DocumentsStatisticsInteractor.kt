/*
 * Reports passenger changes to app statistics as a Passengers event built from the action name,
 * the record's document type, sex and birthday, and the photo-recognition flag.
 */
package ru.cyvatix.screen.documents.statistics

import com.google.android.gms.ads.internal.zzq
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.event.AsStatisticsEvent

class DocumentsStatisticsInteractor(private val asStatistics: AsAppStatistics) {

    /**
     * Set from outside; it is sent only with actions other than "remove".
     */
    var recognizedFromPhoto = false

    fun sendPassengerDeletedEvent(newData: PersonalInfo) {
        sendPassengerEvent(newData, "remove")
    }

    fun sendPassengerEvent(
        newData: PersonalInfo,
        action: String
    ) {
        asStatistics.sendEvent(
            AsStatisticsEvent.Passengers(
                zzq(
                    action,
                    if (action != "remove") recognizedFromPhoto else null,
                    newData.documentType,
                    newData.sex,
                    newData.birthday
                )
            )
        )
    }

}
