/*
 * Presenter for FlightBaggageView that keeps the given zzej as flightBaggageInteractor and adds
 * nothing else.
 */
package ru.cyvatix.screen.flightinfo.view.delegates.baggage

import cyvatix.common.mvp.presenter.BasePresenter
import com.google.android.gms.internal.ads.zzej

class FlightBaggagePresenter(val flightBaggageInteractor: zzej) :
    BasePresenter<FlightBaggageView>()
