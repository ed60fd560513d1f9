package ru.cyvatix.screen.flightinfo.view.delegates.baggage

import cyvatix.common.mvp.presenter.BasePresenter
import com.google.android.gms.internal.ads.zzej

/**
 * Binds to FlightBaggageView through BasePresenter and keeps the interactor (zzej holding the
 * ticket's TicketDataProvider) as a public property.
 */
class FlightBaggagePresenter(val flightBaggageInteractor: zzej) :
    BasePresenter<FlightBaggageView>() {

    /** The view between attach and detach; null otherwise. */
    val attachedView: FlightBaggageView?
        get() = view
}
