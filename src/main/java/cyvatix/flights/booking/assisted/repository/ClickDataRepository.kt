package cyvatix.flights.booking.assisted.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.flights.booking.assisted.domain.model.ClickData

/**
 * Holds the click made on the gate's proposal; empty until the click request has answered.
 */
class ClickDataRepository {
    val clickDataRelay: BehaviorRelay<ClickData> = BehaviorRelay.create()

    fun getClickDataOrNull(): ClickData? = clickDataRelay.value
}
