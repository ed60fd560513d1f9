/*
 * Passes SearchParams from senders to observers through a BehaviorRelay, so each new subscriber
 * first receives the latest params sent, if any, before later ones.
 */
package cyvatix.flights.booking.paymentsuccess.impl.data

import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class OpenHotelSearchEventRepositoryImpl : OpenHotelSearchEventRepository {

    private val eventRelay = BehaviorRelay.create<SearchParams>()

    override fun observeEvents(): Observable<SearchParams> = eventRelay

    override fun sendEvent(params: SearchParams) = eventRelay.accept(params)
}
