/*
 * Sends the Autofill statistics event from an Rx Consumer that receives a has-documents flag. The
 * click, gate and assisted values are fixed when the consumer is built. The search and offer ids
 * come from the interactor's shared buy data, and the sign-in state is read when accept runs.
 */
package ru.cyvatix.screen.purchasebrowser.statistics

import io.reactivex.functions.Consumer
import ru.cyvatix.statistics.event.AsStatisticsEvent

class AutofillEventConsumer(
    private val interactor: BrowserStatisticsInteractor,
    private val clickId: String?,
    private val gateId: String?,
    private val isAssisted: Boolean
) : Consumer<Boolean> {

    override fun accept(hasDocuments: Boolean) {
        val analytics = interactor.appStatistics
        val data = interactor.buyStatisticsPersistentData
        // Sign-in state is read when the event fires, not when the consumer was created.
        val signedIn = interactor.profileStorage.isLoggedIn
        analytics.sendEvent(
            AsStatisticsEvent
                .Autofill(
                    searchId = data.searchId,
                    offerId = data.offerId,
                    clickId = clickId,
                    gateId = gateId,
                    isAssisted = isAssisted,
                    hasDocuments = hasDocuments,
                    isAuthorized = signedIn
                )
        )
    }
}
